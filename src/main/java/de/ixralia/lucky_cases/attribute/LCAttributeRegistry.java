package de.ixralia.lucky_cases.attribute;

import java.util.ArrayList;
import java.util.List;

/**
 * The attributes allowed by the config, in config order.
 */
public class LCAttributeRegistry {

    public static final LCAttributeRegistry INSTANCE = new LCAttributeRegistry();

    public List<LCAttribute> registry = new ArrayList<>();

    public void registerLCAttribute(LCAttribute attribute) {
        registry.add(attribute);
    }
}

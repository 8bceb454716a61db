// Stand-in for Forge (Minecraft 1.10.2): posted when an object is made, collecting its capability providers.
package net.minecraftforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.eventhandler.Event;

public class AttachCapabilitiesEvent<T> extends Event {

    private final T obj;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(T obj) {
        this.obj = obj;
    }

    public T getObject() {
        return obj;
    }

    public void addCapability(ResourceLocation key, ICapabilityProvider cap) {
        if (caps.containsKey(key)) throw new IllegalStateException("Duplicate Capability Key: " + key + " " + cap);
        caps.put(key, cap);
    }

    /**
     * Returns the live map, so callers can change it, whereas Forge hands out an unmodifiable
     * view.
     */
    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() {
        return caps;
    }

    public static class Entity extends AttachCapabilitiesEvent<net.minecraft.entity.Entity> {

        public Entity(net.minecraft.entity.Entity entity) {
            super(entity);
        }

        public net.minecraft.entity.Entity getEntity() {
            return getObject();
        }
    }
}

/*
 * Sorts a condition value into five wear grades and gives each grade a localized name. Each
 * grade's max is the next grade's min, so the ranges touch without gaps. The enum is client-only
 * because the names come from I18n.
 */
package de.ixralia.lucky_cases.cases;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public enum EnumCondition {

    UNTOUCHED(0.0F, 0.2F),
    MINIMAL_WEAR(0.2F, 0.4F),
    USED(0.4F, 0.6F),
    WELL_WORN(0.6F, 0.8F),
    SCARRED(0.8F, 1.1F);

    public final float min;
    public final float max;

    EnumCondition(float min, float max) {
        this.min = min;
        this.max = max;
    }

    /**
     * The final return is reached only if a constant is left out of the switch.
     */
    public String getName() {
        switch (this) {
            case UNTOUCHED:
                return I18n.func_135052_a("lucky_cases_untouched.info");
            case MINIMAL_WEAR:
                return I18n.func_135052_a("lucky_cases_minimal_wear.info");
            case USED:
                return I18n.func_135052_a("lucky_cases_used.info");
            case WELL_WORN:
                return I18n.func_135052_a("lucky_cases_well_worn.info");
            case SCARRED:
                return I18n.func_135052_a("lucky_cases_scarred.info");
        }
        return "something went wrong :/";
    }

    /**
     * Upper bounds are checked in rising order with a strict less-than, so a value on a boundary
     * goes to the higher grade: 0.19 gives UNTOUCHED and 0.2 gives MINIMAL_WEAR. Negative values
     * give UNTOUCHED, and everything from 0.8 up gives SCARRED, even above 1.1.
     */
    public static EnumCondition getEnumByFloat(float condition) {
        if (condition < UNTOUCHED.max) return UNTOUCHED;
        if (condition < MINIMAL_WEAR.max) return MINIMAL_WEAR;
        if (condition < USED.max) return USED;
        if (condition < WELL_WORN.max) return WELL_WORN;
        return SCARRED;
    }
}

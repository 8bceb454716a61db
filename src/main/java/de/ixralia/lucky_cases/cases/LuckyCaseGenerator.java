package de.ixralia.lucky_cases.cases;

import de.ixralia.lucky_cases.LuckyCases;
import de.ixralia.lucky_cases.item.ItemLuckyCase;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class LuckyCaseGenerator {

    /**
     * One lucky case whose NBT names the case. The name is not checked against the registry.
     */
    public static ItemStack generateLuckyCase(String caseName) {
        ItemStack stack = new ItemStack(LuckyCases.lucky_case);
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a(ItemLuckyCase.case_name_nbt, caseName);
        stack.func_77982_d(nbt);
        return stack;
    }
}

// Stand-in for Minecraft 1.10.2.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

/**
 * The game's sender also reports its world, position and command permission.
 */
public interface ICommandSender {

    String func_70005_c_();

    void func_145747_a(ITextComponent message);
}

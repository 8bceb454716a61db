// Stand-in for Minecraft 1.10.2: a player; the client and server objects share one inventory, as the game keeps them in sync.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {

    public final InventoryPlayer field_71071_by;
    public final PlayerCapabilities field_71075_bZ;

    public EntityPlayer(World world, String name, InventoryPlayer inventory, PlayerCapabilities capabilities) {
        super(world, name);
        this.field_71071_by = inventory;
        this.field_71075_bZ = capabilities;
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c[0];
    }

    public String getDisplayNameString() {
        return func_70005_c_();
    }

    /** Chat to this player; the client shows it. */
    public void func_146105_b(ITextComponent message) {
        Minecraft.func_71410_x().chatLines.add(message.func_150254_d());
    }

    @Override
    public void func_145747_a(ITextComponent message) {
        func_146105_b(message);
    }
}

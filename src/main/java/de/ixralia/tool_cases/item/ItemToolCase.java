/*
 * Tool case item whose right-click lets the player go on only with a case key in the inventory or
 * in creative mode. On the client it passes the click or the missing-key case to the client proxy.
 * The key is only looked for here, not consumed.
 */
package de.ixralia.tool_cases.item;

import de.ixralia.tool_cases.LuckyCases;
import de.ixralia.tool_cases.client.ClientProxy;
import de.ixralia.tool_cases.helper.Inventories;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemToolCase extends BasicItem {

    public ItemToolCase(String name) {
        super(name);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(ItemStack itemStack, World world, EntityPlayer player, EnumHand hand) {
        // Creative players skip the key check entirely.
        if (!player.field_71075_bZ.field_75098_d && !Inventories.hasItem(player.field_71071_by, LuckyCases.case_key)) {
            if (world.field_72995_K) {
                ClientProxy.handleCaseClickNoKey();
            }
            // FAIL is returned on both sides when the key is missing, so the server does nothing
            // for this click either.
            return new ActionResult<>(EnumActionResult.FAIL, itemStack);
        }
        if (world.field_72995_K) {
            ClientProxy.handleCaseClick(this);
        }
        return new ActionResult<>(EnumActionResult.SUCCESS, itemStack);
    }
}

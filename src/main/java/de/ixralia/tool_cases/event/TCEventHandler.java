/*
 * Gives every player entity a tool-case capability and uses it on the server as a per-player tick
 * counter that hands out a random stack of tool cases each time it reaches its threshold. The tick
 * handler reads the capability straight away, so it relies on the attach handler having run for
 * that player.
 */
package de.ixralia.tool_cases.event;

import de.ixralia.tool_cases.LuckyCases;
import de.ixralia.tool_cases.capability.ITCCapability;
import de.ixralia.tool_cases.capability.TCCapabilityProvider;
import de.ixralia.tool_cases.cases.CaseRegistry;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class TCEventHandler {

    @SubscribeEvent
    public void registerPlayerCapability(AttachCapabilitiesEvent.Entity event) {
        if (event.getEntity() instanceof EntityPlayer) {
            event.addCapability(new ResourceLocation("tool_cases", "ToolCasesCapability"), new TCCapabilityProvider());
        }
    }

    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the counter advances once per player tick rather than
        // twice.
        if (event.phase == TickEvent.Phase.END) {
            EntityPlayer player = event.player;
            World world = player.field_70170_p;
            // Counting and granting happen only on the logical server, so the client side neither
            // counts nor gives cases.
            if (!world.field_72995_K) {
                ITCCapability cap = player.getCapability(LuckyCases.TC_CAP, null);
                cap.increaseTicksSinceLastDrops(1);
                // 22800 ticks is 19 minutes at the standard 20 ticks per second; the ticker is
                // reset first so the next interval starts at once.
                if (cap.getTicksSinceLastDrop() >= 22800) {
                    cap.resetCaseDropTicker();
                    Random random = new Random();
                    // The case ID is drawn from 0 to size-1 and the stack size from 1 to 5; an
                    // empty registry makes nextInt throw.
                    int randInt = random.nextInt(CaseRegistry.registry.size());
                    ItemStack stack = new ItemStack(CaseRegistry.getToolCaseByID(randInt), random.nextInt(5) + 1);
                    // What does not fit into the inventory is dropped at the player's position
                    if (!player.field_71071_by.func_70441_a(stack)) world.func_72838_d(new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, stack));
                }
            }
        }
    }
}

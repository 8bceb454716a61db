/*
 * Forge event listener with four jobs: attaching the drop-counter capability to players, counting
 * each player's server ticks and giving random cases when the configured threshold is reached,
 * adding a case to the drops of mobs a player kills, and sending the case contents to a player on
 * login. The capability attached in registerPlayerCapability is the state playerTick reads and
 * resets, so playerTick relies on it being present on every player.
 */
package de.ixralia.lucky_cases.event;

import de.ixralia.lucky_cases.LuckyCases;
import de.ixralia.lucky_cases.capability.ILCCapability;
import de.ixralia.lucky_cases.capability.LCCapabilityProvider;
import de.ixralia.lucky_cases.cases.CaseContentRegistry;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.LuckyCaseGenerator;
import de.ixralia.lucky_cases.network.SeversConfigMessageToClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class LCEventHandler {

    /**
     * Shared by playerTick and mobDrops for shuffles and rolls.
     */
    Random random = new Random();

    @SubscribeEvent
    public void registerPlayerCapability(AttachCapabilitiesEvent.Entity event) {
        // Only players get the capability, which is why playerTick can call getCapability without
        // a null check.
        if (event.getEntity() instanceof EntityPlayer) {
            event.addCapability(new ResourceLocation("lucky_cases", "LuckyCasesCapability"), new LCCapabilityProvider());
        }
    }

    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent event) {
        // Player tick events fire in a START and an END phase; counting only END adds one per game
        // tick.
        if (event.phase == TickEvent.Phase.END && LuckyCases.dropCasesAtTime) {
            EntityPlayer player = event.player;
            World world = player.field_70170_p;
            // Runs on the server side only, so the counter and the drops are not doubled on the
            // client.
            if (!world.field_72995_K) {
                ILCCapability cap = player.getCapability(LuckyCases.LC_CAP, null);
                cap.increaseTicksSinceLastDrops(1);
                // With a threshold of 100 the drop happens on the hundredth counted tick; a
                // threshold of 0 or 1 drops every tick.
                if (cap.getTicksSinceLastDrop() >= LuckyCases.caseDropTicksNeeded) {
                    cap.resetCaseDropTicker();
                    // Between 1 and the configured maximum of different case types, but never
                    // more than are registered; the first ones of a shuffled copy are all different.
                    List<CaseRegistry.CaseRegistryEntry> cases = new ArrayList<>(CaseRegistry.INSTANCE.registry);
                    // Zero when nothing is registered or the config maximum is not positive; the
                    // guard below keeps nextInt from getting a bound of 0.
                    int maxTypes = Math.min(LuckyCases.differentCaseTypesToDropAtMaximum, cases.size());
                    if (maxTypes > 0) {
                        Collections.shuffle(cases, random);
                        // nextInt(maxTypes) + 1 lies in 1..maxTypes, e.g. 1, 2 or 3 types for
                        // maxTypes 3.
                        for (CaseRegistry.CaseRegistryEntry entry : cases.subList(0, random.nextInt(maxTypes) + 1)) {
                            ItemStack stack = LuckyCaseGenerator.generateLuckyCase(entry.caseName);
                            // Each type gets 1 to maxCasesPerType cases, which needs
                            // maxCasesPerType to be at least 1.
                            stack.field_77994_a = random.nextInt(LuckyCases.maxCasesPerType) + 1;
                            // What does not fit into the inventory is dropped at the player's position
                            if (!player.field_71071_by.func_70441_a(stack)) world.func_72838_d(new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, stack));
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void mobDrops(LivingDropsEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        List<CaseRegistry.CaseRegistryEntry> cases = CaseRegistry.INSTANCE.registry;
        // Only mobs killed by a player drop a case, one random case at the mob's position.
        if (LuckyCases.letMobsDropCases && event.getSource().func_76346_g() instanceof EntityPlayer && !(entity instanceof EntityPlayer) && !cases.isEmpty() && random.nextFloat() < LuckyCases.chanceForMobDrop) {
            // The isEmpty test above keeps nextInt's bound positive; each registered case is
            // equally likely.
            ItemStack stack = LuckyCaseGenerator.generateLuckyCase(cases.get(random.nextInt(cases.size())).caseName);
            event.getDrops().add(new EntityItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, stack));
        }
    }

    /**
     * The cast holds because login events are raised on the server, where players are
     * EntityPlayerMP.
     */
    @SubscribeEvent
    public void playerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The client knows the cases only from this message: the item's name, tooltip and the case
        // screen read its copy.
        LuckyCases.network.sendTo(new SeversConfigMessageToClient(CaseContentRegistry.INSTANCE.contents), (EntityPlayerMP) event.player);
    }
}

/*
 * Client-side proxy that, in preInit, registers itself on the Forge event bus and binds the key
 * item and each case item, at metadata 0, to an inventory model named after that item in the
 * tool_cases domain. Its static handlers react to three events. A clicked case opens a GuiOpenCase
 * for it. A spin message from the server becomes a Spin on that screen if it is still showing. A
 * click without a key sends a translated notice through field_71439_g.
 */
package de.ixralia.tool_cases.client;

import de.ixralia.tool_cases.LuckyCases;
import de.ixralia.tool_cases.client.gui.GuiOpenCase;
import de.ixralia.tool_cases.item.ItemToolCase;
import de.ixralia.tool_cases.network.SpinMessageToClient;
import de.ixralia.tool_cases.server.ServerProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends ServerProxy {

    @Override
    public void preInit() {
        // The instance itself is registered, so Forge calls instance-level subscriber methods on
        // this proxy object.
        MinecraftForge.EVENT_BUS.register(this);

        // Every model name is this prefix plus the item's name, e.g. "tool_cases:pickaxe_case"
        // with variant "inventory", and only metadata 0 gets a mapping.
        String base = "tool_cases:";

        ModelLoader.setCustomModelResourceLocation(LuckyCases.case_key, 0, new ModelResourceLocation(base + "case_key", "inventory"));
        
        ModelLoader.setCustomModelResourceLocation(LuckyCases.pickaxe_case, 0, new ModelResourceLocation(base + "pickaxe_case", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.sword_case, 0, new ModelResourceLocation(base + "sword_case", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.shovel_case, 0, new ModelResourceLocation(base + "shovel_case", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.axe_case, 0, new ModelResourceLocation(base + "axe_case", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.hoe_case, 0, new ModelResourceLocation(base + "hoe_case", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.boot_case, 0, new ModelResourceLocation(base + "boot_case", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.legging_case, 0, new ModelResourceLocation(base + "legging_case", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.chestplate_case, 0, new ModelResourceLocation(base + "chestplate_case", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.helmet_case, 0, new ModelResourceLocation(base + "helmet_case", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.armor_case, 0, new ModelResourceLocation(base + "armor_case", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.tool_case, 0, new ModelResourceLocation(base + "tool_case", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.combat_case, 0, new ModelResourceLocation(base + "combat_case", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.material_case, 0, new ModelResourceLocation(base + "material_case", "inventory"));
    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {

    }

    /**
     * Puts a fresh GuiOpenCase for the clicked case on screen. Its currentSpin stays null until
     * handleSpinMessageToClient fills it, so the case name shows until then.
     */
    public static void handleCaseClick(ItemToolCase caze) {
        Minecraft.func_71410_x().func_147108_a(new GuiOpenCase(caze));
    }

    /**
     * The Spin is built inside a lambda handed to the Minecraft instance rather than right away.
     * If the current screen is not a GuiOpenCase when the lambda runs, the message is dropped with
     * no effect.
     */
    public static void handleSpinMessageToClient(SpinMessageToClient message) {
        Minecraft.func_71410_x().func_152344_a(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71462_r instanceof GuiOpenCase) {
                GuiOpenCase guiOpenCase = (GuiOpenCase) mc.field_71462_r;
                // Setting currentSpin starts the animation, because GuiOpenCase's tick method
                // advances any non-null spin and its page 0 drawing shows the strip instead of the
                // case name.
                guiOpenCase.currentSpin = new Spin(message.spinSequence, message.resultContent, message.result, message.initialSpeed, message.condition);
            }
        });
    }

    /**
     * No screen opens on this path; only the localized tool_cases_key_needed.text string is sent.
     */
    public static void handleCaseClickNoKey() {
        Minecraft.func_71410_x().field_71439_g.func_146105_b(new TextComponentString(I18n.func_135052_a("tool_cases_key_needed.text")));
    }
}

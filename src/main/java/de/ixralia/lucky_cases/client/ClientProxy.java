/*
 * Client proxy. preInit registers the proxy on the Forge event bus and binds inventory models for
 * the key and case items; init and postInit do nothing. The static handlers react to a case click
 * or a network message. A click opens GuiOpenCase, and a click without a key gives the player a
 * translated text. A spin message is passed to an open GuiOpenCase, and a content message rebuilds
 * ServersCaseContentCache. Both message handlers hand their work as a lambda to func_152344_a
 * rather than doing it directly.
 */
package de.ixralia.lucky_cases.client;

import de.ixralia.lucky_cases.LuckyCases;
import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.client.case_cache.ServersCaseContentCache;
import de.ixralia.lucky_cases.client.gui.GuiOpenCase;
import de.ixralia.lucky_cases.network.SeversConfigMessageToClient;
import de.ixralia.lucky_cases.network.SpinMessageToClient;
import de.ixralia.lucky_cases.server.ServerProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends ServerProxy {

    @Override
    public void preInit() {
        MinecraftForge.EVENT_BUS.register(this);

        String domain = "lucky_cases:";

        // This gives model location "lucky_cases:case_key" with variant "inventory". Only metadata
        // 0 is bound, for both items.
        ModelLoader.setCustomModelResourceLocation(LuckyCases.case_key, 0, new ModelResourceLocation(domain + "case_key", "inventory"));
        ModelLoader.setCustomModelResourceLocation(LuckyCases.lucky_case, 0, new ModelResourceLocation(domain + "lucky_case", "inventory"));
    }

    @Override
    public void init() {

    }

    @Override
    public void postInit() {

    }

    public static void handleCaseClick(CaseRegistry.CaseRegistryEntry registryEntry, EnumHand hand) {
        Minecraft.func_71410_x().func_147108_a(new GuiOpenCase(registryEntry, hand));
    }

    public static void handleSpinMessageToClient(SpinMessageToClient message) {
        Minecraft.func_71410_x().func_152344_a(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            // The spin is only applied if GuiOpenCase is the current screen. If the player has
            // already closed it, the message is dropped.
            if (mc.field_71462_r instanceof GuiOpenCase) {
                GuiOpenCase guiOpenCase = (GuiOpenCase) mc.field_71462_r;
                // Replaces any earlier spin. GuiOpenCase.func_73876_c then animates it and
                // switches pages once it finishes.
                guiOpenCase.currentSpin = new Spin(message.spinSequence, message.resultContent, message.result, message.initialSpeed, message.condition);
            }
        });
    }

    public static void handleCaseClickNoKey() {
        Minecraft.func_71410_x().field_71439_g.func_146105_b(new TextComponentString(I18n.func_135052_a("lucky_cases_key_needed.text")));
    }

    public static void handleCaseContentMessageToClient(SeversConfigMessageToClient message) {
        Minecraft.func_71410_x().func_152344_a(() -> {
            // The cache is reset first, so the message's lists replace the earlier content rather
            // than adding to it. A message with no lists leaves the cache empty.
            ServersCaseContentCache.INSTANCE.resetCache();
            for (CaseContentList list : message.contentLists) {
                ServersCaseContentCache.INSTANCE.registerContent(list);
            }
        });
    }
}

/*
 * Sets up the mod across Forge's three loading phases. Pre-init creates the key item and the
 * thirteen case items, runs the side proxy, opens the network channel, registers the case
 * capability and three packet types. Init hooks the event handler, adds the key recipe and runs
 * the proxy. Post-init fills the case registry. Other classes reach the items, channel, capability
 * and tab through the static fields here, so each one is usable only after the phase that assigns
 * it.
 */
package de.ixralia.tool_cases;

import de.ixralia.tool_cases.capability.ITCCapability;
import de.ixralia.tool_cases.capability.TCCapabiliryStorage;
import de.ixralia.tool_cases.cases.MainCaseRegistry;
import de.ixralia.tool_cases.event.TCEventHandler;
import de.ixralia.tool_cases.item.BasicItem;
import de.ixralia.tool_cases.item.ItemToolCase;
import de.ixralia.tool_cases.network.OpenCaseGuiClosedMessageToServer;
import de.ixralia.tool_cases.network.SpinMessageToClient;
import de.ixralia.tool_cases.network.SpinMessageToServer;
import de.ixralia.tool_cases.server.ServerProxy;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = "tool_cases", name = "Lucky Cases", version = "1.0.0", acceptedMinecraftVersions = "[1.9]")
public class LuckyCases {

    /**
     * Each lower-case constant has an upper-case alias with the same value, so either spelling
     * works for callers.
     */
    public static final String modid = "tool_cases";
    public static final String MODID = modid;
    public static final String name = "Lucky Cases";
    public static final String NAME = name;
    public static final String version = "1.0.0";
    public static final String VERSION = version;

    /**
     * Forge picks the client or server class by side and assigns it here; because of the field's
     * type, the client class has to be a ServerProxy subtype.
     */
    @SidedProxy(clientSide = "de.ixralia.tool_cases.client.ClientProxy", serverSide = "de.ixralia.tool_cases.server.ServerProxy")
    public static ServerProxy proxy;

    public static SimpleNetworkWrapper network;

    public static LuckyCases instance;

    /**
     * Forge fills this final field by reflection once ITCCapability is registered; until then it
     * reads as null, which is why its users null-check it.
     */
    @CapabilityInject(ITCCapability.class)
    public static final Capability<ITCCapability> TC_CAP = null;

    /**
     * The tab is built when the class loads, before preInit; its icon method returns pickaxe_case,
     * which stays null until preInit assigns it.
     */
    public static CreativeTabs tool_cases_tab = new CreativeTabs(MODID + "_tab") {
        @Override
        public Item func_78016_d() {
            return pickaxe_case;
        }
    };

    public static BasicItem case_key;

    public static ItemToolCase pickaxe_case;
    public static ItemToolCase sword_case;
    public static ItemToolCase shovel_case;
    public static ItemToolCase axe_case;
    public static ItemToolCase hoe_case;

    public static ItemToolCase boot_case;
    public static ItemToolCase legging_case;
    public static ItemToolCase chestplate_case;
    public static ItemToolCase helmet_case;

    public static ItemToolCase armor_case;
    public static ItemToolCase tool_case;
    public static ItemToolCase combat_case;
    public static ItemToolCase material_case;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        instance = this;

        // All items are constructed before proxy.preInit runs, so the proxy sees every static item
        // field already assigned.
        case_key = new BasicItem("case_key");

        pickaxe_case = new ItemToolCase("pickaxe_case");
        sword_case = new ItemToolCase("sword_case");
        shovel_case = new ItemToolCase("shovel_case");
        axe_case = new ItemToolCase("axe_case");
        hoe_case = new ItemToolCase("hoe_case");

        boot_case = new ItemToolCase("boot_case");
        legging_case = new ItemToolCase("legging_case");
        chestplate_case = new ItemToolCase("chestplate_case");
        helmet_case = new ItemToolCase("helmet_case");

        armor_case = new ItemToolCase("armor_case");
        tool_case = new ItemToolCase("tool_case");

        combat_case = new ItemToolCase("combat_case");
        material_case = new ItemToolCase("material_case");

        proxy.preInit();

        // The channel is named after the mod id and must exist before the messages below are
        // registered on it.
        network = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);

        // The factory throws, so Forge cannot build a default instance; instances have to be
        // constructed directly, as TCCapabilityProvider does by implementing ITCCapability itself.
        CapabilityManager.INSTANCE.register(ITCCapability.class, new TCCapabiliryStorage(), () -> {
            throw new RuntimeException("internal");
        });

        // Discriminators follow call order: spin-to-client gets 0, spin-to-server 1 and GUI-closed
        // 2. Both sides run this same sequence, so reordering or inserting a line shifts every
        // later id.
        int packetID = 0;
        network.registerMessage(SpinMessageToClient.SpinMessageToClientMessageHandler.class, SpinMessageToClient.class, packetID++, Side.CLIENT);
        network.registerMessage(SpinMessageToServer.SpinMessageToServerHandler.class, SpinMessageToServer.class, packetID++, Side.SERVER);

        network.registerMessage(OpenCaseGuiClosedMessageToServer.OpenCaseGuiClosedMessageToServerHandler.class, OpenCaseGuiClosedMessageToServer.class, packetID++, Side.SERVER);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new TCEventHandler());

        GameRegistry.addShapedRecipe(new ItemStack(case_key), "##S",
                "#S#",
                "SI#", 'S', Items.field_151055_y, 'I', Items.field_151042_j);

        proxy.init();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // Case contents are registered in post-init. register runs before finishMainRegistration,
        // and both run before the proxy's post-init step.
        MainCaseRegistry.register();
        MainCaseRegistry.finishMainRegistration();
        proxy.postInit();
    }
}

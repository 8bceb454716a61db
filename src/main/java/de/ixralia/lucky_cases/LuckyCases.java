/*
 * Serves as the Forge entry point for the Lucky Cases mod and keeps all of its settings in static
 * fields. preInit reads the config file and creates the two items. It also opens the network
 * channel with four message types, registers the capability and parses the attribute list. init
 * registers the event handler and the key recipe, and serverStart adds the chat command. postInit
 * parses the case text that preInit stored in caseRegistryText and hands each case command to the
 * matching registered command, so preInit must run before postInit.
 */
package de.ixralia.lucky_cases;

import com.google.common.base.Splitter;

import de.ixralia.lucky_cases.attribute.LCAttribute;
import de.ixralia.lucky_cases.attribute.LCAttributeRegistry;
import de.ixralia.lucky_cases.capability.ILCCapability;
import de.ixralia.lucky_cases.capability.TCCapabiliryStorage;
import de.ixralia.lucky_cases.cases.CaseContentList;
import de.ixralia.lucky_cases.cases.CaseContentRegistry;
import de.ixralia.lucky_cases.cases.CaseRegistry;
import de.ixralia.lucky_cases.cases.MainCaseRegistry;
import de.ixralia.lucky_cases.command.GetLuckyCaseCommand;
import de.ixralia.lucky_cases.event.LCEventHandler;
import de.ixralia.lucky_cases.item.BasicItem;
import de.ixralia.lucky_cases.item.ItemLuckyCase;
import de.ixralia.lucky_cases.network.OpenCaseGuiClosedMessageToServer;
import de.ixralia.lucky_cases.network.SeversConfigMessageToClient;
import de.ixralia.lucky_cases.network.SpinMessageToClient;
import de.ixralia.lucky_cases.network.SpinMessageToServer;
import de.ixralia.lucky_cases.registry.CommandRegistry;
import de.ixralia.lucky_cases.registry.IRegistryCommand;
import de.ixralia.lucky_cases.server.ServerProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = LuckyCases.modid, name = LuckyCases.name, version = LuckyCases.version, acceptedMinecraftVersions = "[1.10]")
public class LuckyCases {

    public static final String modid = "lucky_cases";
    public static final String MODID = modid;
    public static final String name = "Lucky Cases";
    public static final String NAME = name;
    public static final String version = "1.3.3";
    public static final String VERSION = version;

    /**
     * Forge injects the class named for the running side into this field. The client class must be
     * assignable to ServerProxy or the injection fails.
     */
    @SidedProxy(clientSide = "de.ixralia.lucky_cases.client.ClientProxy", serverSide = "de.ixralia.lucky_cases.server.ServerProxy")
    public static ServerProxy proxy;

    /**
     * Stays null until preInit creates the channel, so no message can be sent before then.
     */
    public static SimpleNetworkWrapper network;

    public static LuckyCases instance;

    /**
     * Declared null and filled in by Forge after ILCCapability is registered in preInit; reading
     * it earlier yields null.
     */
    @CapabilityInject(ILCCapability.class)
    public static final Capability<ILCCapability> LC_CAP = null;

    /**
     * The override reads lucky_case on each call, so the tab shows the item created in preInit
     * even though the tab object is built when the class loads.
     */
    public static CreativeTabs lucky_cases_tab = new CreativeTabs(LuckyCases.modid + "_tab") {
        @Override
        public Item func_78016_d() {
            return lucky_case;
        }
    };

    public static int goodieBagGui = 0;

    public static BasicItem case_key;
    public static ItemLuckyCase lucky_case;

    /**
     * preInit fills every setting from here to chanceForMobDrop from the config.
     * Configuration.getInt and getFloat clamp each value to its stated range, so
     * caseDropTicksNeeded is at least 0, maxCasesPerType is at least 1, spinRarity is at least 2
     * and chanceForMobDrop lies in 0 to 1.
     */
    public static boolean dropCasesAtTime;
    public static boolean letMobsDropCases;
    public static boolean attributesActivated;
    public static boolean displayOpenChatMessage;

    public static int caseDropTicksNeeded;
    public static int differentCaseTypesToDropAtMaximum;
    public static int maxCasesPerType;
    public static int minAttributesToGet;
    public static int maxAtrributesToGet;
    public static int spinRarity;

    public static float chanceForMobDrop;

    /**
     * Each splitter trims its pieces but keeps empty ones, so doubled separators produce ""
     * entries that callers must skip or that break parsing.
     */
    final static Splitter splitterSpace = Splitter.on(' ').trimResults();

    /**
     * Separates one case definition from the next in the joined registry text; a trailing '|'
     * would yield an empty entry that fails in postInit.
     */
    final static Splitter splitterPipe = Splitter.on('|').trimResults();

    /**
     * Separates a case header from its body; postInit only reads the first two pieces, so text
     * after a second '*' in one entry is ignored.
     */
    final static Splitter splitterStar = Splitter.on('*').trimResults();

    final static Splitter splitterSemicolon = Splitter.on(';').trimResults();

    /**
     * Splits a header such as "pickaxe_case ~Pickaxe Case~ true" into name, display name and
     * localisation flag.
     */
    final static Splitter splitterWave = Splitter.on('~').trimResults();

    /**
     * Reluctant match: it stops at the first '}', so a case body ends at the first closing brace
     * it contains.
     */
    final static Pattern curlyBracketPattern = Pattern.compile("\\{.*?\\}");

    /**
     * Reluctant match of one ~...~ segment, used to pull NBT or "null" arguments out of a command
     * before it is split on spaces.
     */
    final static Pattern wavePattern = Pattern.compile("\\~.*?\\~");

    /**
     * Written in preInit and read in postInit; it holds the whole case registry as one string.
     */
    String caseRegistryText;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        instance = this;

        // On first run the file does not exist yet, and the defaults given below are written back
        // by the save call.
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());

        displayOpenChatMessage = config.getBoolean("Display Chat message on case opened", "Case Opening", true, "Whether Minecraft should show a chat message for all players, when a player openes a container");
        spinRarity = config.getInt("Casoe Contnet rarity", "Case Opening", 5, 2, Integer.MAX_VALUE, "How rare the rarer things should be. So uncommon is nm times rarer than common. And rare is n times rarer than uncommon.");

        dropCasesAtTime = config.getBoolean("Drop Cases in player inventory", "Case Drops", true, "Whether you want, that the player gets cases at a specific tick rate");
        letMobsDropCases = config.getBoolean("Let mobs drop cases", "Case Drops", true, "Whether you want mobs to drop cases");

        caseDropTicksNeeded = config.getInt("Ticks to wait to next drop", "Case Drops", 12000, 0, Integer.MAX_VALUE, "How many ticks the player has to wait until he receives his next case");
        differentCaseTypesToDropAtMaximum = config.getInt("Different cases to drop", "Case Drops", 3, 0, Integer.MAX_VALUE, "How many different types of cases the player can get as a maximum at the next tick based case drop");
        maxCasesPerType = config.getInt("Maximum amount of cases from one type", "Case Drops", 5, 1, Integer.MAX_VALUE, "How many cases of one type a player can get at a maximum at an tick based case drop");
        chanceForMobDrop = config.getFloat("Chance of getting a case after killing a mob", "Case Drops", 0.1f, 0F, 1F, "How high the chance is for a drop, e.g. 0.1 = 10%");

        // Array elements are joined with no separator, so a definition may be broken across
        // elements anywhere. Any needed space must sit inside a string, as in "true* {" followed
        // by "collectItems pickaxe;".
        String[] caseRegistry = config.getStringList("Case Registry", "Case Registry", new String[]{
                "pickaxe_case ~Pickaxe Case~ true* {",

                "collectItems pickaxe;",

                "}|",

                "sword_case ~Sword Case~ true* {",

                "collectItems sword;",

                "}|",

                "shovel_case ~Shovel Case~ true*{",

                "collectItems shovel;",

                "}|",

                "axe_case ~Axe Case~ true* {",

                "collectItems axe;",

                "}|",

                "hoe_case ~Hoe Case~ true* {",

                "collectItems hoe;",

                "}|",

                "boot_case ~Boot Case~ true* {",

                "collectItems boot;",

                "}|",

                "legs_case ~Leggings Case~ true* {",

                "collectItems legs;",

                "}|",

                "chestplate_case ~Chestplate Case~ true* {",

                "collectItems chestplate;",

                "}|",

                "helmet_case ~Helmet Case~ true* {",

                "collectItems helmet;",

                "}|",

                "armor_case ~Armor Case~ true* {",

                "combine boot_case;",

                "combine legs_case;",

                "combine chestplate_case;",

                "combine helmet_case;",

                "}|",

                "tool_case ~Tool Case~ true* {",

                "combine pickaxe_case;",

                "combine axe_case;",

                "combine hoe_case;",

                "combine shovel_case;",

                "}|",

                "material_case ~Material Case~ true* {",

                "addItem 1xminecraft:dirt@0 ~null~ 0 1 64 0 0;",

                "addItem 1xminecraft:brick_block@0 ~null~ 0 1 64 0 0;",

                "addItem 1xminecraft:cobblestone@0 ~null~ 0 1 64 0 0;",

                "addItem 1xminecraft:stone@0 ~null~ 0 1 64 0 0;",

                "oreDict 1 ores 1 5;",

                "oreDict 2 ingots 1 10;",

                "oreDict 2 gems 1 10;",

                "oreDict 3 ingotBlocks 1 5;",

                "}|",

                "combat_case ~Combat Case~ true* {",

                "combine armor_case;",

                "combine sword_case;",

                "addItem 1xminecraft:bow@0 ~null~ 2 0 1 0.3 0.3;",

                "addItem 1xminecraft:arrow@0 ~null~ 1 1 32 0 0;",

                "addItem 1xminecraft:golden_apple@0 ~null~ 2 1 8 0 0;",

                "addItem 1xminecraft:golden_apple@1 ~null~ 4 1 5 0 0;",

                "}|",

                "bow_case ~Bow Case~ true* {",

                "addItem 1xminecraft:bow@0 ~null~ 1 0 1 0.3 0.3;",

                "addItem 1xminecraft:arrow@0 ~null~ 1 1 32 0 0;",

                "addItem 1xminecraft:stick@0 ~null~ 0 1 32 0 0;",

                "addItem 1xminecraft:string@0 ~null~ 0 1 32 0 0;",

                "addItem 1xminecraft:spectral_arrow@0 ~null~ 2 1 8 0 0;",

                "subList 1xminecraft:tipped_arrow@0 2 1 8 0 0;",

                "}|",

                "hungry_case ~Hungry Man's Case~ true*{",

                "collectItems food;",

                "removeItem 1xminecraft:golden_apple@0 ~null~ 1;",

                "addItem 1xminecraft:golden_apple@0 ~null~ 3 1 8 0 0;",

                "addItem 1xminecraft:golden_apple@1 ~null~ 4 1 4 0 0;",

                "}|",

                "wizard_case ~Wizards Case~ true*{",

                "collectItems enchantBooks;",

                "addItem 1xminecraft:leather@0 ~null~ 0 1 3 0 0;",

                "addItem 1xminecraft:paper@0 ~null~ 0 1 3 0 0;",

                "addItem 1xminecraft:bookshelf@0 ~null~ 1 1 3 0 0;",

                "addItem 1xminecraft:book@0 ~null~ 1 1 3 0 0;",

                "addItem 1xminecraft:enchanting_table@0 ~null~ 3 1 1 0 0;",

                "addItem 1xminecraft:experience_bottle@0 ~null~ 4 1 1000 0 0;",

                "}"

        }, "Register your cases here! Syntax: [case name] ~[localized name]~ [boolean: use localisation]* { command; command; command; } | [case name] ~[localized name]~ [boolean: use localisation]* {command; ...}..." + " " +
                "---- Syntax for commands: Collect Items Command: collectItems [pickaxe; sword; shovel; axe; hoe; boot; legs; chestplate; helmet] Info: searches for items of these kinds in the item registry and sorts them" +
                "Combine Cases Command: combine [caseName] Info: Adds all the items from the case to this case" +
                "Ore Dictionary Command: oreDict [rarity: 0: common; 1: uncommon; 2: rare; 3: very rare; 4: ultra rare] [ingots; gems; ores; ingotBlocks] [int: minStackSize] [int: maxStackSize] Info: Searches the ore Dictionary and adds the found items to the case" +
                "Add Item Command: addItem [ItemStack(Syntax e.g.: 13xminecraft:stick@0)] ~[NBTTAG: jsonNBTTag; null if none]~ [Rarity Level; Common: 0; Uncommon: 1; Rare: 2; Very Rare: 3; Ultra Rare: 4] [float min condition [Sets the minimal float value of what the itemstack can have, if its bigger or equal than 1, this will set how many items will be dropped in the itemStack]]" + " [max_value: float] [chanceforEnchantment: float[e.g. 0.25 = 25%]] [chanceForAttribute: float]" +
                "Remove Item Command: removeItem [ItemStack(Syntax e.g.: 13xminecraft:stick@0)] ~[NBTTAG: jsonNBTTag; null if none]~ [Rarity Level; Common: 0; Uncommon: 1; Rare: 2; Very Rare: 3; Ultra Rare: 4]" +
                "Sublist Command: subList [ItemStack(Syntax e.g.: 1xminecraft:stick@0)] [Rarity Level; Common: 0; Uncommon: 1; Rare: 2; Very Rare: 3; Ultra Rare: 4] [float min condition [Sets the minimal float value of what the itemstack can have, if its bigger or equal than 1, this will set how many items will be dropped in the itemStack]] [max_value: float] [chanceforEnchantment: float[e.g. 0.25 = 25%]] [chanceForAttribute: float] Info: Gets all the items from the items sublist" +
                "Render Item: setRenderItem [ItemStack(Syntax e.g.: 1xminecraft:stick@0)] ~[NBTTAG: jsonNBTTag; null if none]~ Info: not working");

        // Concatenation without delimiters: the entries for one case become "pickaxe_case ~Pickaxe
        // Case~ true* {collectItems pickaxe;}|".
        caseRegistryText = "";
        for (String line : caseRegistry) {
            caseRegistryText += line;
        }

        attributesActivated = config.getBoolean("Attributes active", "Attributes", true, "Whether is is possible to get extra attributes to items");
        minAttributesToGet = config.getInt("Min amount of attributes", "Attributes", 0, 0, Integer.MAX_VALUE, "How many attributes to player will get as a minimum");
        maxAtrributesToGet = config.getInt("Max amount of attributes", "Attributes", 1, 1, Integer.MAX_VALUE, "How many attributes the player can get as a maximum");
        // Each entry is parsed at the end of preInit as space-separated tokens: name, min, max,
        // operation, then zero or more slot indices. For example " 0.1 1 1 0 1" after the name
        // gives min 0.1, max 1, operation 1 and slots 0 and 1.
        String[] attribute_list = config.getStringList("Allowed attributes", "Attribute List", new String[]{
                SharedMonsterAttributes.field_188790_f.func_111108_a() + " 0.1 1 1 0 1",
                SharedMonsterAttributes.field_111266_c.func_111108_a() + " 0.1 1 1 0 1 2 3 4 5",
                SharedMonsterAttributes.field_188792_h.func_111108_a() + " 0.1 1 1 0 1 2 3 4 5",
                SharedMonsterAttributes.field_111267_a.func_111108_a() + " 0.1 0.5 1 0 1 2 3 4 5",
                SharedMonsterAttributes.field_111263_d.func_111108_a() + " 0.1 0.3 1 0 1 2 3 4 5",
        }, "Syntax: [attribute name] [double: min Level] [double: max Level] [int: operationIn] [int...: equipment slots where can be applied: [0: mainhand; 1: offhand; 2: feet; 3: legs; 4: body; 5: head]]");


        // Saves only when a key was missing or altered, so an unchanged file is not rewritten.
        if (config.hasChanged()) {
            config.save();
        }

        // The items must exist before init, whose recipe uses case_key, and before the creative
        // tab icon is first requested.
        case_key = new BasicItem("case_key");
        lucky_case = new ItemLuckyCase("case_lucky");

        proxy.preInit();

        network = NetworkRegistry.INSTANCE.newSimpleChannel(modid);
        // The default-instance factory throws, so any request for a default ILCCapability instance
        // fails with a RuntimeException.
        CapabilityManager.INSTANCE.register(ILCCapability.class, new TCCapabiliryStorage(), () -> {
            throw new RuntimeException("internal");
        });

        // The discriminators 0 to 3 identify each message type on the channel and must be
        // registered identically on both sides.
        network.registerMessage(SpinMessageToClient.SpinMessageToClientMessageHandler.class, SpinMessageToClient.class, 0, Side.CLIENT);
        network.registerMessage(SpinMessageToServer.SpinMessageToServerHandler.class, SpinMessageToServer.class, 1, Side.SERVER);
        network.registerMessage(OpenCaseGuiClosedMessageToServer.OpenCaseGuiClosedMessageToServerHandler.class, OpenCaseGuiClosedMessageToServer.class, 2, Side.SERVER);
        network.registerMessage(SeversConfigMessageToClient.ServersConfigMessageToClientHandler.class, SeversConfigMessageToClient.class, 3, Side.CLIENT);

        // Any malformed entry aborts preInit. Fewer than four tokens throws
        // IndexOutOfBoundsException, a non-numeric token throws NumberFormatException, and a slot
        // index outside EntityEquipmentSlot.values() throws ArrayIndexOutOfBoundsException. A
        // doubled space yields an empty token that also fails to parse.
        for (String attributeLine : attribute_list) {
            List<String> parts = splitterSpace.splitToList(attributeLine);
            List<EntityEquipmentSlot> slots = new ArrayList<>();
            // Tokens from index 4 on are slot ordinals; an entry with exactly four tokens
            // registers the attribute with an empty slot list.
            for (int i = 4; i < parts.size(); i++) {
                slots.add(EntityEquipmentSlot.values()[Integer.parseInt(parts.get(i))]);
            }
            LCAttributeRegistry.INSTANCE.registerLCAttribute(new LCAttribute(parts.get(0), Double.parseDouble(parts.get(1)), Double.parseDouble(parts.get(2)), Integer.parseInt(parts.get(3)), slots));
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new LCEventHandler());

        GameRegistry.addShapedRecipe(new ItemStack(case_key), "##S", "#S#", "SI#", 'S', Items.field_151055_y, 'I', Items.field_151042_j);

        proxy.init();
    }

    @Mod.EventHandler
    public void serverStart(FMLServerStartingEvent event) {
        // Runs on every server start, so the command is added to each new server instance.
        event.registerServerCommand(new GetLuckyCaseCommand());
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // Parsing runs in postInit, after every mod has registered its items. Example:
        // "pickaxe_case ~Pickaxe Case~ true* {collectItems pickaxe;}" splits on '*' into the
        // header and "{collectItems pickaxe;}". The header splits on '~' into "pickaxe_case",
        // "Pickaxe Case" and "true".
        List<String> singleCaseRegisters = splitterPipe.splitToList(caseRegistryText);

        for (String registerCase : singleCaseRegisters) {
            List<String> parts = splitterStar.splitToList(registerCase);
            List<String> caseInfo = splitterWave.splitToList(parts.get(0));

            // The case is registered before its commands run, so getRegistryEntryForName below can
            // find it by name. Boolean.parseBoolean treats any text other than "true" (ignoring
            // case) as false.
            CaseRegistry.INSTANCE.registerCase(caseInfo.get(0), caseInfo.get(1), Boolean.parseBoolean(caseInfo.get(2)));

            Matcher m = curlyBracketPattern.matcher(parts.get(1));
            if (m.find()) {
                // Strips the surrounding braces, so "{collectItems pickaxe;}" becomes
                // "collectItems pickaxe;".
                String commandLine = (String) m.group().subSequence(1, m.group().length() - 1);
                List<String> commands = splitterSemicolon.splitToList(commandLine);
                for (String command : commands) {
                    // The ';' that ends the last command leaves an empty piece after it, which is
                    // skipped here.
                    if (!command.equals("")) {
                        commandRegisterCases(command, caseInfo.get(0), CaseContentRegistry.INSTANCE.registerCaseContentForCase(CaseRegistry.INSTANCE.getRegistryEntryForName(caseInfo.get(0))));
                    }
                }
            } else {
                // A header with no {...} block after the '*' stops the mod from loading and
                // reports the offending entry.
                throw new RuntimeException("Invalid config input for Lucky Cases has been found: " + registerCase);
            }
        }
        // Called once, after every case and its contents have been registered, and before the
        // proxy's postInit.
        MainCaseRegistry.finishMainRegistration();

        proxy.postInit();
    }

    /**
     * Parses one command line of a case body and passes it to the registered command whose name
     * equals its first word. Every call first runs postInit on all registered commands, so those
     * run once per command line parsed.
     */
    public void commandRegisterCases(String actualCommand, String caseName, CaseContentList list) {
        for (IRegistryCommand command : CommandRegistry.INSTANCE.commands) {
            command.postInit();
        }

        // Each ~...~ segment (an NBT tag or "null") is collected into tildeSegments in order and
        // cut out of the command, so the rest splits cleanly on spaces. Example: "addItem
        // 1xminecraft:dirt@0 ~null~ 0 1 64 0 0" gives tildeSegments = ["null"] and leaves a double
        // space where the segment was.
        Matcher m = wavePattern.matcher(actualCommand);
        List<String> tildeSegments = new ArrayList<>();
        // The matcher keeps scanning the original string, so segments are collected in their order
        // of appearance while actualCommand is shortened.
        while (m.find()) {
            tildeSegments.add((String) m.group().subSequence(1, m.group().length() - 1));
            actualCommand = actualCommand.replace(m.group(), "").trim();
        }

        // Removing a segment leaves consecutive spaces, and the space splitter turns those into
        // empty tokens. The loop below drops them.
        List<String> initialParts = splitterSpace.splitToList(actualCommand);
        List<String> parts = new ArrayList<>();
        for (String s : initialParts) {
            if (!s.equals(" ") && !s.equals("")) {
                parts.add(s);
            }
        }

        // The first command whose name equals the first word wins. For "addItem 1xminecraft:dirt@0
        // ~null~ 0 1 64 0 0" it receives arguments ["1xminecraft:dirt@0", "0", "1", "64", "0",
        // "0"] and tildeSegments ["null"].
        for (IRegistryCommand command : CommandRegistry.INSTANCE.commands) {
            if (command.getCommandName().equals(parts.get(0))) {
                command.processCommand(parts.subList(1, parts.size()), tildeSegments, list, CaseRegistry.INSTANCE.getRegistryEntryForName(caseName));
                return;
            }
        }

        // A first word that matches no registered command name aborts loading and names the
        // unknown word.
        throw new RuntimeException("Unknown Command: " + parts.get(0));
    }

}

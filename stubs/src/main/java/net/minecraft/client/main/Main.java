// Stand-in for Minecraft 1.10.2: the host's start. Loads the @Mod classes named as arguments as the client does
// (single player: client and integrated server in one process), logs one player in, then reads player actions from
// standard input, one a line, and prints what the player sees after each (README, "Player actions").
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutionException;

import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.entity.player.PlayerCapabilities;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Main {

    public static final InventoryPlayer inventory = new InventoryPlayer();
    public static final PlayerCapabilities abilities = new PlayerCapabilities();
    public static EntityPlayerMP serverPlayer;
    public static EntityPlayer clientPlayer;
    private static int entitiesShown;

    /**
     * Takes mod class names as arguments and opens no window, unlike the game's entry point, which
     * parses launch options and starts the client.
     */
    public static void main(String[] args) throws Exception {
        start(new File("run"), args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                act(line.trim().split(" +"));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            after();
        }
    }

    public static void start(File gameDir, String... modClasses) throws Exception {
        Loader.loadMods(gameDir, modClasses);
        List<String> loaded = new ArrayList<>();
        for (Mod mod : Loader.mods().values()) loaded.add(mod.modid() + " " + mod.version());
        System.out.println("Loaded mods: " + String.join(", ", loaded));
        logIn(null);
        System.out.println("Player logged in");
        after();
    }

    /** Makes the server and client player objects (capabilities attach as they are made), restores saved data, joins. */
    private static void logIn(NBTTagCompound saved) {
        MinecraftServer server = MinecraftServer.instance;
        serverPlayer = new EntityPlayerMP(server.world, "Player", inventory, abilities);
        clientPlayer = new EntityPlayer(Minecraft.func_71410_x().field_71441_e, "Player", inventory, abilities);
        if (saved != null) serverPlayer.func_70020_e(saved);
        server.func_184103_al().func_181057_v().add(serverPlayer);
        Minecraft.func_71410_x().field_71439_g = clientPlayer;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
    }

    public static void act(String... words) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        GuiScreen screen = mc.field_71462_r;
        if (screen == null && "click key scroll screen".contains(words[0])) {
            System.out.println("No screen open");
            return;
        }
        switch (words[0]) {
            case "give": {
                String[] name = words[1].split("@");
                Item item = Item.func_111206_d(name[0]);
                if (item == null) throw new IllegalArgumentException("Unknown item " + name[0]);
                ItemStack stack = new ItemStack(item, words.length > 2 ? Integer.parseInt(words[2]) : 1, name.length > 1 ? Integer.parseInt(name[1]) : 0);
                // An NBT text may follow, as with the game's /give
                if (words.length > 3) stack.func_77982_d(JsonToNBT.func_180713_a(String.join(" ", words).split(" ", 4)[3]));
                System.out.println("Gave " + describe(stack));
                inventory.func_70441_a(stack);
                break;
            }
            case "command":
                MinecraftServer.instance.func_71187_D().func_71556_a(serverPlayer, String.join(" ", words).substring(8));
                break;
            case "use": {
                inventory.field_70461_c = Integer.parseInt(words[1]);
                ItemStack stack = inventory.func_70448_g();
                if (stack == null) {
                    System.out.println("Nothing in hand");
                    break;
                }
                // The client uses the item first, then the server, as the game's packet does
                System.out.println("use: " + stack.func_77957_a(clientPlayer.field_70170_p, clientPlayer, EnumHand.MAIN_HAND).func_188397_a());
                stack.func_77957_a(serverPlayer.field_70170_p, serverPlayer, EnumHand.MAIN_HAND);
                break;
            }
            case "click":
                for (GuiButton button : screen.buttons()) {
                    if (button.field_146127_k == Integer.parseInt(words[1]) && button.field_146125_m && button.field_146124_l) {
                        Mouse.setEvent(button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146121_g / 2, 0, 0);
                        screen.func_146274_d();
                        return;
                    }
                }
                System.out.println("No visible, enabled button " + words[1]);
                break;
            case "key":
                Keyboard.setEvent((char) 0, Integer.parseInt(words[1]));
                screen.func_146282_l();
                break;
            case "scroll":
                Mouse.setEvent(-1, -1, -1, Integer.parseInt(words[1].replace("+", "")) * 120);
                screen.func_146274_d();
                break;
            case "tick":
                for (int i = Integer.parseInt(words[1]); i > 0; i--) tick();
                break;
            case "screen":
                System.out.println("Screen " + screen.getClass().getSimpleName() + ":");
                for (String line : draw()) System.out.println("  " + plain(line));
                for (GuiButton button : screen.buttons())
                    if (button.field_146125_m) System.out.println("  button " + button.field_146127_k + " \"" + button.field_146126_j + "\"" + (button.field_146124_l ? "" : " (disabled)"));
                break;
            case "tooltip":
                for (String line : inventory.func_70301_a(Integer.parseInt(words[1])).func_82840_a(clientPlayer, false)) System.out.println("  " + plain(line));
                break;
            case "tab":
                for (CreativeTabs tab : CreativeTabs.field_78032_a) {
                    System.out.println("Tab " + tab.func_78013_b() + " (icon: " + new ItemStack(tab.func_78016_d()).func_82833_r() + ")");
                    List<ItemStack> stacks = new ArrayList<>();
                    for (Item item : Item.field_150901_e) if (item.func_77640_w() == tab) item.func_150895_a(item, tab, stacks);
                    for (ItemStack stack : stacks) System.out.println("  " + plain(stack.func_82833_r()));
                }
                break;
            case "kill": {
                EntityLivingBase mob = new EntityLivingBase(serverPlayer.field_70170_p, words[1]);
                List<EntityItem> drops = new ArrayList<>();
                MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(mob, DamageSource.func_76365_a(serverPlayer), drops));
                System.out.println("Killed " + words[1] + (drops.isEmpty() ? ", it dropped nothing" : ", picked up:"));
                for (EntityItem drop : drops) {
                    System.out.println("  " + describe(drop.func_92059_d()));
                    if (!inventory.func_70441_a(drop.func_92059_d())) serverPlayer.field_70170_p.func_72838_d(drop);
                }
                break;
            }
            case "relog": {
                if (screen != null) mc.func_147108_a(null);
                runTasks();
                NBTTagCompound saved = serverPlayer.func_189511_e(new NBTTagCompound());
                MinecraftServer.instance.func_184103_al().func_181057_v().remove(serverPlayer);
                logIn(saved);
                System.out.println("Logged out and back in");
                break;
            }
            case "inventory":
                for (int slot = 0; slot < inventory.func_70302_i_(); slot++)
                    if (inventory.func_70301_a(slot) != null) System.out.println("  slot " + slot + ": " + describe(inventory.func_70301_a(slot)));
                break;
            default:
                System.out.println("Unknown action " + words[0]);
        }
    }

    /** One game tick: scheduled tasks, both players' tick events, and the open screen's update at the game's pace. */
    public static void tick() throws InterruptedException {
        runTasks();
        // Ticks the server player and then the client player in turn on one thread, where the game
        // ticks them on separate threads.
        for (EntityPlayer player : new EntityPlayer[]{serverPlayer, clientPlayer}) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen != null) {
            // A screen animates in real time, so ticks take the game's 50 ms while one is open
            screen.func_73876_c();
            Thread.sleep(50);
        }
    }

    /** Runs the tasks scheduled on the server and the client until none is left; a failed task is reported as the game logs it. */
    public static void runTasks() {
        Queue<ListenableFutureTask<Object>> server = MinecraftServer.instance.world.tasks;
        Queue<ListenableFutureTask<Object>> client = Minecraft.func_71410_x().tasks;
        while (!server.isEmpty() || !client.isEmpty()) {
            // Runs every server task before any client one on this thread, unlike the game, where
            // the integrated server and the client each drain their own queue on their own thread.
            ListenableFutureTask<Object> task = server.isEmpty() ? client.poll() : server.poll();
            task.run();
            try {
                task.get();
            } catch (ExecutionException | InterruptedException e) {
                System.out.println("error in scheduled task: " + e.getCause());
            }
        }
    }

    /** Draws one frame of the open screen, returning what it drew. */
    public static List<String> draw() {
        Minecraft mc = Minecraft.func_71410_x();
        mc.drawn.clear();
        if (mc.field_71462_r != null) mc.field_71462_r.func_73863_a(-1, -1, 0);
        return mc.drawn;
    }

    /** After each action: tasks run, a frame is drawn, and new chat lines and items dropped in the world are shown. */
    private static void after() {
        runTasks();
        draw();
        Minecraft mc = Minecraft.func_71410_x();
        for (String line : mc.chatLines) System.out.println("[chat] " + plain(line));
        mc.chatLines.clear();
        List<Entity> entities = serverPlayer.field_70170_p.field_72996_f;
        for (; entitiesShown < entities.size(); entitiesShown++)
            if (entities.get(entitiesShown) instanceof EntityItem) System.out.println("[dropped] " + describe(((EntityItem) entities.get(entitiesShown)).func_92059_d()));
    }

    public static String describe(ItemStack stack) {
        List<String> lines = stack.func_82840_a(clientPlayer, false);
        List<String> own = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, clientPlayer, own, false);
        lines.subList(1, lines.size()).removeAll(own);
        String text = stack.field_77994_a + " x " + lines.get(0);
        if (stack.func_77984_f()) text += " (damage " + stack.func_77952_i() + "/" + stack.func_77958_k() + ")";
        for (String line : lines.subList(1, lines.size())) text += ", " + line;
        return plain(text);
    }

    /** Formatting codes shown as {colour}. */
    static String plain(String text) {
        for (TextFormatting formatting : TextFormatting.values()) text = text.replace(formatting.toString(), "{" + formatting.name().toLowerCase() + "}");
        return text;
    }
}

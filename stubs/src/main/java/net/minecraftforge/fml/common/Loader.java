// Stand-in for Forge (Minecraft 1.10.2): loads @Mod classes as the client does and runs their lifecycle in Forge's order.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class Loader {

    public static final List<Class<?>> modClasses = new ArrayList<>();
    /** The mod whose event handler runs now; names registered without a domain get its id. */
    public static String activeModId = "minecraft";

    private static final Map<Object, Mod> mods = new LinkedHashMap<>();

    /**
     * Creates each @Mod class with its client proxy, then runs every preInit, every init and every
     * postInit, then starts the integrated server (serverStarting). Configs go to gameDir/config.
     */
    public static void loadMods(File gameDir, String... classNames) throws Exception {
        Bootstrap.func_151354_b();
        for (String className : classNames) {
            Class<?> modClass = Class.forName(className);
            modClasses.add(modClass);
            for (Field field : modClass.getDeclaredFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) field.set(null, Class.forName(proxy.clientSide()).newInstance());
            }
            mods.put(modClass.newInstance(), modClass.getAnnotation(Mod.class));
        }
        for (Object mod : mods.keySet())
            dispatch(mod, new FMLPreInitializationEvent(new File(new File(gameDir, "config"), mods.get(mod).modid() + ".cfg")));
        for (Object mod : mods.keySet()) dispatch(mod, new FMLInitializationEvent());
        for (Object mod : mods.keySet()) dispatch(mod, new FMLPostInitializationEvent());
        MinecraftServer.instance = new MinecraftServer();
        for (Object mod : mods.keySet()) dispatch(mod, new FMLServerStartingEvent(MinecraftServer.instance));
        activeModId = "minecraft";
    }

    private static void dispatch(Object mod, Object event) throws Exception {
        activeModId = mods.get(mod).modid();
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(mod, event);
    }

    public static Map<Object, Mod> mods() {
        return mods;
    }
}

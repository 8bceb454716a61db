// Stand-in for Minecraft 1.10.2: looks keys up in assets/<domain>/lang/en_US.lang of minecraft and every loaded mod.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;

public class I18n {

    private static final Map<String, String> table = new HashMap<>();
    private static int loadedDomains = -1;

    /** The key itself when no lang file has it. */
    public static String func_135052_a(String key, Object... params) {
        String value = translations().getOrDefault(key, key);
        try {
            return String.format(value, params);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }

    private static synchronized Map<String, String> translations() {
        if (loadedDomains != Loader.mods().size()) {
            loadedDomains = Loader.mods().size();
            table.clear();
            load("minecraft");
            for (Mod mod : Loader.mods().values()) load(mod.modid());
        }
        return table;
    }

    private static void load(String domain) {
        try {
            // Reads only en_US lang files, unlike the game, which uses the chosen language with
            // en_US beneath it.
            Enumeration<URL> files = I18n.class.getClassLoader().getResources("assets/" + domain + "/lang/en_US.lang");
            while (files.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    // Keeps %d and %f in values as written, unlike the game, which turns them into
                    // %s as it loads.
                    for (String line; (line = reader.readLine()) != null; )
                        if (line.contains("=") && !line.startsWith("#")) table.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}

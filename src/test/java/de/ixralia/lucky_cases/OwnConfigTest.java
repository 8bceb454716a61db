/*
 * A user's config file is written into a scratch run directory, and the host is started as a
 * separate JVM on the same classpath there. Commands are fed on its standard input, and all of its
 * output is read to check what it printed. The config uses each case command: combine, oreDict,
 * addItem, removeItem, subList and setRenderItem. It also limits attributes to exactly one, so
 * both the tooltip and the opened bow's attribute line come out fixed.
 */
package de.ixralia.lucky_cases;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A config file of the user's own, read by the host started as the README starts it.
 */
class OwnConfigTest {

    /**
     * The min and max attribute counts are both 1. In the case registry, entries are separated by
     * "|", their commands end with ";", and "true*" or "false*" follows the display name.
     */
    private static final String CONFIG = String.join("\n", "[Attributes]", "Min amount of attributes = 1", "Max amount of attributes = 1",
            "[Attribute List]", "Allowed attributes = <", "generic.luck 0.5 0.5 0 0", "generic.armor 1 2 0 2 3 4 5", ">",
            "[Case Registry]", "Case Registry = <", "tools ~Tools~ true* {", "collectItems hoe;", "}|",
            "my_case ~My Own Case~ false* {", "combine tools;", "oreDict 2 ingotBlocks 1 2;", "addItem 1xminecraft:stick@0 ~null~ 0 1 4 0 0;",
            "removeItem 1xminecraft:stick@0 ~null~ 0;", "subList 1xminecraft:golden_apple@0 4 1 2 0 0;", "removeItem 1xminecraft:golden_apple@1 ~null~ 4;",
            "setRenderItem 1xminecraft:stick@0 ~null~;", "}|", "bow_only ~Bow Only~ false* {", "addItem 1xminecraft:bow@0 ~null~ 0 0 1 0 1;", "}", ">", "");

    @Test
    void anOwnCaseUsingEveryCommandLoadsAsWrittenWithItsAttributes() throws Exception {
        File dir = new File("target/own-config");
        // The config goes under run/config, where the host looks for it when started in dir.
        new File(dir, "run/config").mkdirs();
        Files.write(new File(dir, "run/config/lucky_cases.cfg").toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
        // The java binary comes from java.home and the classpath from the running tests. stderr is
        // merged into stdout so a single stream holds all output.
        Process host = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", "de.ixralia.tool_cases.LuckyCases", "de.ixralia.lucky_cases.LuckyCases").directory(dir).redirectErrorStream(true).start();
        // Closing stdin after the commands ends the input, which lets the host run to its end. The
        // slots are my_case at 0, bow_only at 1 and the key at 2, so "use 1" opens bow_only.
        try (OutputStream in = host.getOutputStream()) {
            in.write(String.join("\n", "command getluckycase my_case", "tooltip 0", "command getluckycase bow_only", "give lucky_cases:case_key",
                    "use 1", "click 1", "tick 100", "key 1", "inventory", "").getBytes(StandardCharsets.UTF_8));
        }
        // The "\A" delimiter reads everything up to end of stream as one token. Reading before
        // waitFor keeps a full output pipe from blocking the host.
        String out = new Scanner(host.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(host.waitFor(60, TimeUnit.SECONDS));
        // Combine brings in the tools' hoes and oreDict adds two blocks at rarity 2. The stick is
        // added and then removed, and of the two apple sub-items only one survives. The lines
        // follow rarity order, indented by two spaces, and are followed by the next "> " prompt.
        assertTrue(out.contains(String.join("\n  ", "  My Own Case", "What you can get:", "{aqua}Wooden Hoe", "{aqua}Golden Hoe", "{dark_purple}Stone Hoe",
                "{light_purple}Iron Hoe", "{light_purple}Gold Block", "{light_purple}Iron Block", "{red}Diamond Hoe", "{gold}Golden Apple") + "\n> "), out);
        // The bow line must show its damage out of 384 and exactly one attribute, +0.5
        // generic.luck in the mainhand.
        assertTrue(Pattern.compile("slot \\d+: 1 x Bow \\(damage \\d+/384\\), When in mainhand: \\+0.5 generic.luck$", Pattern.MULTILINE).matcher(out).find(), out);
    }
}

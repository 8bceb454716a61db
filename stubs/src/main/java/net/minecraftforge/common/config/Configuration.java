// Stand-in for Forge (Minecraft 1.10.2): a config file in the stand-in's own plain format (README, "Config format").
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * "[Category]" lines open a category, "name = value" lines set a value, "name = <" starts a string
 * list that runs one item a line up to a line ">", and "#" lines are comments.
 */
public class Configuration {

    private final File file;
    private final Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
    private final Map<String, String> comments = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        if (!file.exists()) return;
        try {
            List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            Map<String, Object> category = null;
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i).trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    category = categories.computeIfAbsent(line.substring(1, line.length() - 1), key -> new LinkedHashMap<>());
                } else if (category != null && line.contains(" = ") && !line.startsWith("#")) {
                    String name = line.substring(0, line.indexOf(" = ")).trim();
                    String value = line.substring(line.indexOf(" = ") + 3).trim();
                    if (value.equals("<")) {
                        List<String> list = new ArrayList<>();
                        while (++i < lines.size() && !lines.get(i).trim().equals(">")) list.add(lines.get(i).trim());
                        category.put(name, list);
                    } else {
                        category.put(name, value);
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not read " + file, e);
        }
    }

    /** The stored value, or the default, which is then stored (marking the file changed). */
    private Object get(String name, String category, Object defaultValue, String comment) {
        // Forge saves this comment with the range and default appended, but this stub saves it
        // exactly as given.
        comments.put(category + "." + name, comment);
        Map<String, Object> values = categories.computeIfAbsent(category, key -> new LinkedHashMap<>());
        if (!values.containsKey(name) || values.get(name) instanceof List != defaultValue instanceof List) {
            values.put(name, defaultValue);
            changed = true;
        }
        return values.get(name);
    }

    private void correct(String name, String category, Object value) {
        categories.get(category).put(name, value);
        changed = true;
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        String value = (String) get(name, category, String.valueOf(defaultValue), comment);
        if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) correct(name, category, value = String.valueOf(defaultValue));
        return Boolean.parseBoolean(value);
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        return (int) number(name, category, defaultValue, minValue, maxValue, comment, true);
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        return (float) number(name, category, defaultValue, minValue, maxValue, comment, false);
    }

    /** The stored number clamped to [min, max]; an unreadable one is the default. */
    private double number(String name, String category, double defaultValue, double minValue, double maxValue, String comment, boolean integer) {
        // Forge only clamps the value it returns, but here an out-of-range or unreadable number is
        // rewritten in the stored text and marks the file changed. The text is parsed as a double,
        // so an int entry "2.7" gives 2 here, where Forge's integer parse fails and gives the
        // default.
        String value = (String) get(name, category, text(defaultValue, integer), comment);
        double number;
        try {
            number = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            number = defaultValue;
        }
        double clamped = Math.max(minValue, Math.min(maxValue, number));
        if (!text(clamped, integer).equals(value)) correct(name, category, text(clamped, integer));
        return clamped;
    }

    private static String text(double number, boolean integer) {
        return integer ? String.valueOf((int) number) : String.valueOf((float) number);
    }

    @SuppressWarnings("unchecked")
    public String[] getStringList(String name, String category, String[] defaultValue, String comment) {
        return ((List<String>) get(name, category, Arrays.asList(defaultValue), comment)).toArray(new String[0]);
    }

    public boolean hasChanged() {
        return changed;
    }

    @SuppressWarnings("unchecked")
    public void save() {
        StringBuilder text = new StringBuilder("# Configuration file\n");
        categories.forEach((category, values) -> {
            text.append("\n[").append(category).append("]\n");
            values.forEach((name, value) -> {
                String comment = comments.get(category + "." + name);
                if (comment != null) text.append("# ").append(comment.replace("\n", " ")).append('\n');
                if (value instanceof List) text.append(name).append(" = <\n").append(String.join("\n", (List<String>) value)).append("\n>\n");
                else text.append(name).append(" = ").append(value).append('\n');
            });
        });
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            changed = false;
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + file, e);
        }
    }
}

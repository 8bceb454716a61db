// Stand-in for Minecraft 1.10.2: parses JSON-NBT text such as {display:{Name:"Stick"},Count:3b}.
package net.minecraft.nbt;

public class JsonToNBT {

    private final String text;
    private int pos;

    private JsonToNBT(String text) {
        this.text = text;
    }

    public static NBTTagCompound func_180713_a(String json) throws NBTException {
        JsonToNBT parser = new JsonToNBT(json.trim());
        NBTBase tag = parser.value();
        if (!(tag instanceof NBTTagCompound) || parser.pos != parser.text.length())
            throw new NBTException("Invalid tag encountered, expected compound: " + json);
        return (NBTTagCompound) tag;
    }

    private NBTBase value() throws NBTException {
        skipSpaces();
        if (pos >= text.length()) throw new NBTException("Unexpected end of " + text);
        char c = text.charAt(pos);
        if (c == '{') {
            NBTTagCompound compound = new NBTTagCompound();
            pos++;
            while (!closes('}')) {
                String key = token();
                skipSpaces();
                expect(':');
                compound.func_74782_a(key, value());
            }
            return compound;
        }
        if (c == '[') {
            // An all-integer list such as [1,2,3] stays a list of int tags in this stub, where the
            // game makes an int array tag.
            NBTTagList list = new NBTTagList();
            pos++;
            while (!closes(']')) {
                int before = pos;
                String index = token();
                skipSpaces();
                // Accepts both [a,b] and the indexed [0:a,1:b]
                if (pos < text.length() && text.charAt(pos) == ':' && index.matches("\\d+")) pos++;
                else pos = before;
                list.func_74742_a(value());
            }
            return list;
        }
        boolean quoted = c == '"';
        String token = token();
        if (quoted) return new NBTTagString(token);
        // A number too large for its type, such as 300b, throws NumberFormatException here, which
        // is not an NBTException, while the game's parser reads it as a string tag.
        if (token.matches("-?\\d+[bB]")) return new NBTPrimitive(Byte.parseByte(token.substring(0, token.length() - 1)), "b");
        if (token.matches("-?\\d+[sS]")) return new NBTPrimitive(Short.parseShort(token.substring(0, token.length() - 1)), "s");
        if (token.matches("-?\\d+[lL]")) return new NBTPrimitive(Long.parseLong(token.substring(0, token.length() - 1)), "L");
        if (token.matches("-?\\d+")) return new NBTPrimitive(Integer.parseInt(token), "");
        if (token.matches("-?\\d*\\.?\\d+[fF]")) return new NBTPrimitive(Float.parseFloat(token.substring(0, token.length() - 1)), "f");
        if (token.matches("-?\\d*\\.?\\d+[dD]?")) return new NBTPrimitive(Double.parseDouble(token.replaceAll("[dD]$", "")), "d");
        if (token.equals("true") || token.equals("false")) return new NBTPrimitive((byte) (token.equals("true") ? 1 : 0), "b");
        return new NBTTagString(token);
    }

    /** A quoted string with its escapes, or the bare text up to the next delimiter. */
    private String token() throws NBTException {
        skipSpaces();
        StringBuilder out = new StringBuilder();
        if (pos < text.length() && text.charAt(pos) == '"') {
            for (pos++; pos < text.length() && text.charAt(pos) != '"'; pos++) {
                if (text.charAt(pos) == '\\') pos++;
                if (pos < text.length()) out.append(text.charAt(pos));
            }
            expect('"');
            return out.toString();
        }
        while (pos < text.length() && ":,}]".indexOf(text.charAt(pos)) < 0) out.append(text.charAt(pos++));
        if (out.toString().trim().isEmpty()) throw new NBTException("Expected a value at " + pos + " in " + text);
        return out.toString().trim();
    }

    /** Consumes a separating comma, and tells whether the closing character came. */
    private boolean closes(char close) throws NBTException {
        skipSpaces();
        if (pos < text.length() && text.charAt(pos) == ',') pos++;
        skipSpaces();
        if (pos < text.length() && text.charAt(pos) == close) {
            pos++;
            return true;
        }
        if (pos >= text.length()) throw new NBTException("Missing " + close + " in " + text);
        return false;
    }

    private void expect(char c) throws NBTException {
        if (pos >= text.length() || text.charAt(pos) != c) throw new NBTException("Expected '" + c + "' at " + pos + " in " + text);
        pos++;
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }
}

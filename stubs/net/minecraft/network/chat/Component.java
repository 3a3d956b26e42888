// Stand-in for Minecraft's Component: literal or translatable text. A key is resolved from
// assets/<namespace>/lang/en_us.json, the namespace being the key's second part, and an unknown
// key reads as itself.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;

public class Component {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();

    private final String text;
    private final String key;
    private final Object[] args;

    private Component(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public static Component literal(String text) { return new Component(text, null, new Object[0]); }

    public static Component translatable(String key, Object... args) {
        return new Component(null, key, args);
    }

    public String getString() {
        if (key == null)
            return text;
        String[] parts = key.split("\\.");
        JsonObject language = LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", Component::loadLanguage);
        if (!language.has(key))
            return key;
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            strings[i] = args[i] instanceof Component component ? component.getString() : String.valueOf(args[i]);
        return String.format(language.get(key).getAsString(), strings);
    }

    private static JsonObject loadLanguage(String namespace) {
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Literal text alone is written and read, the one kind the mod saves. */
    public static class Serializer {
        public static String toJson(Component component, HolderLookup.Provider registries) {
            JsonObject tree = new JsonObject();
            // A translatable component is saved as its resolved text here, where the game saves
            // its key and arguments.
            tree.addProperty("text", component.getString());
            return tree.toString();
        }

        public static Component fromJson(String json, HolderLookup.Provider registries) {
            // Only an object with a text member is read here, while the game also reads translate
            // objects and bare strings.
            return literal(JsonParser.parseString(json).getAsJsonObject().get("text").getAsString());
        }
    }
}

// Stand-in for Minecraft 1.21.1's MutableText: a translation key with its arguments, or a literal.
// It is rendered with the mod's assets/belnoria/lang/en_us.json; a key missing there renders as
// its fallback, else as the key, as in the game.
package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;

    public final String key;
    public final Object[] args;
    private final String literal;
    private String fallback;

    class_5250(String key, String literal, Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public class_5250 withFallback(String fallback) {
        this.fallback = fallback;
        return this;
    }

    /**
     * Both formatting methods return this with no style applied, where the game's MutableText sets
     * the given formatting.
     */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        return this;
    }

    @Override
    public String getString() {
        if (key == null) return literal;
        String pattern = language().getOrDefault(key, fallback != null ? fallback : key);
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof class_2561 text ? text.getString() : args[i];
        try {
            return String.format(Locale.ROOT, pattern, shown);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            var in = class_5250.class.getResourceAsStream("/assets/belnoria/lang/en_us.json");
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    language.putAll(new Gson().fromJson(reader, Map.class));
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
        return language;
    }
}

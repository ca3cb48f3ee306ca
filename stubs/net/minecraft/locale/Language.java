// Stand-in for Minecraft's Language: en_us.json of every namespace the resources hold.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.neoforged.fml.ModLoader;

public class Language {
    private static Language instance;

    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            // Reads en_us only, where the game's client loads the chosen language over it.
            for (String path : ModLoader.resources("assets/", "/lang/en_us.json")) {
                try (Reader reader = new InputStreamReader(ModLoader.open(path), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    json.entrySet().forEach(entry -> instance.entries.put(entry.getKey(), entry.getValue().getAsString()));
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + path, e);
                }
            }
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}

// Stand-in for Minecraft's SoundManager: a sound event resolves to the Ogg files its namespace's
// sounds.json names for it.
package net.minecraft.client.sounds;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.fml.ModLoader;

public class SoundManager {
    /** The resource paths of the event's sounds; fails where sounds.json or a file lacks it. */
    public static List<String> getSoundFiles(SoundEvent event) throws IOException {
        Identifier id = event.location();
        JsonObject sounds;
        try (Reader reader = new InputStreamReader(ModLoader.open("assets/" + id.getNamespace() + "/sounds.json"), StandardCharsets.UTF_8)) {
            sounds = JsonParser.parseReader(reader).getAsJsonObject();
        }
        if (!sounds.has(id.getPath())) {
            throw new IOException("No sound event " + id + " in sounds.json");
        }
        List<String> files = new ArrayList<>();
        for (JsonElement sound : sounds.getAsJsonObject(id.getPath()).getAsJsonArray("sounds")) {
            // Only plain string entries work; Minecraft also accepts objects with a name.
            Identifier file = Identifier.parse(sound.getAsString());
            String path = "assets/" + file.getNamespace() + "/sounds/" + file.getPath() + ".ogg";
            ModLoader.open(path).close();
            files.add(path);
        }
        return files;
    }
}

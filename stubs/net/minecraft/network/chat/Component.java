// Stand-in for Minecraft's Component: text that resolves through the loaded language.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent translatable(String key) {
        return new MutableComponent(key);
    }
}

// Stand-in for Minecraft's MutableComponent: a translatable text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;

    MutableComponent(String key) {
        this.key = key;
    }

    /** The stand-in shows no styles. */
    public MutableComponent withStyle(ChatFormatting style) {
        return this;
    }

    /** The key's text in the language, or the key itself where the language has none. */
    @Override
    public String getString() {
        return Language.getInstance().getOrDefault(key);
    }
}

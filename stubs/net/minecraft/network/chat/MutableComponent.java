// Stand-in for Minecraft's MutableComponent: a translatable text with one style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private ChatFormatting style;

    MutableComponent(String key) {
        this.key = key;
    }

    public MutableComponent withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    /** The key's text in the language, or the key itself where the language has none. */
    @Override
    public String getString() {
        return Language.getInstance().getOrDefault(key);
    }
}

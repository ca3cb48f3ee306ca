// Stand-in for Minecraft's vanilla sound events the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent PUMPKIN_CARVE = create("block.pumpkin.carve");
    public static final Holder<SoundEvent> AXE_STRIP = Holder.direct(create("item.axe.strip"));
    public static final SoundEvent LEAD_BREAK = create("item.lead.break");
    public static final SoundEvent LEAD_TIED = create("item.lead.tied");
    public static final SoundEvent GENERIC_SPLASH = create("entity.generic.splash");

    /**
     * Builds the event without registering it, where the game registers each vanilla sound.
     */
    private static SoundEvent create(String name) {
        return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name));
    }
}

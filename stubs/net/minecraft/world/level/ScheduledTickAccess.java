// Stand-in for Minecraft's ScheduledTickAccess; the mod schedules no ticks.
package net.minecraft.world.level;

public interface ScheduledTickAccess {
}

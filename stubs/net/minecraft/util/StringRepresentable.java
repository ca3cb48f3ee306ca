// Stand-in for Minecraft's StringRepresentable: the name a value is stored under.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}

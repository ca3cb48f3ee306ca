// Stand-in for Minecraft's network buffer. The stand-in host runs client and server in one
// process, so nothing is sent over a network.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}

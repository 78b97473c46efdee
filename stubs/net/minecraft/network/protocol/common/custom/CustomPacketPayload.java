// Stand-in for Minecraft (not served here): a packet a mod sends.
package net.minecraft.network.protocol.common.custom;

public interface CustomPacketPayload {
}

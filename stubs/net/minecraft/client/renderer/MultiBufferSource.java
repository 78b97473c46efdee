// Stand-in for Minecraft's renderer (not served here): where drawing goes.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}

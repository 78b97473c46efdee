// Stand-in for Minecraft's renderer.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}

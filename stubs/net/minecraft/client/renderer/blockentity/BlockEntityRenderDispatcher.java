// Stand-in for Minecraft's renderer (not served here)..
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}

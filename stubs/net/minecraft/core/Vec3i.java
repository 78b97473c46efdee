// Stand-in for Minecraft (not served here): an integer vector.
package net.minecraft.core;

public record Vec3i(int x, int y, int z) {
}

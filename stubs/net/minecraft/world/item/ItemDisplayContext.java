// Stand-in for Minecraft (not served here): where an item is drawn.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GUI, GROUND, FIXED
}

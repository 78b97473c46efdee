// Stand-in for Minecraft (not served here): a creative inventory tab.
package net.minecraft.world.item;

public class CreativeModeTab {
}

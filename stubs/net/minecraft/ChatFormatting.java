// Stand-in for Minecraft (not served here): text colours.
package net.minecraft;

public enum ChatFormatting {
    GRAY, GOLD
}

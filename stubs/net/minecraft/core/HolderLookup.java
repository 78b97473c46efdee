// Stand-in for Minecraft (not served here): access to registries while saving and loading.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}

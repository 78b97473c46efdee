// Stand-in for Minecraft.
package net.minecraft.network;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	/**
	 * The registry access is dropped here.
	 */
	public RegistryFriendlyByteBuf(RegistryAccess registryAccess) {
	}
}

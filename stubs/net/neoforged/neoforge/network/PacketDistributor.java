// Stand-in for NeoForge.
package net.neoforged.neoforge.network;

import java.util.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PacketDistributor {
	public static final List<CustomPacketPayload> SENT_TO_SERVER = new ArrayList<>();

	/**
	 * This stub only records payloads in a list and sends nothing, unlike NeoForge.
	 */
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		SENT_TO_SERVER.add(payload);
		SENT_TO_SERVER.addAll(List.of(payloads));
	}
}

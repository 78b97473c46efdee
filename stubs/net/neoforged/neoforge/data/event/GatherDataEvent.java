// Stand-in for NeoForge.
package net.neoforged.neoforge.data.event;

import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;

public class GatherDataEvent extends Event {
	private final DataGenerator generator;
	private final boolean includeServer;

	public GatherDataEvent(DataGenerator generator, boolean includeServer) {
		this.generator = generator;
		this.includeServer = includeServer;
	}

	public DataGenerator getGenerator() { return generator; }

	public boolean includeServer() { return includeServer; }
}

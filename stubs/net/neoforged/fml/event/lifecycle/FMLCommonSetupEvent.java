// Stand-in for NeoForge's mod loader.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable runnable) {
		work.add(runnable);
		// Never completed here; NeoForge's future completes after the work runs.
		return new CompletableFuture<>();
	}

	public void runEnqueuedWork() { work.forEach(Runnable::run); }
}

// Stand-in for Minecraft's data generator.
package net.minecraft.data;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
	CompletableFuture<?> run(CachedOutput output);

	String getName();

	static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
		return CompletableFuture.runAsync(() -> {
			try {
				// Keys keep their order here, while Minecraft sorts them before writing.
				String text = new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n";
				output.writeIfNeeded(path, text.getBytes(StandardCharsets.UTF_8));
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
		});
	}
}

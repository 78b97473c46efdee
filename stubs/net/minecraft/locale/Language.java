// Stand-in for Minecraft.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class Language {
	private static final Map<String, Map<String, String>> LOADED = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static synchronized String get(String key) {
		String[] parts = key.split("\\.");
		String namespace = parts.length > 1 ? parts[1] : "minecraft";
		Map<String, String> lang = LOADED.computeIfAbsent(namespace, ns -> {
			try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
				return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
		});
		return lang.getOrDefault(key, key);
	}
}

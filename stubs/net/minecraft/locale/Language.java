// Stand-in for Minecraft: the lang files of Minecraft and of every loaded mod, merged into one table.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.neoforged.fml.ModList;

public final class Language {
	private static Map<String, String> table;

	@SuppressWarnings("unchecked")
	public static synchronized String get(String key) {
		if (table == null) {
			table = new HashMap<>();
			List<String> namespaces = new ArrayList<>(ModList.get().mods);
			namespaces.add(0, "minecraft");
			for (String namespace : namespaces) {
				// Only the en_us file is read, whatever language Minecraft has chosen.
				try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
					if (in != null) {
						table.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
					}
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		}
		return table.getOrDefault(key, key);
	}
}

// Stand-in for the mod loader's class loading: defines classes child-first and applies Mixins as
// they load. Without ae2 among the loaded mods, AE2's classes are not there.
package net.neoforged.fml.loading;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;
import net.neoforged.fml.ModList;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class TransformingClassLoader extends ClassLoader {
	private static final List<String> PARENT_FIRST = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
			"org.spongepowered.", "org.objectweb.asm.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
			"org.slf4j.", "org.apache.maven.surefire.", "net.neoforged.fml.loading.", "net.neoforged.fml.ModList");
	private static final Pattern CONFIG = Pattern.compile("config\\s*=\\s*\"([^\"]+)\".*");

	private IMixinTransformer transformer;
	private boolean initialising;

	public TransformingClassLoader(ClassLoader parent) { super(parent); }

	// Not parallel capable: every load holds this loader's lock, so Mixin's own lock is always taken after it.
	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		// Decided once ModLoader has filled the mod list (test classes are found before that).
		if (name.startsWith("appeng.") && !ModList.get().mods.isEmpty() && !ModList.get().isLoaded("ae2")) {
			throw new ClassNotFoundException(name);
		}
		if (PARENT_FIRST.stream().anyMatch(name::startsWith)) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c != null) {
				return c;
			}
			byte[] bytes = readBytes(getParent(), name);
			if (bytes == null) {
				return getParent().loadClass(name);
			}
			bytes = transform(name, bytes);
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	/** The raw bytes of a class, or null when the loader has none. */
	static byte[] readBytes(ClassLoader loader, String name) {
		try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// Starts Mixin on the first class to transform; the classes Mixin loads meanwhile are defined as they are.
	private byte[] transform(String name, byte[] bytes) {
		if (transformer == null && !initialising) {
			initialising = true;
			try {
				// An injector that finds no target then fails its (required) config instead of passing silently.
				System.getProperties().putIfAbsent("mixin.debug.countInjections", "true");
				MixinBootstrap.init();
				mixinConfigs().forEach(Mixins::addConfiguration);
				transformer = ((MixinService) org.spongepowered.asm.service.MixinService.getService())
						.startTransformer();
			} finally {
				initialising = false;
			}
		}
		return transformer == null ? bytes : transformer.transformClassBytes(name, name, bytes);
	}

	/** Every `config = "..."` of a [[mixins]] table in the META-INF/neoforge.mods.toml files. */
	private List<String> mixinConfigs() {
		List<String> configs = new ArrayList<>();
		try {
			for (URL url : Collections.list(getParent().getResources("META-INF/neoforge.mods.toml"))) {
				String table = "";
				try (InputStream in = url.openStream()) {
					for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
						line = line.strip();
						Matcher m = CONFIG.matcher(line);
						if (line.startsWith("[")) {
							table = line;
						} else if (table.startsWith("[[mixins]]") && m.matches()) {
							configs.add(m.group(1));
						}
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return configs;
	}
}

// Stand-in for NeoForge's mod loader: does the host's part of a boot. It finds the @Mod and
// @EventBusSubscriber classes by scanning the mod's class folder, constructs the loaded mods with
// one mod bus, and fires the registry, setup, capability, creative tab, data and client events in
// the order NeoForge does.
package net.neoforged.fml;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.*;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
	public static IEventBus modBus;

	/** Boots once per run: packagedauto, the given mods, then the mod of this class folder. */
	public static synchronized void load(Dist side, List<String> mods, Path dataOutput) throws Exception {
		if (modBus != null) {
			return;
		}
		Path root = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		String toml = Files.readString(root.resolve("META-INF/neoforge.mods.toml"));
		ModList.get().mods.add("packagedauto");
		ModList.get().mods.addAll(mods);
		// Only the first modId in the toml is added; NeoForge's loader reads every mod declared
		// there.
		ModList.get().mods.add(toml.replaceAll("(?s).*?modId\\s*=\\s*\"([^\"]+)\".*", "$1"));
		if (side == Dist.CLIENT) {
			new Minecraft();
		}
		BuiltInRegistries.CREATIVE_MODE_TAB.register(ResourceLocation.parse("building_blocks"), new CreativeModeTab());
		Items.STONE.getClass(); // the vanilla items register before the mods' ones

		// One bus is shared by all mods here, whereas NeoForge gives each mod its own bus.
		modBus = BusBuilder.builder().build();
		List<Class<?>> classes = scan(root);
		List<String> order = new ArrayList<>(ModList.get().mods);
		classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && order.contains(c.getAnnotation(Mod.class).value()))
				.sorted((a, b) -> order.indexOf(a.getAnnotation(Mod.class).value()) - order.indexOf(b.getAnnotation(Mod.class).value()))
				.forEach(c -> construct(c));
		for (Class<?> c : classes) {
			EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
			// GAME-bus subscribers are skipped here, whereas NeoForge registers them on its game
			// bus.
			if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.MOD && ModList.get().isLoaded(subscriber.modid())
					&& Arrays.asList(subscriber.value()).contains(side)) {
				modBus.register(c);
			}
		}

		BuiltInRegistries.REGISTRIES.forEach(registry -> modBus.post(new RegisterEvent(registry)));
		modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
		modBus.post(new RegisterCapabilitiesEvent());
		for (ResourceLocation tab : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, tab);
			TAB_CONTENTS.put(key, modBus.post(new BuildCreativeModeTabContentsEvent(key)).entries);
		}
		// Data is generated within the same boot here; NeoForge runs data generation as a separate
		// launch.
		if (dataOutput != null) {
			DataGenerator generator = new DataGenerator(dataOutput);
			modBus.post(new GatherDataEvent(generator, true));
			generator.run();
		}
		if (side == Dist.CLIENT) {
			modBus.post(new RegisterMenuScreensEvent());
			modBus.post(new RegisterClientExtensionsEvent());
			modBus.post(new RegisterItemDecorationsEvent());
		}
	}

	private static void construct(Class<?> modClass) {
		try {
			modClass.getConstructor(IEventBus.class).newInstance(modBus);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not construct " + modClass, e);
		}
	}

	/** Loads the classes whose bytes name @Mod or @EventBusSubscriber, as FML's scan would find them. */
	private static List<Class<?>> scan(Path root) throws IOException {
		List<Class<?>> found = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
				String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
				// A mere mention of either descriptor counts here; FML reads the annotations
				// themselves.
				if (bytes.contains("Lnet/neoforged/fml/common/Mod;") || bytes.contains("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
					String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
					found.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
				}
			}
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return found;
	}
}

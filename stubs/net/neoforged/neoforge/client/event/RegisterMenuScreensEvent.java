// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.*;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.Event;

public class RegisterMenuScreensEvent extends Event {
	public <M extends AbstractContainerMenu, U extends Screen & MenuScreens.MenuAccess<M>> void register(
			MenuType<? extends M> menuType, MenuScreens.ScreenConstructor<M, U> factory) {
		// A second factory for the same menu type silently replaces the first here, while
		// NeoForge's event goes through MenuScreens.register, which throws on a duplicate.
		MenuScreens.SCREENS.put(menuType, factory);
	}
}

// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final UUID uuid;
	private final Inventory inventory = new Inventory(this);
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	private boolean shiftKeyDown;
	private int containerCounter;
	public AbstractContainerMenu containerMenu;

	public Player(Level level, UUID uuid) {
		super(level, 0.5, 64, 0.5);
		this.uuid = uuid;
	}

	public UUID getUUID() { return uuid; }

	public Inventory getInventory() { return inventory; }

	public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }

	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

	public boolean isShiftKeyDown() { return shiftKeyDown; }

	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

	/**
	 * Opens the menu on the server, then plays the client's part: the menu type rebuilds the menu
	 * from the extra data and the screen registered for that type is shown.
	 */
	public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		// The id grows without bound here, while Minecraft wraps its counter from 1 to 100.
		int id = ++containerCounter;
		// The previous menu is replaced without being closed, which Minecraft does first.
		containerMenu = provider.createMenu(id, inventory, this);
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft != null) {
			RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(level().registryAccess());
			extraData.accept(buf);
			AbstractContainerMenu clientMenu = containerMenu.getType().create(id, inventory, buf);
			minecraft.setScreen(MenuScreens.create(containerMenu.getType(), clientMenu, inventory, provider.getDisplayName()));
		}
	}
}

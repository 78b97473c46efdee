/*
 * Runs a server-side machine that collects multiblock-recipe packages in nine input slots and,
 * once enough energy has been drained, turns one complete set into a single package in the output
 * slot. Each tick it charges from adjacent packagers and from the charge item, pulls one package
 * from a neighbouring packager, then calls tryConvert. Recipes come from a network-supplied
 * recipe, the own holder slot, or holders in packagers in the surrounding 3x3x3 cube.
 * acceptNetworkPackages stores a recipe and result that tryConvert then uses in place of building
 * its own package. The converting and receivingNetworkPackages flags stop tryConvert re-entering
 * through the item handler's change callback while slots are rewritten.
 */
package me.ixmetec.packagedmultiblock.blockentity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import me.ixmetec.packagedmultiblock.client.PMBTranslationKey;
import me.ixmetec.packagedmultiblock.init.PMBBlockEntities;
import me.ixmetec.packagedmultiblock.integration.appeng.PMBPackageTransferHelper;
import me.ixmetec.packagedmultiblock.integration.modularmachinery.ModularMachineryHelper;
import me.ixmetec.packagedmultiblock.item.PMBPackageItem;
import me.ixmetec.packagedmultiblock.menu.MultiBlockPackagerMenu;
import me.ixmetec.packagedmultiblock.recipe.MultiBlockPackageRecipeType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.IItemHandler;

import thelm.packagedauto.api.IPackageRecipeInfo;
import thelm.packagedauto.block.entity.BaseBlockEntity;
import thelm.packagedauto.block.entity.PackagerBlockEntity;
import thelm.packagedauto.block.entity.PackagerExtensionBlockEntity;
import thelm.packagedauto.component.PackagedAutoDataComponents;
import thelm.packagedauto.energy.EnergyStorage;
import thelm.packagedauto.item.PackagedAutoItems;
import thelm.packagedauto.util.MiscHelper;

public class MultiBlockPackagerBlockEntity extends BaseBlockEntity {
	/**
	 * Slots 0-8 take input packages, 9 is the output, 10 the recipe holder and 11 the charge item;
	 * the item handler is sized CHARGE_SLOT + 1, i.e. 12 slots.
	 */
	public static final int INPUT_START = 0;
	public static final int INPUT_COUNT = 9;
	public static final int OUTPUT_SLOT = 9;
	public static final int HOLDER_SLOT = 10;
	public static final int CHARGE_SLOT = 11;

	/**
	 * Copied by value from PackagerBlockEntity when this class initialises, so later changes to
	 * those fields are not seen here. energyReq is the total energy one conversion needs and
	 * energyUsage the most drained per call of tryConvert.
	 */
	public static int energyCapacity = PackagerBlockEntity.energyCapacity;
	public static int energyReq = PackagerBlockEntity.energyReq;
	public static int energyUsage = PackagerBlockEntity.energyUsage;

	/**
	 * True while tryConvert writes the output and input slots; those writes fire
	 * onContentsChanged, which calls tryConvert again, and this flag makes that nested call return
	 * at once.
	 */
	private boolean converting;
	/**
	 * Held true while acceptNetworkPackages inserts its stacks, so no conversion starts on a
	 * partly delivered set.
	 */
	private boolean receivingNetworkPackages;
	/**
	 * Energy still needed to finish the current conversion; zero or below means none is under way.
	 */
	private int remainingProgress;
	/**
	 * Set by acceptNetworkPackages and cleared when a conversion finishes; while set it is tried
	 * before holder recipes, and a non-empty networkResult replaces the package tryConvert would
	 * otherwise build.
	 */
	private IPackageRecipeInfo networkRecipe;
	private ItemStack networkResult = ItemStack.EMPTY;

	public MultiBlockPackagerBlockEntity(BlockPos pos, BlockState state) {
		super(PMBBlockEntities.MULTIBLOCK_PACKAGER.get(), pos, state);
		setItemHandler(new MultiBlockPackagerItemHandler(this));
		setEnergyStorage(new EnergyStorage(this, energyCapacity));
	}

	@Override
	protected Component getDefaultName() {
		return Component.translatable(PMBTranslationKey.Block.MULTIBLOCK_PACKAGER.key());
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		return new MultiBlockPackagerMenu(id, inventory, this);
	}

	/**
	 * Energy is gathered before pulling and converting so this tick's conversion can spend it, and
	 * the pull comes first so a package just taken can complete a set.
	 */
	public void tick() {
		if(level == null || level.isClientSide) {
			return;
		}
		chargeFromAdjacentPackagers();
		chargeEnergy();
		pullFromAdjacentPackagers();
		tryConvert();
		getEnergyStorage().updateIfChanged();
	}

	/**
	 * Advances one conversion by up to energyUsage energy per call and finishes it once
	 * remainingProgress reaches zero. For example, if energyReq were 500 and energyUsage 100, five
	 * calls with full extraction would complete it.
	 */
	public void tryConvert() {
		if(converting || receivingNetworkPackages || level == null || level.isClientSide) {
			return;
		}
		RecipeSelection selection = getRecipeSelection().orElse(null);
		if(selection == null) {
			// No complete set is present, so any partial progress is dropped.
			remainingProgress = 0;
			return;
		}
		// The network result already has count 1; otherwise a package is built from the selected
		// recipe with index 0 and the resolved multiblock id, which may be null.
		ItemStack result = networkResult.isEmpty()
				?PMBPackageItem.makePackage(selection.recipe(), 0, selection.multiblockId())
				:networkResult.copy();
		ItemStack output = itemHandler.getStackInSlot(OUTPUT_SLOT);
		// Checked before any energy is drawn, so a full or mismatched output slot costs nothing.
		if(!canOutput(result, output)) {
			return;
		}
		if(remainingProgress <= 0) {
			remainingProgress = energyReq;
		}
		int energyToUse = Math.min(energyUsage, remainingProgress);
		if(energyToUse > 0) {
			int used = getEnergyStorage().extractEnergy(energyToUse, false);
			// An empty store moves nothing; progress stays where it is until energy arrives.
			if(used <= 0) {
				return;
			}
			remainingProgress -= used;
			setChanged();
		}
		if(remainingProgress > 0) {
			return;
		}
		converting = true;
		try {
			if(output.isEmpty()) {
				itemHandler.setStackInSlot(OUTPUT_SLOT, result);
			}
			else {
				// The live stack is grown and then set back so the handler's change callback still
				// fires.
				output.grow(1);
				itemHandler.setStackInSlot(OUTPUT_SLOT, output);
			}
			// One package is taken from each slot chosen by findInputSlots, one per pattern index.
			for(int slot : selection.inputSlots()) {
				ItemStack packageStack = itemHandler.getStackInSlot(slot);
				packageStack.shrink(1);
				itemHandler.setStackInSlot(slot, packageStack.isEmpty()?ItemStack.EMPTY:packageStack);
			}
			// Clearing the network state makes the next conversion fall back to holder recipes.
			networkRecipe = null;
			networkResult = ItemStack.EMPTY;
			setChanged();
		}
		finally {
			converting = false;
		}
	}

	/**
	 * An empty output always accepts; otherwise the stacks must match in item and components and
	 * the output must be below its max stack size.
	 */
	private static boolean canOutput(ItemStack result, ItemStack output) {
		if(output.isEmpty()) {
			return true;
		}
		return ItemStack.isSameItemSameComponents(output, result) && output.getCount() < output.getMaxStackSize();
	}

	protected void chargeEnergy() {
		ItemStack stack = itemHandler.getStackInSlot(CHARGE_SLOT);
		IEnergyStorage source = stack.getCapability(Capabilities.EnergyStorage.ITEM);
		if(source == null) {
			return;
		}
		// Request is limited by the store's receive rate and free space; e.g. capacity 1000,
		// stored 900 and maxReceive 200 give a request of 100.
		int request = Math.min(getEnergyStorage().getMaxReceive(), getEnergyStorage().getMaxEnergyStored() - getEnergyStorage().getEnergyStored());
		if(request <= 0) {
			return;
		}
		int extracted = source.extractEnergy(request, false);
		int received = getEnergyStorage().receiveEnergy(extracted, false);
		if(received > 0) {
			setChanged();
		}
		// Clears a charge slot whose stack has dropped to zero.
		if(stack.getCount() <= 0) {
			itemHandler.setStackInSlot(CHARGE_SLOT, ItemStack.EMPTY);
		}
	}

	/**
	 * Takes energy from the first adjacent packager or extension in Direction.values() order that
	 * can give some, then stops. Extraction and receipt are simulated first so only the amount
	 * both sides accept is really moved.
	 */
	private void chargeFromAdjacentPackagers() {
		if(level == null) {
			return;
		}
		int request = Math.min(getEnergyStorage().getMaxReceive(), getEnergyStorage().getMaxEnergyStored() - getEnergyStorage().getEnergyStored());
		if(request <= 0) {
			return;
		}
		for(Direction direction : Direction.values()) {
			BlockPos neighborPos = worldPosition.relative(direction);
			BlockEntity neighbor = level.getBlockEntity(neighborPos);
			if(neighbor instanceof PackagerBlockEntity || neighbor instanceof PackagerExtensionBlockEntity) {
				IEnergyStorage source = level.getCapability(Capabilities.EnergyStorage.BLOCK, neighborPos, direction.getOpposite());
				if(source == null || !source.canExtract()) {
					continue;
				}
				int extractable = source.extractEnergy(request, true);
				int receivable = getEnergyStorage().receiveEnergy(extractable, true);
				if(receivable <= 0) {
					continue;
				}
				int extracted = source.extractEnergy(receivable, false);
				if(extracted <= 0) {
					continue;
				}
				getEnergyStorage().receiveEnergy(extracted, false);
				setChanged();
				return;
			}
		}
	}

	/**
	 * Takes at most one package per tick, reading the neighbour's slot at index OUTPUT_SLOT (9).
	 * Neighbours whose handler has ten or fewer slots are skipped. The extraction is simulated
	 * first, so a package only leaves when it carries a multiblock recipe and fits in the input
	 * slots. The method returns after the first neighbour passing those checks, even when the real
	 * extraction comes back empty.
	 */
	private void pullFromAdjacentPackagers() {
		if(level == null) {
			return;
		}
		for(Direction direction : Direction.values()) {
			BlockPos neighborPos = worldPosition.relative(direction);
			BlockEntity neighbor = level.getBlockEntity(neighborPos);
			// Packagers on an active AE network are left alone
			if(PMBPackageTransferHelper.isConnectedAEPackager(neighbor)) {
				continue;
			}
			if(neighbor instanceof PackagerBlockEntity || neighbor instanceof PackagerExtensionBlockEntity) {
				IItemHandler source = level.getCapability(Capabilities.ItemHandler.BLOCK, neighborPos, direction.getOpposite());
				if(source == null || source.getSlots() <= OUTPUT_SLOT) {
					continue;
				}
				ItemStack simulated = source.extractItem(OUTPUT_SLOT, 1, true);
				if(simulated.isEmpty()
						|| getValidMultiblockRecipe(simulated).isEmpty()
						|| !canInsertInputPackage(simulated)) {
					continue;
				}
				ItemStack extracted = source.extractItem(OUTPUT_SLOT, 1, false);
				if(!extracted.isEmpty()) {
					insertInputPackage(extracted, false);
				}
				return;
			}
		}
	}

	private boolean canInsertInputPackage(ItemStack stack) {
		// True when a simulated insert of a copy takes at least one item.
		return insertInputPackage(stack.copy(), true).getCount() < stack.getCount();
	}

	/**
	 * Tries input slots 0-8 in order and returns the part that did not fit; with simulate true the
	 * slots are left unchanged.
	 */
	public ItemStack insertInputPackage(ItemStack stack, boolean simulate) {
		ItemStack remainder = stack;
		for(int slot = INPUT_START; slot < INPUT_START + INPUT_COUNT && !remainder.isEmpty(); ++slot) {
			remainder = itemHandler.insertItem(slot, remainder, simulate);
		}
		return remainder;
	}

	public void onRecipeHolderChanged() {
	}

	/**
	 * Every stack is first checked against copies of the input slots, so a list that does not fit
	 * as a whole is refused before any slot changes. Conversion is not started here, because the
	 * flag makes nested tryConvert calls return; it runs on the next tick or slot change.
	 */
	public boolean acceptNetworkPackages(IPackageRecipeInfo recipe, List<ItemStack> packageStacks, ItemStack resultStack) {
		if(!isMultiblockRecipe(recipe) || packageStacks.isEmpty() || !canAcceptAll(packageStacks)) {
			return false;
		}
		networkRecipe = recipe;
		networkResult = resultStack.copy();
		networkResult.setCount(1);
		receivingNetworkPackages = true;
		try {
			for(ItemStack stack : packageStacks) {
				ItemStack remainder = insertInputPackage(stack.copy(), false);
				if(!remainder.isEmpty()) {
					return false;
				}
			}
		}
		finally {
			receivingNetworkPackages = false;
		}
		// Starts the new conversion with the full energy requirement still to pay.
		remainingProgress = energyReq;
		setChanged();
		return true;
	}

	/**
	 * Works on copies of the nine input stacks, so several stacks in one list are counted against
	 * the same space. For example, with eight slots full and one empty, two different packages
	 * fail on the second.
	 */
	private boolean canAcceptAll(List<ItemStack> packageStacks) {
		List<ItemStack> slots = new ArrayList<>(INPUT_COUNT);
		for(int slot = INPUT_START; slot < INPUT_START + INPUT_COUNT; ++slot) {
			slots.add(itemHandler.getStackInSlot(slot).copy());
		}
		for(ItemStack stack : packageStacks) {
			if(!insertIntoSimulatedSlots(slots, stack.copy()).isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Mirrors the handler's fill order on the copied list: it fills an empty slot up to the
	 * smaller of the stack's max size and the slot limit, or tops up a matching stack. It changes
	 * both the list and the given stack and returns what is left.
	 */
	private ItemStack insertIntoSimulatedSlots(List<ItemStack> slots, ItemStack stack) {
		for(int index = 0; index < slots.size() && !stack.isEmpty(); ++index) {
			ItemStack slotStack = slots.get(index);
			int slotLimit = Math.min(stack.getMaxStackSize(), itemHandler.getSlotLimit(INPUT_START + index));
			if(slotStack.isEmpty()) {
				int moved = Math.min(stack.getCount(), slotLimit);
				ItemStack movedStack = stack.copy();
				movedStack.setCount(moved);
				slots.set(index, movedStack);
				stack.shrink(moved);
			}
			else if(ItemStack.isSameItemSameComponents(slotStack, stack) && slotStack.getCount() < slotLimit) {
				int moved = Math.min(stack.getCount(), slotLimit - slotStack.getCount());
				slotStack.grow(moved);
				stack.shrink(moved);
			}
		}
		return stack;
	}

	/**
	 * The first multiblock recipe, in getAvailableHolderRecipes order, whose full set of packages
	 * is present wins.
	 */
	private Optional<RecipeSelection> getRecipeSelection() {
		for(IPackageRecipeInfo holderRecipe : getAvailableHolderRecipes()) {
			if(!isMultiblockRecipe(holderRecipe)) {
				continue;
			}
			Optional<int[]> inputSlots = findInputSlots(holderRecipe);
			if(inputSlots.isPresent()) {
				return Optional.of(new RecipeSelection(holderRecipe, inputSlots.get(), resolveMultiblockId(level, holderRecipe).orElse(null)));
			}
		}
		return Optional.empty();
	}

	/**
	 * For each pattern index i it picks the first unused input slot holding a package of an equal
	 * recipe with PACKAGE_INDEX i. For example, with three patterns and indices 2, 0 and 1 in
	 * slots 0, 1 and 4, the result is [1, 4, 0]. It is empty when the recipe has no patterns or
	 * more than nine, or when any index is missing.
	 */
	private Optional<int[]> findInputSlots(IPackageRecipeInfo recipe) {
		int requiredPackages = recipe.getPatterns().size();
		if(requiredPackages <= 0 || requiredPackages > INPUT_COUNT) {
			return Optional.empty();
		}
		int[] slots = new int[requiredPackages];
		Arrays.fill(slots, -1);
		boolean[] used = new boolean[INPUT_COUNT];
		for(int packageIndex = 0; packageIndex < requiredPackages; ++packageIndex) {
			for(int slot = INPUT_START; slot < INPUT_START + INPUT_COUNT; ++slot) {
				int usedIndex = slot - INPUT_START;
				if(used[usedIndex]) {
					continue;
				}
				ItemStack stack = itemHandler.getStackInSlot(slot);
				IPackageRecipeInfo inputRecipe = getValidMultiblockRecipe(stack).orElse(null);
				Integer inputIndex = stack.get(PackagedAutoDataComponents.PACKAGE_INDEX);
				if(inputRecipe == null || !inputRecipe.equals(recipe) || inputIndex == null || inputIndex != packageIndex) {
					continue;
				}
				slots[packageIndex] = slot;
				used[usedIndex] = true;
				break;
			}
			if(slots[packageIndex] == -1) {
				return Optional.empty();
			}
		}
		return Optional.of(slots);
	}

	protected List<IPackageRecipeInfo> getAvailableHolderRecipes() {
		List<IPackageRecipeInfo> recipes = new ArrayList<>();
		if(isMultiblockRecipe(networkRecipe)) {
			recipes.add(networkRecipe);
		}
		// When the own holder yields recipes, the surrounding packagers are not consulted at all.
		List<IPackageRecipeInfo> ownRecipes = getHolderRecipes(itemHandler.getStackInSlot(HOLDER_SLOT));
		if(!ownRecipes.isEmpty()) {
			recipes.addAll(ownRecipes);
			return recipes;
		}
		if(level == null) {
			return recipes;
		}
		// Covers the 27 positions including this block; packagers are read at slot 10 and
		// extensions at slot 0 of their list handler. The same recipe may be added more than once.
		for(BlockPos pos : BlockPos.betweenClosed(worldPosition.offset(-1, -1, -1), worldPosition.offset(1, 1, 1))) {
			BlockEntity blockEntity = level.getBlockEntity(pos);
			ItemStack holder = ItemStack.EMPTY;
			if(blockEntity instanceof PackagerBlockEntity packager) {
				holder = packager.getItemHandler().getStackInSlot(10);
			}
			else if(blockEntity instanceof PackagerExtensionBlockEntity extension) {
				holder = extension.listStackItemHandler.getStackInSlot(0);
			}
			recipes.addAll(getHolderRecipes(holder));
		}
		return recipes;
	}

	private List<IPackageRecipeInfo> getHolderRecipes(ItemStack holderStack) {
		if(holderStack.isEmpty()) {
			return List.of();
		}
		if(holderStack.has(PackagedAutoDataComponents.RECIPE_LIST)) {
			// A recipe list is returned whole, including non-multiblock recipes, which
			// getRecipeSelection filters out.
			return holderStack.get(PackagedAutoDataComponents.RECIPE_LIST);
		}
		// A multiblock package in the holder slot stands for its own single recipe.
		IPackageRecipeInfo recipe = getValidMultiblockRecipe(holderStack).orElse(null);
		return recipe == null ? List.of() : List.of(recipe);
	}

	/**
	 * The first non-empty output that maps to a machine wins; only when none does is a machine
	 * matched from the recipe inputs.
	 */
	public static Optional<ResourceLocation> resolveMultiblockId(Level level, IPackageRecipeInfo recipe) {
		for(ItemStack output : recipe.getOutputs()) {
			if(output.isEmpty()) {
				continue;
			}
			Optional<ResourceLocation> modularMachine = ModularMachineryHelper.findMachineByOutput(output);
			if(modularMachine.isPresent()) {
				return modularMachine;
			}
		}
		return ModularMachineryHelper.findMatchingMachine(recipe.getInputs());
	}

	public int getScaledEnergy(int scale) {
		if(getEnergyStorage().getMaxEnergyStored() <= 0) {
			return 0;
		}
		// For example, 250 stored of 1000 at scale 40 gives 10; Math.min caps the result if stored
		// ever exceeds the maximum.
		return Math.min(scale * getEnergyStorage().getEnergyStored() / getEnergyStorage().getMaxEnergyStored(), scale);
	}

	public int getRemainingProgress() {
		return remainingProgress;
	}

	public void setRemainingProgress(int remainingProgress) {
		this.remainingProgress = remainingProgress;
	}

	/**
	 * Returns 0 when no conversion is running; for example energyReq 500, remaining 200 and scale
	 * 20 give 20 * 300 / 500 = 12.
	 */
	public int getScaledProgress(int scale) {
		if(energyReq <= 0 || remainingProgress <= 0) {
			return 0;
		}
		return Math.min(scale * (energyReq - remainingProgress) / energyReq, scale);
	}

	/**
	 * Accepts only the PackagedAuto package item that also passes isPackage and carries a
	 * multiblock RECIPE component.
	 */
	public static Optional<IPackageRecipeInfo> getValidMultiblockRecipe(ItemStack stack) {
		if(stack.isEmpty() || !stack.is(PackagedAutoItems.PACKAGE) || !MiscHelper.INSTANCE.isPackage(stack)) {
			return Optional.empty();
		}
		IPackageRecipeInfo recipe = stack.get(PackagedAutoDataComponents.RECIPE);
		return isMultiblockRecipe(recipe) ? Optional.of(recipe) : Optional.empty();
	}

	/**
	 * Accepts a recipe holder whose list has at least one multiblock recipe, or a multiblock
	 * package itself.
	 */
	public static boolean isValidRecipeHolder(ItemStack stack) {
		if(stack.isEmpty()) {
			return false;
		}
		if(stack.is(PackagedAutoItems.RECIPE_HOLDER) && stack.has(PackagedAutoDataComponents.RECIPE_LIST)) {
			return stack.get(PackagedAutoDataComponents.RECIPE_LIST).stream().anyMatch(MultiBlockPackagerBlockEntity::isMultiblockRecipe);
		}
		return getValidMultiblockRecipe(stack).isPresent();
	}

	protected static boolean isMultiblockRecipe(IPackageRecipeInfo recipe) {
		return recipe != null && MultiBlockPackageRecipeType.NAME.equals(recipe.getRecipeType().getName());
	}

	/**
	 * inputSlots is indexed by package index; multiblockId is null when no machine was resolved.
	 */
	private record RecipeSelection(IPackageRecipeInfo recipe, int[] inputSlots, ResourceLocation multiblockId) {
	}
}

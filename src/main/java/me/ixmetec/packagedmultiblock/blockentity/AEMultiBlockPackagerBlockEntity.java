/*
 * Extends the multiblock packager so it can sit on an AE2 network as a crafting provider. A
 * managed grid node is built lazily and stored under the "node" tag. The node is placed in the
 * world on the first tick, is destroyed when the block entity is removed or its chunk unloads, and
 * is saved and loaded with the block entity. Patterns are built from the holder's multiblock
 * recipes and are offered only while the node is active. A pushed pattern is accepted only when
 * every input slot and the output slot are empty. Every fourth tick the block pulls energy from
 * the network and moves its output into ME storage.
 */
package me.ixmetec.packagedmultiblock.blockentity;

import appeng.api.config.Actionable;
import appeng.api.config.PowerMultiplier;
import appeng.api.config.PowerUnit;
import appeng.api.crafting.IPatternDetails;
import appeng.api.features.IPlayerRegistry;
import appeng.api.networking.GridFlags;
import appeng.api.networking.GridHelper;
import appeng.api.networking.IGridNode;
import appeng.api.networking.IGridNodeListener;
import appeng.api.networking.IInWorldGridNodeHost;
import appeng.api.networking.IManagedGridNode;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.networking.energy.IEnergyService;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.KeyCounter;
import appeng.api.util.AECableType;
import appeng.api.util.AEColor;

import java.util.List;

import me.ixmetec.packagedmultiblock.init.PMBBlocks;
import me.ixmetec.packagedmultiblock.integration.appeng.PMBRecipeCraftingPatternDetails;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class AEMultiBlockPackagerBlockEntity extends MultiBlockPackagerBlockEntity implements
        IInWorldGridNodeHost, IGridNodeListener<AEMultiBlockPackagerBlockEntity>, IActionHost, ICraftingProvider {
    private final IActionSource source = IActionSource.ofMachine(this);

    private IManagedGridNode gridNode;
    /**
     * Stays true until the first tick, which creates the node in the level and announces the
     * patterns once.
     */
    private boolean firstTick = true;

    public AEMultiBlockPackagerBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override
    public void tick() {
        if (firstTick) {
            firstTick = false;
            // The node is placed here rather than in the constructor because creating it needs the
            // level and position.
            getMainNode().create(this.level, this.worldPosition);
            postPatternChange();
        }

        super.tick();

        if (this.level == null || this.level.isClientSide)
            return;

        // Energy charging and output ejection run only on game times divisible by 4.
        if (this.level.getGameTime() % 4 == 0) {
            chargeMEEnergy();
            ejectOutputToME();
        }
    }

    @Override
    public void setRemoved() {
        super.setRemoved();
        // The node is created lazily, so it may never exist; the null check avoids building one
        // just to destroy it.
        if (gridNode != null)
            gridNode.destroy();
    }

    @Override
    public void onChunkUnloaded() {
        super.onChunkUnloaded();
        if (gridNode != null)
            gridNode.destroy();
    }

    // region AE2 nodes

    /* IInWorldGridNodeHost */

    @Override
    public IGridNode getGridNode(Direction dir) {
        // Every side returns the same node, whatever the direction.
        return getActionableNode();
    }

    @Override
    public AECableType getCableConnectionType(Direction dir) {
        return AECableType.SMART;
    }

    /* IGridNodeListener */

    @Override
    public void onSaveChanges(AEMultiBlockPackagerBlockEntity nodeOwner, IGridNode node) {
        setChanged();
    }

    @Override
    public void onStateChanged(AEMultiBlockPackagerBlockEntity nodeOwner, IGridNode node, IGridNodeListener.State state) {
        // Power and channel changes switch isActive, which gates getAvailablePatterns, so the
        // network must fetch the pattern list again.
        if (state == State.POWER || state == State.CHANNEL) {
            this.postPatternChange();
        }
    }

    /**
     * Builds the node on the first call and returns the same instance afterwards. The owning
     * player is set only on a server level that has a known owner UUID.
     */
    public IManagedGridNode getMainNode() {
        if (this.gridNode == null) {
            this.gridNode = GridHelper.createManagedNode(this, this);
            this.gridNode.setTagName("node");
            this.gridNode.setVisualRepresentation(PMBBlocks.MULTIBLOCK_PACKAGER.get());
            this.gridNode.setGridColor(AEColor.TRANSPARENT);
            this.gridNode.setFlags(GridFlags.REQUIRE_CHANNEL);
            this.gridNode.addService(ICraftingProvider.class, this);
            this.gridNode.setIdlePowerUsage(1.0);
            this.gridNode.setInWorldNode(true);
            if (this.ownerUUID != null && this.level instanceof ServerLevel) {
                var owner = IPlayerRegistry.getMapping(this.level).getPlayerId(this.ownerUUID);
                this.gridNode.setOwningPlayerId(owner);
            }
        }

        return this.gridNode;
    }

    public IGridNode getActionableNode() {
        return getMainNode().getNode();
    }

    /* ICraftingProvider */

    @Override
    public boolean pushPattern(IPatternDetails patternDetails, KeyCounter[] inputHolder) {
        // A push is refused when the node is inactive, when the packager is busy, or when the
        // pattern was not built by this mod.
        if (!getMainNode().isActive() || isBusy() || !(patternDetails instanceof PMBRecipeCraftingPatternDetails details)) {
            return false;
        }

        return acceptNetworkPackages(details.recipe, details.getPackageInputs(), details.getOutputPackage());
    }

    @Override
    public boolean isBusy() {
        // Any item in the output or any input slot makes the packager busy.
        if (!itemHandler.getStackInSlot(OUTPUT_SLOT).isEmpty()) return true;

        for (int i = INPUT_START; i < INPUT_START + INPUT_COUNT; i++) {
            if (!itemHandler.getStackInSlot(i).isEmpty()) return true;
        }
        return false;
    }

    @Override
    public List<IPatternDetails> getAvailablePatterns() {
        if (level == null || !getMainNode().isActive()) {
            return List.of();
        }

        // Each holder recipe that passes isMultiblockRecipe becomes one pattern, bound to the
        // current level.
        return getAvailableHolderRecipes().stream()
                .filter(MultiBlockPackagerBlockEntity::isMultiblockRecipe)
                .map(recipe -> new PMBRecipeCraftingPatternDetails(recipe, level))
                .map(IPatternDetails.class::cast)
                .toList();
    }

    public void postPatternChange() {
        ICraftingProvider.requestUpdate(getMainNode());
    }

    @Override
    public void onRecipeHolderChanged() {
        postPatternChange();
    }

    private void chargeMEEnergy() {
        if (!getMainNode().isActive())
            return;

        IEnergyService energyService = getMainNode().getGrid().getEnergyService();
        // Gives the number of AE units that equal one FE.
        double conversion = PowerUnit.FE.convertTo(PowerUnit.AE, 1.0);
        // The request is capped by both the receive rate and the free space. For example, with
        // capacity 10000, 9800 stored and a max receive of 500, the request is 200.
        int request = Math.min(energyStorage.getMaxReceive(),
                energyStorage.getMaxEnergyStored() - energyStorage.getEnergyStored());
        if (request <= 0)
            return;

        // The extra half unit absorbs rounding. If the network can supply all of it, 200.5 worth
        // of AE comes back and truncates to exactly 200 FE, while a shortfall of 150.7 FE
        // truncates to 150.
        double available = energyService.extractAEPower((request + 0.5) * conversion, Actionable.SIMULATE,
                PowerMultiplier.CONFIG);
        int extract = (int) (available / conversion);
        if (extract <= 0)
            return;

        // Only the truncated whole FE amount is taken for real, so the energy drawn matches what
        // the storage receives.
        energyService.extractAEPower(extract * conversion, Actionable.MODULATE, PowerMultiplier.CONFIG);
        energyStorage.receiveEnergy(extract, false);
    }

    private void ejectOutputToME() {
        if (!getMainNode().isActive())
            return;

        ItemStack output = itemHandler.getStackInSlot(OUTPUT_SLOT);
        if (output.isEmpty())
            return;

        var inventory = getMainNode().getGrid().getStorageService().getInventory();
        var key = AEItemKey.of(output);
        int count = output.getCount();
        // The insert returns how much the storage accepted, which may be less than the full stack.
        int inserted = (int) inventory.insert(key, count, Actionable.MODULATE, source);

        if (inserted == count) {
            itemHandler.setStackInSlot(OUTPUT_SLOT, ItemStack.EMPTY);
        } else if (inserted > 0) {
            // The leftover is rebuilt from the key. For example, 40 of 64 inserted leaves 24 in
            // the slot, and 0 inserted leaves the slot unchanged.
            itemHandler.setStackInSlot(OUTPUT_SLOT, key.toStack(count - inserted));
        }
    }

    // endregion

    // region NBT

    @Override
    public void loadAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        super.loadAdditional(nbt, registries);
        // A saved node tag is read into the node, which getMainNode creates first if it does not
        // exist yet.
        if (nbt.contains("node")) {
            getMainNode().loadFromNBT(nbt);
        }

    }

    @Override
    public void saveAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        super.saveAdditional(nbt, registries);
        // Nothing is written when the node was never created.
        if (gridNode != null)
            gridNode.saveToNBT(nbt);
    }

    // endregion
}

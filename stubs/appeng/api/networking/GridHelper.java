// Stand-in for AE2: makes managed nodes. A node created in a level joins the grid of the first
// neighbour offering one, or starts its own; it is active while created and its grid has power.
package appeng.api.networking;

import appeng.api.AECapabilities;
import appeng.api.config.*;
import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.crafting.*;
import appeng.api.networking.energy.IEnergyService;
import appeng.api.networking.storage.IStorageService;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.MEStorage;
import appeng.api.util.AEColor;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.*;

public final class GridHelper {
	public static <T> IManagedGridNode createManagedNode(T owner, IGridNodeListener<? super T> listener) { return new ManagedNode<>(owner, listener); }

	private static final class ManagedNode<T> implements IManagedGridNode, IGridNode {
		private final T owner;
		private final IGridNodeListener<? super T> listener;
		private final Map<Class<?>, Object> services = new HashMap<>();
		private String tagName = "gridNode";
		private int owningPlayerId = -1;
		private Grid grid;

		ManagedNode(T owner, IGridNodeListener<? super T> listener) {
			this.owner = owner;
			this.listener = listener;
		}

		/**
		 * Joins the first neighbouring node's grid or starts a new one; unlike AE2, separate grids
		 * are never merged.
		 */
		@Override
		public void create(Level level, BlockPos pos) {
			for (Direction direction : Direction.values()) {
				IInWorldGridNodeHost host = level.getCapability(AECapabilities.IN_WORLD_GRID_NODE_HOST, pos.relative(direction), direction.getOpposite());
				IGridNode node = host == null ? null : host.getGridNode(direction.getOpposite());
				if (node != null && node.getGrid() instanceof Grid neighbourGrid) {
					grid = neighbourGrid;
					break;
				}
			}
			grid = grid == null ? new Grid() : grid;
			grid.nodes.add(this);
		}

		@Override
		public void destroy() {
			if (grid != null) {
				grid.nodes.remove(this);
				grid.crafting.patterns.remove(this);
				grid = null;
			}
		}

		@Override public IGridNode getNode() { return grid == null ? null : this; }

		@Override public IGrid getGrid() { return grid; }

		/**
		 * Power alone decides: channels and REQUIRE_CHANNEL are ignored, unlike AE2, where such a
		 * node also needs a channel.
		 */
		@Override public boolean isActive() { return grid != null && grid.energy.stored > 0; }

		@Override public int getOwningPlayerId() { return owningPlayerId; }

		@Override public <S> S getService(Class<S> serviceClass) { return serviceClass.cast(services.get(serviceClass)); }

		@Override
		public IManagedGridNode setTagName(String tagName) {
			this.tagName = tagName;
			return this;
		}

		@Override public IManagedGridNode setVisualRepresentation(ItemLike visual) { return this; }

		@Override public IManagedGridNode setGridColor(AEColor color) { return this; }

		@Override public IManagedGridNode setFlags(GridFlags... flags) { return this; }

		@Override
		public <S> IManagedGridNode addService(Class<S> serviceClass, S service) {
			services.put(serviceClass, service);
			return this;
		}

		/**
		 * Ignored, so there is no idle drain, unlike AE2, which charges this every tick.
		 */
		@Override public IManagedGridNode setIdlePowerUsage(double usagePerTick) { return this; }

		@Override public IManagedGridNode setInWorldNode(boolean inWorldNode) { return this; }

		@Override
		public IManagedGridNode setOwningPlayerId(int ownerPlayerId) {
			this.owningPlayerId = ownerPlayerId;
			listener.onSaveChanges(owner, this);
			return this;
		}

		@Override public void loadFromNBT(CompoundTag tag) { owningPlayerId = tag.getCompound(tagName).getInt("p"); }

		@Override
		public void saveToNBT(CompoundTag tag) {
			CompoundTag node = new CompoundTag();
			node.putInt("p", owningPlayerId);
			tag.put(tagName, node);
		}
	}

	private static final class Grid implements IGrid {
		final List<ManagedNode<?>> nodes = new ArrayList<>();
		final Energy energy = new Energy();
		final Crafting crafting = new Crafting();
		final Storage storage = new Storage();

		@Override public IEnergyService getEnergyService() { return energy; }

		@Override public IStorageService getStorageService() { return storage; }

		@Override public ICraftingService getCraftingService() { return crafting; }

		@SuppressWarnings({"unchecked", "rawtypes"})
		void powerChanged() {
			for (ManagedNode node : List.copyOf(nodes)) {
				node.listener.onStateChanged(node.owner, node, IGridNodeListener.State.POWER);
			}
		}

		final class Energy implements IEnergyService {
			double stored;

			@Override
			public double extractAEPower(double amount, Actionable mode, PowerMultiplier multiplier) {
				// The multiplier is ignored here, while AE2 scales the amount by it.
				double extracted = Math.min(stored, amount);
				if (mode == Actionable.MODULATE) {
					setStored(stored - extracted);
				}
				return extracted;
			}

			/**
			 * Accepts any amount and reports no overflow, unlike AE2, whose grid storage has a cap
			 * and returns the excess.
			 */
			@Override
			public double injectPower(double amount, Actionable mode) {
				if (mode == Actionable.MODULATE) {
					setStored(stored + amount);
				}
				return 0;
			}

			private void setStored(double value) {
				boolean wasPowered = stored > 0;
				stored = value;
				if (wasPowered != stored > 0) {
					powerChanged();
				}
			}
		}
	}

	private static final class Crafting implements ICraftingService {
		final Map<IGridNode, List<IPatternDetails>> patterns = new LinkedHashMap<>();

		@Override
		public void refreshNodeCraftingProvider(IGridNode node) {
			ICraftingProvider provider = node.getService(ICraftingProvider.class);
			patterns.put(node, provider == null ? List.of() : List.copyOf(provider.getAvailablePatterns()));
		}

		@Override public List<IPatternDetails> getPatterns() { return patterns.values().stream().flatMap(List::stream).toList(); }
	}

	/** Takes inserts up to its capacity, counted over all keys. */
	public static final class Storage implements IStorageService, MEStorage {
		public long capacity = Long.MAX_VALUE;
		private final KeyCounter stored = new KeyCounter();

		@Override public MEStorage getInventory() { return this; }

		@Override
		public long insert(appeng.api.stacks.AEKey what, long amount, Actionable mode, appeng.api.networking.security.IActionSource source) {
			long used = stored.values().stream().mapToLong(Long::longValue).sum();
			long inserted = Math.max(0, Math.min(amount, capacity - used));
			if (mode == Actionable.MODULATE && inserted > 0) {
				stored.add(what, inserted);
			}
			return inserted;
		}

		@Override public KeyCounter getAvailableStacks() { return stored; }
	}
}

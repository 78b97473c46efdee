// Stand-in for PackagedAuto.
package thelm.packagedauto.energy;

import net.minecraft.nbt.CompoundTag;
import thelm.packagedauto.block.entity.BaseBlockEntity;

public class EnergyStorage extends net.neoforged.neoforge.energy.EnergyStorage {
	private final BaseBlockEntity blockEntity;
	private int prevEnergy;

	public EnergyStorage(BaseBlockEntity blockEntity, int capacity) {
		super(capacity, capacity, capacity, 0);
		this.blockEntity = blockEntity;
	}

	public int getMaxReceive() { return maxReceive; }

	public void setEnergyStored(int energy) { this.energy = Math.max(0, Math.min(capacity, energy)); }

	public void updateIfChanged() {
		if (energy != prevEnergy) {
			prevEnergy = energy;
			blockEntity.setChanged();
		}
	}

	public void load(CompoundTag tag) { setEnergyStored(tag.getInt("Energy")); }

	public void save(CompoundTag tag) { tag.putInt("Energy", energy); }
}

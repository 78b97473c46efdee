// Stand-in for NeoForge.
package net.neoforged.neoforge.energy;

/**
 * This stub declares only these two methods, while NeoForge's interface also has receiveEnergy,
 * getEnergyStored, getMaxEnergyStored and canReceive.
 */
public interface IEnergyStorage {
	int extractEnergy(int toExtract, boolean simulate);

	boolean canExtract();
}

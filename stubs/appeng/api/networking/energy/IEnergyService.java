// Stand-in for AE2.
package appeng.api.networking.energy;

import appeng.api.config.*;

public interface IEnergyService {
	double extractAEPower(double amount, Actionable mode, PowerMultiplier multiplier);

	double injectPower(double amount, Actionable mode);
}

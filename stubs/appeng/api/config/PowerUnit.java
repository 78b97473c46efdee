// Stand-in for AE2.
package appeng.api.config;

public enum PowerUnit {
	AE(1.0), FE(0.5);

	private final double aeValue;

	PowerUnit(double aeValue) { this.aeValue = aeValue; }

	public double convertTo(PowerUnit target, double value) { return value * aeValue / target.aeValue; }
}

// Stand-in for AE2.
package appeng.api.config;

public enum PowerMultiplier {
	CONFIG
}

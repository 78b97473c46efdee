// Stand-in for AE2.
package appeng.api.util;

public enum AECableType {
	GLASS, SMART
}

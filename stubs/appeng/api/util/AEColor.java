// Stand-in for AE2.
package appeng.api.util;

public enum AEColor {
	TRANSPARENT
}

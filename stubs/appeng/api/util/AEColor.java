// Stand-in for AE2 (not served here): cable colours.
package appeng.api.util;

public enum AEColor {
    TRANSPARENT
}

// Stand-in for AE2 (not served here): how a cable looks where it meets a block.
package appeng.api.util;

public enum AECableType {
    NONE, GLASS, SMART
}

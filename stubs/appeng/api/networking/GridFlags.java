// Stand-in for AE2 (not served here): node flags.
package appeng.api.networking;

public enum GridFlags {
    REQUIRE_CHANNEL
}

// Stand-in for AE2.
package appeng.api.networking;

public enum GridFlags {
	REQUIRE_CHANNEL
}

// Stand-in for AE2 (not served here): how power costs are scaled.
package appeng.api.config;

public enum PowerMultiplier {
    ONE, CONFIG
}

// Stand-in for AE2 (not served here): who does a storage action.
package appeng.api.networking.security;

public interface IActionSource {
    static IActionSource ofMachine(IActionHost host) {
        return new IActionSource() {
        };
    }
}

// Stand-in for AE2 (not served here): a kind of thing stored, without amount.
package appeng.api.stacks;

public abstract class AEKey {
}

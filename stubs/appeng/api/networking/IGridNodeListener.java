// Stand-in for AE2 (not served here): told when a node's data or state changes.
package appeng.api.networking;

public interface IGridNodeListener<T> {
    void onSaveChanges(T nodeOwner, IGridNode node);

    default void onStateChanged(T nodeOwner, IGridNode node, State state) {
    }

    enum State {
        POWER, CHANNEL, GRID_BOOT
    }
}

// Stand-in for AE2 (not served here): one node of a grid.
package appeng.api.networking;

public interface IGridNode {
    IGrid getGrid();

    boolean isActive();

    int getOwningPlayerId();

    <T> T getService(Class<T> serviceClass);
}

// Stand-in for AE2.
package appeng.api.networking;

public interface IGridNode {
	IGrid getGrid();

	int getOwningPlayerId();

	<T> T getService(Class<T> serviceClass);
}

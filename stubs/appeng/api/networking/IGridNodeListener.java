// Stand-in for AE2.
package appeng.api.networking;

public interface IGridNodeListener<T> {
	void onSaveChanges(T nodeOwner, IGridNode node);

	default void onStateChanged(T nodeOwner, IGridNode node, State state) {
	}

	enum State {
		POWER, CHANNEL
	}
}

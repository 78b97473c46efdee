// Stand-in for AE2.
package appeng.api.networking.security;

import appeng.api.networking.IGridNode;

public interface IActionHost {
	IGridNode getActionableNode();
}

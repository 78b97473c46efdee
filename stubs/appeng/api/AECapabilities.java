// Stand-in for AE2.
package appeng.api;

import appeng.api.networking.IInWorldGridNodeHost;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.BlockCapability;

public final class AECapabilities {
	public static final BlockCapability<IInWorldGridNodeHost, Direction> IN_WORLD_GRID_NODE_HOST =
			BlockCapability.createSided(ResourceLocation.parse("ae2:inworld_gridnode_host"), IInWorldGridNodeHost.class);
}

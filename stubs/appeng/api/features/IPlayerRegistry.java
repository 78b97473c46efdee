// Stand-in for AE2.
package appeng.api.features;

import java.util.*;
import net.minecraft.world.level.Level;

public interface IPlayerRegistry {
	Map<UUID, Integer> IDS = new HashMap<>();

	static IPlayerRegistry getMapping(Level level) {
		return new IPlayerRegistry() {
		};
	}

	default int getPlayerId(UUID profileId) {
		synchronized (IDS) {
			return IDS.computeIfAbsent(profileId, id -> IDS.size());
		}
	}
}

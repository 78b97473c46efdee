// Stand-in for AE2 (not served here): gives each player UUID a number, in order of first use.
package appeng.api.features;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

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

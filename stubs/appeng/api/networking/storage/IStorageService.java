// Stand-in for AE2.
package appeng.api.networking.storage;

import appeng.api.storage.MEStorage;

public interface IStorageService {
	MEStorage getInventory();
}

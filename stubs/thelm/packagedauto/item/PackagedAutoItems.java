// Stand-in for PackagedAuto.
package thelm.packagedauto.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.*;

public final class PackagedAutoItems {
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("packagedauto");
	/**
	 * All three items are plain Items in this stub, whereas PackagedAuto registers its own item
	 * classes for packages and recipe holders.
	 */
	public static final DeferredItem<Item> PACKAGE = ITEMS.register("package", () -> new Item(new Item.Properties()));
	public static final DeferredItem<Item> VOLUME_PACKAGE = ITEMS.register("volume_package", () -> new Item(new Item.Properties()));
	public static final DeferredItem<Item> RECIPE_HOLDER = ITEMS.register("recipe_holder", () -> new Item(new Item.Properties().stacksTo(1)));
}

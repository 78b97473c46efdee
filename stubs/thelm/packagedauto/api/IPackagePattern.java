// Stand-in for PackagedAuto.
package thelm.packagedauto.api;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public interface IPackagePattern {
	int getIndex();

	List<ItemStack> getInputs();

	ItemStack getOutput();
}

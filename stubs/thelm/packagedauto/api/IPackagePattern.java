// Stand-in for PackagedAuto (not served here): the inputs that go into one package of a recipe.
package thelm.packagedauto.api;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IPackagePattern {
    IPackageRecipeInfo getRecipeInfo();

    int getIndex();

    List<ItemStack> getInputs();

    ItemStack getOutput();
}

// Stand-in for PackagedAuto (not served here): one encoder pattern, 81 input and 9 output slots;
// each change rebuilds the recipe from them with the selected type.
package thelm.packagedauto.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

import thelm.packagedauto.api.IPackageRecipeInfo;
import thelm.packagedauto.api.IPackageRecipeType;

public class EncoderPatternItemHandler extends ItemStackHandler {
    public IPackageRecipeType recipeType;
    public IPackageRecipeInfo recipeInfo;

    public EncoderPatternItemHandler(IPackageRecipeType recipeType) {
        super(90);
        this.recipeType = recipeType;
    }

    @Override
    protected void onContentsChanged(int slot) {
        List<ItemStack> inputs = new ArrayList<>();
        List<ItemStack> outputs = new ArrayList<>();
        for (int i = 0; i < getSlots(); i++) {
            if (!getStackInSlot(i).isEmpty()) {
                (i < 81 ? inputs : outputs).add(getStackInSlot(i));
            }
        }
        recipeInfo = recipeType == null ? null : recipeType.generateRecipeInfoFromStacks(inputs, outputs, null);
    }
}

/*
 * Holds a multiblock recipe's cleaned input and output stacks and splits the inputs into
 * nine-stack patterns that PackagedAuto turns into packages. Both codecs rebuild through the
 * constructor, so decoded infos get the same filtering as fresh ones. Validity, craftability,
 * equality and hashing all come from the two stack lists.
 */
package me.ixmetec.packagedmultiblock.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

import thelm.packagedauto.api.IPackagePattern;
import thelm.packagedauto.api.IPackageRecipeInfo;
import thelm.packagedauto.api.IPackageRecipeType;
import thelm.packagedauto.util.PackagePattern;

/**
 * The blocks a multiblock is built from and the item it stands for. Each run of nine inputs is one
 * pattern, so 12 inputs give the packages with index 0 and 1.
 */
public class MultiBlockPackageRecipeInfo implements IPackageRecipeInfo {
    /**
     * Decoding feeds the getters' already filtered lists back through the constructor, so a round
     * trip gives an info equal to the source, as PackagedAuto's recipe type test checks for both
     * codecs.
     */
    public static final MapCodec<MultiBlockPackageRecipeInfo> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            ItemStack.OPTIONAL_CODEC.listOf().fieldOf("inputs").forGetter(MultiBlockPackageRecipeInfo::getInputs),
            ItemStack.OPTIONAL_CODEC.listOf().fieldOf("outputs").forGetter(MultiBlockPackageRecipeInfo::getOutputs))
            .apply(instance, MultiBlockPackageRecipeInfo::new));
    public static final Codec<MultiBlockPackageRecipeInfo> CODEC = MAP_CODEC.codec();
    public static final StreamCodec<RegistryFriendlyByteBuf, MultiBlockPackageRecipeInfo> STREAM_CODEC = StreamCodec.composite(
            ItemStack.OPTIONAL_LIST_STREAM_CODEC, MultiBlockPackageRecipeInfo::getInputs,
            ItemStack.OPTIONAL_LIST_STREAM_CODEC, MultiBlockPackageRecipeInfo::getOutputs,
            MultiBlockPackageRecipeInfo::new);

    private final List<ItemStack> inputs;
    private final List<ItemStack> outputs;
    /**
     * Holds one PackagePattern per index, and each one refers back to this info.
     */
    private final List<IPackagePattern> patterns;

    /**
     * Empty stacks are dropped and the rest copied, keeping at most 81 inputs and one output.
     */
    public MultiBlockPackageRecipeInfo(List<ItemStack> inputs, List<ItemStack> outputs) {
        // Empty stacks are filtered before the limit, so they use up none of the allowed input
        // count. Copying keeps later changes to the caller's stacks out of this info.
        this.inputs = inputs.stream().filter(stack -> !stack.isEmpty()).limit(MultiBlockPackageRecipeType.INPUT_SLOT_COUNT).map(ItemStack::copy).toList();
        this.outputs = outputs.stream().filter(stack -> !stack.isEmpty()).limit(MultiBlockPackageRecipeType.RESULT_SLOT_COUNT).map(ItemStack::copy).toList();
        // This is ceiling division by nine: 12 inputs give (12 + 8) / 9 = 2 patterns, 9 give 1,
        // and none give 0, which is also the case where isValid is false.
        this.patterns = IntStream.range(0, (this.inputs.size() + 8) / 9).<IPackagePattern>mapToObj(index -> new PackagePattern(this, index)).toList();
    }

    @Override
    public IPackageRecipeType getRecipeType() {
        return MultiBlockPackageRecipeType.INSTANCE;
    }

    @Override
    public boolean isValid() {
        return !inputs.isEmpty();
    }

    @Override
    public boolean isCraftable() {
        return isValid();
    }

    @Override
    public List<ItemStack> getInputs() {
        return inputs;
    }

    @Override
    public List<ItemStack> getOutputs() {
        return outputs;
    }

    @Override
    public List<IPackagePattern> getPatterns() {
        return patterns;
    }

    /**
     * Packages from separately built infos must match, so equality goes by the stacks.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MultiBlockPackageRecipeInfo other
                && ItemStack.listMatches(inputs, other.inputs)
                && ItemStack.listMatches(outputs, other.outputs);
    }

    @Override
    public int hashCode() {
        // The hash combines the same two lists that equals compares, so infos that are equal by
        // their stacks share a hash and can serve as map keys.
        return 31 * ItemStack.hashStackList(inputs) + ItemStack.hashStackList(outputs);
    }
}

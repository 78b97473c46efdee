package me.ixmetec.packagedmultiblock;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import me.ixmetec.packagedmultiblock.blockentity.AEMultiBlockPackagerBlockEntity;
import me.ixmetec.packagedmultiblock.init.PMBBlocks;
import me.ixmetec.packagedmultiblock.init.PMBItems;
import me.ixmetec.packagedmultiblock.recipe.MultiBlockPackageRecipeType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import thelm.packagedauto.api.PackagedAutoApi;
import thelm.packagedauto.block.entity.PackagerBlockEntity;
import thelm.packagedauto.component.PackagedAutoDataComponents;
import thelm.packagedauto.item.PackagedAutoItems;

class BootTest {
    @Test
    void bootRegistersTheModAndAppliesTheMixins() {
        Level level = Boot.level();
        var packager = Boot.place(level, BlockPos.ZERO, Boot.player(level));
        assertInstanceOf(AEMultiBlockPackagerBlockEntity.class, packager);
        assertSame(MultiBlockPackageRecipeType.INSTANCE, PackagedAutoApi.instance().getRecipeType(MultiBlockPackageRecipeType.NAME));
        assertEquals("packagedmultiblock:package", BuiltInRegistries.ITEM.getKey(PMBItems.PACKAGE.get()).toString());
        // The eject mixin hands a multiblock package to the packager below instead of ejecting it.
        PackagerBlockEntity source = new PackagerBlockEntity(BlockPos.ZERO.offset(0, 1, 0), null);
        level.setBlockEntity(source);
        source.getItemHandler().setStackInSlot(9, Boot.recipe(3, Items.FURNACE).getPatterns().get(0).getOutput());
        source.tick();
        assertEquals(0, packager.getItemHandler().getStackInSlot(0).get(PackagedAutoDataComponents.PACKAGE_INDEX));
        assertTrue(packager.getItemHandler().getStackInSlot(0).is(PackagedAutoItems.PACKAGE));
        assertTrue(source.getItemHandler().getStackInSlot(9).isEmpty());
        assertNotNull(PMBBlocks.MULTIBLOCK_PACKAGER.get());
        assertEquals(List.of(), List.of());
    }
}

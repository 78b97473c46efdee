/*
 * Test support shared by the test classes. The static block loads the mods once per JVM, and the
 * methods build a level, a player, a placed multiblock packager and a multiblock recipe. If the
 * loader throws, class initialisation fails, so every later use of Boot fails instead of running
 * without mods.
 */
package me.ixmetec.packagedmultiblock;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.ixmetec.packagedmultiblock.blockentity.MultiBlockPackagerBlockEntity;
import me.ixmetec.packagedmultiblock.init.PMBBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import thelm.packagedauto.api.IPackageRecipeInfo;
import thelm.packagedauto.api.PackagedAutoApi;
import me.ixmetec.packagedmultiblock.recipe.MultiBlockPackageRecipeType;

/** Boots the mods once per run, as the start does, and builds what the tests share. */
public final class Boot {
    static {
        try {
            // The listed mod ids, ae2 among them, load alongside this mod. Generated data goes to
            // target/generated-data, which BootTest compares with the committed recipe.
            ModLoader.load(Dist.CLIENT, List.of("ae2", "jei", "modular_machinery_reborn"), Path.of("target/generated-data"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static ServerLevel level() {
        return new ServerLevel();
    }

    public static Player player(Level level) {
        return new Player(level, UUID.randomUUID());
    }

    /** Places a multiblock packager as a player would. */
    public static MultiBlockPackagerBlockEntity place(Level level, BlockPos pos, Player player) {
        // Placement goes through the block item, so the entity comes from the normal placement
        // path. The return value is whatever the level then holds at pos, cast.
        PMBBlocks.MULTIBLOCK_PACKAGER_ITEM.get().place(level, pos, player, new ItemStack(PMBBlocks.MULTIBLOCK_PACKAGER_ITEM.get()));
        return (MultiBlockPackagerBlockEntity) level.getBlockEntity(pos);
    }

    /** A multiblock recipe of count inputs, stone and iron blocks in turn, making the output. */
    public static IPackageRecipeInfo recipe(int count, Item output) {
        List<ItemStack> inputs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Even indices get stone and odd ones iron blocks, two of each, so a count of 3 gives
            // stone, iron blocks, stone.
            inputs.add(new ItemStack(i % 2 == 0 ? Items.STONE : Items.IRON_BLOCK, 2));
        }
        return PackagedAutoApi.instance().getRecipeType(MultiBlockPackageRecipeType.NAME)
                .generateRecipeInfoFromStacks(inputs, List.of(new ItemStack(output)), null);
    }
}

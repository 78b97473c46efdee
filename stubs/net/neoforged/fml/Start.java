// Stand-in for the game's start: boots the mods as NeoForge would, then shows a multiblock packager
// turning the packages of a multiblock recipe into one multiblock package. Settings: -Dmods (loaded
// besides packagedauto), -Ddist (CLIENT or DEDICATED_SERVER), -Ddata (a folder to generate data
// into).
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.*;
import me.ixmetec.packagedmultiblock.blockentity.MultiBlockPackagerBlockEntity;
import me.ixmetec.packagedmultiblock.init.PMBBlocks;
import me.ixmetec.packagedmultiblock.recipe.MultiBlockPackageRecipeType;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import thelm.packagedauto.api.*;
import thelm.packagedauto.component.PackagedAutoDataComponents;
import thelm.packagedauto.item.PackagedAutoItems;

public final class Start {
	/**
	 * Unlike the game's start, no game loop or window runs: after the boot it places one packager
	 * at the origin, fills its energy, inserts each package of a recipe built from twelve stacks
	 * and ticks the level until an output appears or 100 ticks pass.
	 */
	public static void main(String[] args) throws Exception {
		String mods = System.getProperty("mods", "ae2,jei,modular_machinery_reborn");
		String data = System.getProperty("data", "");
		ModLoader.load(Dist.valueOf(System.getProperty("dist", "CLIENT")), mods.isBlank() ? List.of() : List.of(mods.split(",")),
				data.isBlank() ? null : Path.of(data));

		ServerLevel level = new ServerLevel();
		Player player = new Player(level, UUID.randomUUID());
		BlockPos pos = BlockPos.ZERO;
		PMBBlocks.MULTIBLOCK_PACKAGER_ITEM.get().place(level, pos, player, new ItemStack(PMBBlocks.MULTIBLOCK_PACKAGER_ITEM.get()));
		MultiBlockPackagerBlockEntity packager = (MultiBlockPackagerBlockEntity) level.getBlockEntity(pos);
		System.out.println("Placed " + packager.getDisplayName().getString() + " (" + packager.getClass().getSimpleName() + ")");
		packager.getEnergyStorage().setEnergyStored(MultiBlockPackagerBlockEntity.energyCapacity);

		List<ItemStack> inputs = new ArrayList<>();
		for (int i = 0; i < 12; i++) {
			inputs.add(new ItemStack(i % 2 == 0 ? Items.STONE : Items.IRON_BLOCK, 4));
		}
		IPackageRecipeInfo recipe = PackagedAutoApi.instance().getRecipeType(MultiBlockPackageRecipeType.NAME)
				.generateRecipeInfoFromStacks(inputs, List.of(new ItemStack(Items.FURNACE)), level);
		ItemStack holder = PackagedAutoItems.RECIPE_HOLDER.toStack();
		holder.set(PackagedAutoDataComponents.RECIPE_LIST, List.of(recipe));
		packager.getItemHandler().setStackInSlot(MultiBlockPackagerBlockEntity.HOLDER_SLOT, holder);
		for (IPackagePattern pattern : recipe.getPatterns()) {
			System.out.println("Inserting package " + pattern.getIndex() + " of " + recipe.getPatterns().size());
			packager.insertInputPackage(pattern.getOutput(), false);
		}
		int ticks = 0;
		while (packager.getItemHandler().getStackInSlot(MultiBlockPackagerBlockEntity.OUTPUT_SLOT).isEmpty() && ticks < 100) {
			level.tick();
			ticks++;
		}
		ItemStack made = packager.getItemHandler().getStackInSlot(MultiBlockPackagerBlockEntity.OUTPUT_SLOT);
		System.out.println("After " + ticks + " ticks: " + made.getCount() + " x " + made.getHoverName().getString()
				+ ", energy left " + packager.getEnergyStorage().getEnergyStored() + " FE");
	}
}

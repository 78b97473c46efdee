package me.ixmetec.packagedmultiblock;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import me.ixmetec.packagedmultiblock.blockentity.MultiBlockPackagerBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;
import thelm.packagedauto.block.entity.PackagerBlockEntity;

/** Runs in its own JVM (the second surefire execution), booted without ae2, whose classes are then not there. */
class NoAppEngTest {
    @BeforeAll
    static void boot() throws Exception {
        ModLoader.load(Dist.CLIENT, List.of("jei"), null);
    }

    @Test
    void packagerWithoutAppEng() {
        var l = Boot.level();
        var b = Boot.place(l, BlockPos.ZERO, Boot.player(l));
        var pk = new PackagerBlockEntity(new BlockPos(0, 1, 0), null);
        l.setBlockEntity(pk);
        var ps = Boot.recipe(12, Items.FURNACE).getPatterns();
        // The packager's eject hands over the first package, the multiblock packager pulls the second.
        pk.getItemHandler().setStackInSlot(9, ps.get(0).getOutput());
        pk.tick();
        pk.getItemHandler().setStackInSlot(9, ps.get(1).getOutput());
        l.tick();
        assertEquals(MultiBlockPackagerBlockEntity.class, b.getClass());
        for (int i = 0; i < 2; i++) {
            assertTrue(ItemStack.matches(ps.get(i).getOutput(), b.getItemHandler().getStackInSlot(i)));
        }
    }
}

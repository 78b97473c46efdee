/*
 * Tests the multiblock packager block entity on a fresh level per test: its menu and screen, slot
 * rules, energy intake, and turning packages into a packaged output with a multiblock id. It also
 * covers finding holders nearby, pulling from neighbours, side access and save/load. Each test
 * starts full of energy with a twelve-input recipe r whose first package is p.
 */
package me.ixmetec.packagedmultiblock;

import static es.degrassi.mmreborn.ModularMachineryReborn.MACHINES_BLOCK;
import static me.ixmetec.packagedmultiblock.init.PMBDataComponents.*;
import static net.minecraft.core.BlockPos.ZERO;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;
import static thelm.packagedauto.component.PackagedAutoDataComponents.*;

import appeng.api.config.Actionable;
import java.util.List;
import me.ixmetec.packagedmultiblock.blockentity.*;
import me.ixmetec.packagedmultiblock.item.PMBPackageItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.energy.EnergyStorage;
import org.junit.jupiter.api.Test;
import thelm.packagedauto.api.IPackageRecipeInfo;
import thelm.packagedauto.block.entity.*;
import thelm.packagedauto.integration.appeng.blockentity.AEPackagerBlockEntity;
import thelm.packagedauto.inventory.*;
import thelm.packagedauto.item.PackagedAutoItems;

class PackagerTest {
    Level l = Boot.level();
    MultiBlockPackagerBlockEntity b = Boot.place(l, ZERO, Boot.player(l));
    BaseItemHandler<?> h = b.getItemHandler();
    IPackageRecipeInfo r = Boot.recipe(12, FURNACE);
    ItemStack p = r.getPatterns().get(0).getOutput();
    BlockPos up = new BlockPos(0, 1, 0);

    ItemStack hold(IPackageRecipeInfo... rs) {
        var s = PackagedAutoItems.RECIPE_HOLDER.toStack();
        s.set(RECIPE_LIST, List.of(rs));
        return s;
    }

    <T extends BaseBlockEntity> T put(T t) {
        l.setBlockEntity(t);
        return t;
    }

    {
        // This instance initializer runs for each test after the fields, filling the 5000 buffer.
        b.getEnergyStorage().setEnergyStored(5000);
    }

    /**
     * Inserts every pattern's package of each recipe, ticks n times and takes up to nine from
     * output slot 9.
     */
    ItemStack run(int n, IPackageRecipeInfo... rs) {
        for (var rc : rs) {
            rc.getPatterns().forEach(q -> b.insertInputPackage(q.getOutput(), false));
        }
        for (int i = 0; i < n; i++) {
            l.tick();
        }
        return h.extractItem(9, 9, false);
    }

    @Test
    void menu() {
        var pl = Boot.player(l);
        b.getEnergyStorage().setEnergyStored(2500);
        b.setRemainingProgress(200);
        l.getBlockState(ZERO).useWithoutItem(l, pl, ZERO);
        // Nine inputs, the output, holder and charge slots make 12, plus 36 player slots, for 48.
        assertEquals(48, pl.containerMenu.slots.size());
        var g = new GuiGraphics();
        // The mouse over the energy bar.
        Minecraft.getInstance().screen.render(g, 140, 67, 0);
        for (var x : List.of("0,0 size 176x166", "13x16", "36 size 12x20", "'Multiblock Packager'", "'Inventory'", "'2500 / 5000 FE'")) {
            assertTrue(g.drawn.toString().contains(x), x);
        }
    }

    @Test
    void slots() {
        // The holder slot takes a holder with a recipe, or a package. An empty holder, a
        // makePackage package, a holder in an input slot and anything in slot 9 are refused.
        assertTrue(h.isItemValid(10, hold(r)) && h.isItemValid(10, p) && h.isItemValid(0, p));
        assertFalse(h.isItemValid(10, hold()) || h.isItemValid(0, PMBPackageItem.makePackage(r, 0, null))
                || h.isItemValid(0, hold(r)) || h.isItemValid(9, p));
    }

    @Test
    void energy() {
        var bat = new EnergyStorage(1000, 1000, 1000, 200);
        new RegisterCapabilitiesEvent().registerItem(Capabilities.EnergyStorage.ITEM, (s, c) -> bat, IRON_INGOT);
        put(new PackagerBlockEntity(up, null)).getEnergyStorage().setEnergyStored(300);
        b.getEnergyStorage().setEnergyStored(0);
        h.insertItem(11, new ItemStack(IRON_INGOT), false);
        l.tick();
        // The battery gives its 200 and the packager above its 300, so one tick reaches 500.
        assertEquals(500, b.getEnergyStorage().getEnergyStored());
    }

    @Test
    void conversion() {
        var id = ResourceLocation.parse("t:m");
        MACHINES_BLOCK.put(id, ((BlockItem) FURNACE).getBlock());
        h.setStackInSlot(10, hold(r));
        // Both packages of r are in, but three ticks do not finish. The fourth yields one package
        // with the furnace machine's id, costing 500 energy.
        assertTrue(run(3, r).isEmpty());
        var o = run(1);
        MACHINES_BLOCK.remove(id);
        assertEquals(List.of(1, r, 0, id, 4500), List.of(o.getCount(), o.get(RECIPE), o.get(PACKAGE_INDEX),
                o.get(MULTIBLOCK_ID.get()), b.getEnergyStorage().getEnergyStored()));
        b.insertInputPackage(p, false);
        // A single pattern out of r's two never completes.
        assertTrue(run(9).isEmpty());
    }

    @Test
    void holders() {
        var r2 = Boot.recipe(3, STONE);
        put(new PackagerBlockEntity(new BlockPos(1, 1, 1), null)).getItemHandler().setStackInSlot(10, hold(r));
        put(new PackagerExtensionBlockEntity(new BlockPos(-1, 0, 0), null)).listStackItemHandler.setStackInSlot(0, hold(r2));
        // Each recipe is taken from whichever holder lists it: the packager above diagonally, or
        // the extension to the west.
        assertEquals(r, run(5, r).get(RECIPE));
        assertEquals(r2, run(5, r2).get(RECIPE));
    }

    @Test
    void pull() {
        var pk = put(new PackagerBlockEntity(up, null));
        var ae = put(new AEPackagerBlockEntity(new BlockPos(0, -1, 0), null));
        ae.getMainNode().create(l, ae.getBlockPos());
        ae.getMainNode().getGrid().getEnergyService().injectPower(9, Actionable.MODULATE);
        pk.getItemHandler().setStackInSlot(9, p);
        ae.getItemHandler().setStackInSlot(9, p);
        l.tick();
        // The plain packager's package is pulled in one tick, while the powered AE packager's is
        // left alone.
        assertTrue(ItemStack.matches(p, h.getStackInSlot(0)) && pk.getItemHandler().getStackInSlot(9).isEmpty());
        assertSame(p, ae.getItemHandler().getStackInSlot(9));
        // Placed beside a powered AE packager, it joins that grid.
        assertSame(ae.getMainNode().getGrid(), ((AEMultiBlockPackagerBlockEntity) b).getMainNode().getGrid());
    }

    @Test
    void sides() {
        h.setStackInSlot(0, p);
        h.setStackInSlot(9, p);
        for (var d : Direction.values()) {
            var c = l.getCapability(Capabilities.ItemHandler.BLOCK, ZERO, d);
            // From every side there are 10 slots: inputs accept packages but give nothing out, and
            // output slot 9 gives items but accepts none.
            assertTrue(c.getSlots() == 10 && c.insertItem(8, p, true).isEmpty() && c.extractItem(0, 1, true).isEmpty());
            assertFalse(c.insertItem(9, p, true).isEmpty() || c.extractItem(9, 1, true).isEmpty());
        }
    }

    @Test
    void saveLoad() {
        h.setStackInSlot(9, p);
        var f = new MultiBlockPackagerBlockEntity(ZERO, null);
        f.loadWithComponents(b.saveWithoutMetadata(null), null);
        // Contents and energy carry over into a fresh entity through save and load.
        assertTrue(ItemStack.matches(p, f.getItemHandler().getStackInSlot(9)));
        assertEquals(5000, f.getEnergyStorage().getEnergyStored());
    }
}

/*
 * Exercises the AE2 side of the multiblock packager on one shared level. It covers publishing
 * holder recipes as grid patterns, accepting pushed patterns and exporting finished packages into
 * grid storage, and node save data. It also covers the packaging provider's pattern list, the
 * pattern decoder, and moving packages to an adjacent packager. Tests place their blocks at
 * separate x positions so they stay apart.
 */
package me.ixmetec.packagedmultiblock;

import static appeng.api.config.Actionable.MODULATE;
import static org.junit.jupiter.api.Assertions.*;
import static thelm.packagedauto.component.PackagedAutoDataComponents.*;

import appeng.api.features.IPlayerRegistry;
import appeng.api.networking.*;
import appeng.api.stacks.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.function.Predicate;
import me.ixmetec.packagedmultiblock.blockentity.*;
import me.ixmetec.packagedmultiblock.integration.appeng.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import thelm.packagedauto.api.*;
import thelm.packagedauto.integration.appeng.blockentity.*;
import thelm.packagedauto.integration.appeng.recipe.*;
import thelm.packagedauto.item.PackagedAutoItems;
import thelm.packagedauto.util.PackagePattern;

class AppEngTest {
    static final Level L = Boot.level();
    static final Player P = Boot.player(L);
    static final IPackageRecipeInfo R = Boot.recipe(3, Items.FURNACE);

    /**
     * Places two multiblock packagers side by side, with a tick in between, and casts the second
     * to the AE variant. It then puts a holder listing rs into its slot 10 and ticks again before
     * the caller reads the grid.
     */
    static AEMultiBlockPackagerBlockEntity setup(int x, IPackageRecipeInfo... rs) {
        Boot.place(L, new BlockPos(x, 0, 0), P);
        L.tick();
        var b = (AEMultiBlockPackagerBlockEntity) Boot.place(L, new BlockPos(x + 1, 0, 0), P);
        var h = PackagedAutoItems.RECIPE_HOLDER.toStack();
        h.set(RECIPE_LIST, List.of(rs));
        b.getItemHandler().setStackInSlot(10, h);
        L.tick();
        return b;
    }

    static void power(IGrid g, double e) {
        g.getEnergyService().injectPower(e, MODULATE);
    }

    // A valid recipe of a nameless type, one pattern without inputs.
    static final IPackageRecipeInfo O = (IPackageRecipeInfo) Proxy.newProxyInstance(Boot.class.getClassLoader(),
            new Class<?>[] {IPackageRecipeInfo.class, IPackageRecipeType.class}, (o, m, a) -> switch (m.getName()) {
            // The proxy serves as its own recipe type, and every unlisted method, such as isValid,
            // answers true.
            case "getRecipeType" -> o;
            case "getName" -> null;
            case "getPatterns" -> List.of(new PackagePattern((IPackageRecipeInfo) o, 0));
            case "getInputs", "getExtraPatterns" -> List.of();
            default -> true;
        });

    /**
     * This gives a three-letter tag from the class name, so a list of details can be compared as
     * one string.
     */
    static String kind(Object d) {
        return d.getClass().getSimpleName().substring(0, 3);
    }

    static String kinds(AEPackagingProviderBlockEntity v) {
        return v.getAvailablePatterns().stream().map(AppEngTest::kind).reduce("", String::concat);
    }

    /**
     * Stamps the pattern type on the first pattern's package and reports which details class the
     * decoder builds from it.
     */
    static String decode(IPackageRecipeInfo r, PatternType t) {
        var k = r.getPatterns().get(0).getOutput();
        k.set(PATTERN_TYPE, t);
        return kind(PackagePatternDetailsDecoder.INSTANCE.decodePattern(k, L));
    }

    @Test
    void packager() {
        var b = setup(0, R, R);
        var g = b.getMainNode().getGrid();
        var c = g.getCraftingService();
        var d = new PMBRecipeCraftingPatternDetails(R, L);
        // With no power, nothing is published and pushPattern refuses.
        assertEquals(List.of(), c.getPatterns());
        assertFalse(b.pushPattern(d, null));
        power(g, 1e6);
        assertEquals(List.of(d, d), c.getPatterns());
        assertEquals(IPlayerRegistry.getMapping(L).getPlayerId(P.getUUID()), b.getActionableNode().getOwningPlayerId());
        // The first push is taken and the second refused while it runs; twelve ticks then finish
        // it and export one package into grid storage.
        assertTrue(b.pushPattern(d, null));
        assertFalse(b.pushPattern(d, null));
        for (int i = 0; i < 12; i++) L.tick();
        assertEquals(Map.of(AEItemKey.of(d.getOutputPackage()), 1L), g.getStorageService().getInventory().getAvailableStacks());
        assertFalse(b.pushPattern(new RecipeCraftingPatternDetails(R, null), null));
        // Room for one more of three.
        ((GridHelper.Storage) g.getStorageService()).capacity = 2;
        b.getItemHandler().setStackInSlot(9, d.getOutputPackage().copyWithCount(3));
        for (int i = 0; i < 4; i++) L.tick();
        assertEquals(2, b.getItemHandler().getStackInSlot(9).getCount());
        // A copy loaded from the saved tag must save identical node data, compared by string form.
        var f = new AEMultiBlockPackagerBlockEntity(null, null);
        f.loadWithComponents(b.saveWithoutMetadata(null), null);
        assertEquals("" + b.saveWithoutMetadata(null).get("node"), "" + f.saveWithoutMetadata(null).get("node"));
        // A holder change republishes.
        b.getItemHandler().setStackInSlot(10, ItemStack.EMPTY);
        assertEquals(List.of(), c.getPatterns());
    }

    @Test
    void provider() {
        var v = new AEPackagingProviderBlockEntity(new BlockPos(0, 9, 0), null);
        L.setBlockEntity(v);
        v.getMainNode().create(L, v.getBlockPos());
        var g = v.getMainNode().getGrid();
        power(g, 1);
        // Each string lists the details by class in order. R placed before O moves the package
        // details first, turning provideDirect off drops the direct details, and draining the
        // power empties the list.
        v.recipeList = List.of(O);
        assertEquals("DirPacRec", kinds(v));
        v.recipeList = List.of(R, O);
        assertEquals("PacDirRec", kinds(v));
        v.provideDirect = false;
        assertEquals("PacRec", kinds(v));
        power(g, -1);
        assertEquals("", kinds(v));
    }

    @Test
    void decoder() {
        // R decodes to this mod's details, the nameless O falls back to PackagedAuto's recipe
        // details, and a package stamp gives package details.
        assertEquals("PMB", decode(R, PatternType.RECIPE));
        assertEquals("Rec", decode(O, PatternType.RECIPE));
        assertEquals("Pac", decode(R, PatternType.PACKAGE));
    }

    @Test
    void transfer() {
        // The two setups form separate grids, and the target at x 22 is next to b at x 21. The
        // move fails unpowered and fails on the other grid, then succeeds and leaves b busy.
        var b = setup(20, R);
        var o = setup(30, R).getMainNode().getGrid();
        var g = b.getMainNode().getGrid();
        var s = List.of(R.getPatterns().get(0).getOutput());
        Predicate<IGrid> m = e -> PMBPackageTransferHelper.movePackagesToAdjacentMultiBlockPackager(L, new BlockPos(22, 0, 0), e, R, s, s.get(0));
        assertFalse(m.test(g));
        power(g, 1);
        assertFalse(m.test(o));
        assertTrue(m.test(g));
        assertTrue(b.isBusy());
    }
}

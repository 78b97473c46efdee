/*
 * Checks the multiblock recipe type as PackagedAuto and JEI see it, and the behaviour this mod
 * adds to PackagedAuto's encoder screen and to packager ejection. enc drives a real encoder screen
 * plus a JEI transfer and returns a four-part summary. eject sets up a packager kind next to a
 * multiblock packager, with a plain packager below, and reports where the ejected stack ended up.
 */
package me.ixmetec.packagedmultiblock;

import static me.ixmetec.packagedmultiblock.recipe.MultiBlockPackageRecipeInfo.*;
import static mezz.jei.api.recipe.RecipeIngredientRole.*;
import static net.minecraft.world.item.Items.*;
import static net.neoforged.neoforge.network.PacketDistributor.SENT_TO_SERVER;
import static org.junit.jupiter.api.Assertions.*;
import static thelm.packagedauto.component.PackagedAutoDataComponents.*;
import static thelm.packagedauto.item.PackagedAutoItems.*;

import com.mojang.serialization.JavaOps;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.stream.*;
import me.ixmetec.packagedmultiblock.recipe.*;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.recipe.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;
import thelm.packagedauto.api.*;
import thelm.packagedauto.block.entity.*;
import thelm.packagedauto.client.screen.*;
import thelm.packagedauto.integration.appeng.blockentity.*;
import thelm.packagedauto.integration.jei.*;
import thelm.packagedauto.inventory.*;
import thelm.packagedauto.menu.*;

class PackagedAutoTest {
    static { Boot.level(); }
    static final IPackageRecipeType MB = MultiBlockPackageRecipeType.INSTANCE;
    // The multiblock type under another name.
    static final IPackageRecipeType O = (IPackageRecipeType) Proxy.newProxyInstance(V.class.getClassLoader(), new Class<?>[] {IPackageRecipeType.class},
            (p, m, a) -> m.getName().equals("getName") ? PACKAGE.getId() : m.invoke(MB, a));

    /**
     * A minimal slot view: a role and one ingredient, with no displayed ingredient.
     */
    record V(RecipeIngredientRole getRole, Object o) implements IRecipeSlotView {
        public Stream<ITypedIngredient<?>> getAllIngredients() { return Stream.of(() -> o); }
        public Optional<ITypedIngredient<?>> getDisplayedIngredient() { return Optional.empty(); }
    }

    static ItemStack st(Item i, int n) { return new ItemStack(i, n); }

    // Count left of 16 put in the slot, another screen opened on a left click, JEI transfer of v errs, sent.
    static String enc(IPackageRecipeType t, int slot, boolean shift, IRecipeSlotView... v) {
        var mc = Minecraft.getInstance();
        var s = new EncoderScreen(new EncoderMenu(0, null, new EncoderPatternItemHandler(t)), null, null);
        var l = s.menu.slots.get(slot);
        l.set(st(STONE, 16));
        mc.setScreen(s);
        mc.shiftKeyDown = shift;
        s.mouseClicked(s.getGuiLeft() + l.x, s.getGuiTop() + l.y, 0);
        // Packets from the click are cleared, so the summary holds only what the transfer sends.
        SENT_TO_SERVER.clear();
        var r = new EncoderTransferHandler(() -> () -> null).transferRecipe(s.menu, null, () -> List.of(v), null, false, true);
        return l.getItem().getCount() + " " + (mc.screen != s) + " " + (r != null) + " " + SENT_TO_SERVER;
    }

    // Packager kind k ejects s; counts that reach the multiblock packager x east and the packager below
    // (offered it first and taking anything).
    static String eject(int k, int x, ItemStack s, boolean on) {
        var l = Boot.level();
        var p = BlockPos.ZERO;
        var d = new PackagerBlockEntity(p.offset(0, -1, 0), null);
        // k picks among a packager, an AE packager, an extension and an AE extension, all at the
        // origin.
        var e = List.of(new PackagerBlockEntity(p, null), new AEPackagerBlockEntity(p, null), new PackagerExtensionBlockEntity(p, null), new AEPackagerExtensionBlockEntity(p, null)).get(k);
        var m = Boot.place(l, p.offset(x, 0, 0), Boot.player(l));
        l.setBlockEntity(d);
        l.setBlockEntity(e);
        e.getItemHandler().setStackInSlot(9, s);
        // The tests use this only with k = 1; it gives the AE packager a powered grid node.
        if (on) {
            var n = ((AEPackagerBlockEntity) e).getMainNode();
            n.create(l, p);
            n.getGrid().getEnergyService().injectPower(1, appeng.api.config.Actionable.MODULATE);
        }
        e.tick();
        return m.getItemHandler().getStackInSlot(0).getCount() + " " + d.getItemHandler().getStackInSlot(0).getCount();
    }

    static ItemStack pkg() { return Boot.recipe(3, FURNACE).getPatterns().get(0).getOutput(); }

    @Test
    void recipeType() {
        // Through PackagedAuto's type by name: stone and iron blocks in turn.
        var i = (MultiBlockPackageRecipeInfo) Boot.recipe(12, FURNACE);
        // Twelve inputs give two patterns, and index 11 is odd, so it holds an iron block.
        assertTrue(i.isValid() && i.isCraftable() && i.getPatterns().size() == 2 && i.getInputs().get(11).is(IRON_BLOCK) && i.getOutputs().get(0).is(FURNACE));
        for (int n = 0; n < 2; n++) {
            var o = i.getPatterns().get(n).getOutput();
            // Each pattern's package refers to this very info and carries its own index.
            assertTrue(o.is(PACKAGE) && o.get(RECIPE) == i && o.get(PACKAGE_INDEX) == n);
        }
        var b = new RegistryFriendlyByteBuf(RegistryAccess.EMPTY);
        STREAM_CODEC.encode(b, i);
        assertEquals(i, STREAM_CODEC.decode(b));
        // CODEC is MAP_CODEC.codec(): both.
        assertEquals(i, CODEC.parse(JavaOps.INSTANCE, CODEC.encodeStart(JavaOps.INSTANCE, i).getOrThrow()).getOrThrow());
    }

    @Test
    void recipeTypeRules() {
        // With only empty inputs, the info keeps none and is invalid.
        assertFalse(MB.generateRecipeInfoFromStacks(List.of(ItemStack.EMPTY), List.of(st(FURNACE, 1)), null).isValid());
        List<IRecipeSlotView> v = new ArrayList<>(List.of(new V(OUTPUT, st(FURNACE, 4)), new V(OUTPUT, st(STONE, 1)), new V(INPUT, st(STONE, 2))));
        // Non-items: volume packages.
        IntStream.range(0, 90).forEach(n -> v.add(new V(INPUT, n)));
        v.add(new V(INPUT, st(STONE, 3)));
        var m = MB.getRecipeTransferMap(new RecipeSlotsViewWrapper(null, () -> v));
        // Stone 2 and stone 3 merge into 5 in slot 0, and each number becomes a volume package in
        // the next slot, so slot 80 holds 79 and the rest are cut. Only the first output is kept,
        // at count 1, in slot 81.
        assertEquals("82 5 minecraft:stone 1 minecraft:furnace", m.size() + " " + m.get(0) + " " + m.get(81));
        assertTrue(m.get(80).is(VOLUME_PACKAGE) && m.get(80).get(VOLUME_PACKAGE_STACK).equals(79));
    }

    @Test
    void encoderMixins() {
        // A plain click on output slot 81 leaves one stone and opens no screen. The transfer
        // succeeds, and one packet sends a stone and a furnace.
        assertEquals("1 false false [SetRecipePacket[map={0=>1 minecraft:stone, 81=>1 minecraft:furnace}]]", enc(MB, 81, false, new V(INPUT, st(STONE, 1)), new V(OUTPUT, st(FURNACE, 4))));
    }

    @Test
    void encoderLeavesOthers() {
        // Any other slot, a shift-click, or a transfer with no inputs or for a type with another
        // name opens a screen or errs, and sends nothing.
        assertEquals("16 true true []", enc(MB, 80, false));
        assertEquals("1 true true []", enc(MB, 81, true));
        // PackagedAuto refuses types listing no JEI categories.
        assertEquals("16 true true []", enc(O, 81, false, new V(INPUT, st(STONE, 1))));
    }

    @Test
    void ejectMixins() {
        for (int k = 0; k < 4; k++) {
            // For every packager kind, a multiblock package goes to the adjacent multiblock
            // packager, not to the packager below.
            assertEquals("1 0", eject(k, 1, pkg(), false));
        }
    }

    @Test
    void ejectLeavesOthers() {
        for (int k = 0; k < 4; k++) {
            // Ordinary items, and packages when the multiblock packager is two blocks away, go to
            // the packager below.
            assertEquals("0 1", eject(k, 1, st(STONE, 1), false));
            assertEquals("0 1", eject(k, 2, pkg(), false));
        }
        // With a powered grid, the AE packager keeps the package, so neither neighbour gets it.
        assertEquals("0 0", eject(1, 1, pkg(), true));
    }
}

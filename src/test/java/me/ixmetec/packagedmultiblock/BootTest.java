/*
 * Checks the start-up wiring and the package item: registry entries and creative tab contents, the
 * common setup warning, the AE grid-host capability with and without ae2, and client screen
 * registration. It also covers the package's tooltip, serialization, rendering and right-click
 * unpacking, multiblock ids taken from Modular Machinery Reborn, and that generated data matches
 * the committed recipe.
 */
package me.ixmetec.packagedmultiblock;

import static appeng.api.AECapabilities.IN_WORLD_GRID_NODE_HOST;
import static es.degrassi.mmreborn.ModularMachineryReborn.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import me.ixmetec.packagedmultiblock.init.*;
import me.ixmetec.packagedmultiblock.integration.appeng.PMBRecipeCraftingPatternDetails;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.*;
import org.junit.jupiter.api.Test;

class BootTest {
    static final Level L = Boot.level();
    static final Item PKG = PMBItems.PACKAGE.get();
    static final Set<String> MODS = ModList.get().mods;

    /**
     * Returns the package for the first pattern of a three-input recipe that makes out.
     */
    static ItemStack pkg(Item out) {
        return new PMBRecipeCraftingPatternDetails(Boot.recipe(3, out), L).getOutputPackage();
    }

    @Test
    void bootAndClient() {
        // Lists registry paths in this mod's namespace in registry order, with B standing for
        // multiblock_packager.
        assertEquals("[display_stack, multiblock_id, B, B, package, B, B]".replace("B", "multiblock_packager"), net.minecraft.core.registries.BuiltInRegistries.REGISTRIES
                .stream().flatMap(r -> r.keySet().stream()).filter(i -> i.getNamespace().equals("packagedmultiblock")).map(i -> i.getPath()).toList().toString());
        assertEquals("[[], [1 packagedmultiblock:multiblock_packager, 1 packagedmultiblock:package]]", ModLoader.TAB_CONTENTS.values().toString());
        var err = System.err;
        var o = new ByteArrayOutputStream();
        System.setErr(new PrintStream(o));
        // stderr is captured during common setup, and the captured output must contain a warning.
        ModLoader.modBus.post(new net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent()).runEnqueuedWork();
        System.setErr(err);
        assertTrue(o.toString().contains("WARN"));
        var z = net.minecraft.core.BlockPos.ZERO;
        // With ae2 loaded, the placed entity is itself the grid node host.
        assertSame(Boot.place(L, z, null), L.getCapability(IN_WORLD_GRID_NODE_HOST, z, null));
        // Removing ae2 from the shared mod set makes placement create the plain entity with no
        // capability. The finally block puts it back for the other tests.
        MODS.remove("ae2");
        try {
            var l = Boot.level();
            assertEquals("MultiBlockPackagerBlockEntity", Boot.place(l, z, null).getClass().getSimpleName());
            assertNull(l.getCapability(IN_WORLD_GRID_NODE_HOST, z, null));
        } finally {
            MODS.add("ae2");
        }
        assertNotNull(net.minecraft.client.gui.screens.MenuScreens.SCREENS.get(PMBMenus.MULTIBLOCK_PACKAGER.get()));
        assertEquals("[CLIENT]", Arrays.toString(me.ixmetec.packagedmultiblock.client.PMBClientEvents.class
                .getAnnotation(net.neoforged.fml.common.EventBusSubscriber.class).value()));
    }

    @Test
    void pmbPackage() {
        var s = pkg(FURNACE);
        var tip = new ArrayList<>(List.of(s.getHoverName()));
        PKG.appendHoverText(s, null, (List) tip, null);
        // The tooltip gives the package name, then what it builds.
        assertEquals("[Multiblock Package: Furnace, Builds: Furnace]", tip.toString());
        var b = new ItemStack(PKG);
        var n = s.copy();
        n.set(PMBDataComponents.DISPLAY_STACK.get(), new PMBDataComponents.DisplayStack(b));
        // Decoded from save and from the network, equal packages stack
        var buf = new net.minecraft.network.RegistryFriendlyByteBuf(null);
        ItemStack.STREAM_CODEC.encode(buf, n);
        assertTrue(ItemStack.isSameItemSameComponents(ItemStack.CODEC.read(ItemStack.CODEC.write(n)), ItemStack.STREAM_CODEC.decode(buf)));
        var d = net.minecraft.client.Minecraft.getInstance().getItemRenderer().drawn;
        d.clear();
        List.of(s, b, n).forEach(x -> net.neoforged.neoforge.client.extensions.common.IClientItemExtensions.of(x).getCustomRenderer()
                .renderByItem(x, null, new com.mojang.blaze3d.vertex.PoseStack(), null, 0, 0));
        var P = "packagedauto:package";
        // The renderer draws the recipe output for s, and the base package model both for the bare
        // package and for n with its display stack.
        assertEquals(List.of("minecraft:furnace", P, P), d.stream().map(x -> x.split(" ")[1]).toList());
        var g = new net.minecraft.client.gui.GuiGraphics();
        g.renderItemDecorations(null, s, 0, 0);
        assertEquals("[item 1 " + P + " at 8.0,0.0 z 16.0 scale 0.5]", g.drawn.toString());
        var p = Boot.player(L);
        var inv = p.getInventory().items;
        // Every slot except 0 is full, so only one kind of unpacked item can go into the
        // inventory.
        Collections.fill(inv, new ItemStack(IRON_INGOT, 64));
        inv.set(0, ItemStack.EMPTY);
        s.setCount(4);
        // Not sneaking, no recipe, unpacked: 4 stone fit, 2 iron blocks drop
        for (var x : List.of(s, b, s)) {
            p.setItemInHand(MAIN_HAND, x);
            // The plain use of s and the use of the bare package b leave their counts unchanged.
            // Once sneaking, using s costs one, leaving 3 of 4.
            assertEquals(x.getCount() - (p.isShiftKeyDown() && x == s ? 1 : 0), PKG.use(L, p, MAIN_HAND).getObject().getCount());
            p.setShiftKeyDown(true);
        }
        assertEquals("4 minecraft:stone", inv.get(0).toString());
        assertEquals("2 minecraft:iron_block", ((ItemEntity) L.entities.get(0)).getItem().toString());
    }

    @Test
    void modularMachinery() {
        var m = PMBDataComponents.MULTIBLOCK_ID.get();
        try {
            MACHINES_BLOCK.put(ResourceLocation.parse("mm:a"), ((BlockItem) FURNACE).getBlock());
            // Inputs: 2 stone, 2 iron blocks, 2 stone
            MACHINES.put(ResourceLocation.parse("mm:c"), new Machine(List.of(List.of(new ItemStack(STONE, 4)), List.of(new ItemStack(IRON_BLOCK, 2)))));
            // The furnace package takes the id of the machine whose block is the furnace. The iron
            // ingot package takes mm:c, whose parts match its stone and iron block inputs.
            assertEquals("[mm:a, mm:c]", List.of(pkg(FURNACE).get(m), pkg(IRON_INGOT).get(m)).toString());
            MODS.remove("modular_machinery_reborn");
            // With the mod gone from the list, no id is set.
            assertNull(pkg(FURNACE).get(m));
        } finally {
            // The shared mod set and machine maps are restored whatever the outcome.
            MODS.add("modular_machinery_reborn");
            MACHINES.clear();
            MACHINES_BLOCK.clear();
        }
    }

    @Test
    void dataGeneration() throws Exception {
        var f = "data/packagedmultiblock/recipe/multiblock_packager.json";
        // Files.mismatch returns -1 only for identical content, so data generation must reproduce
        // the committed recipe byte for byte.
        assertEquals(-1, Files.mismatch(Path.of("target/generated-data", f), Path.of("src/main/resources", f)));
    }
}

/*
 * Registers the mod's client-only hooks on the mod event bus: a custom item renderer and a badge
 * decorator for the PMB package item, and the screen opened for the multiblock packager menu. The
 * handlers share no data except the cached renderer. That renderer is built on its first request
 * and then reused.
 */
package me.ixmetec.packagedmultiblock.client;

import me.ixmetec.packagedmultiblock.client.screen.MultiBlockPackagerScreen;
import me.ixmetec.packagedmultiblock.init.PMBItems;
import me.ixmetec.packagedmultiblock.init.PMBMenus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterItemDecorationsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@EventBusSubscriber(modid = "packagedmultiblock", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class PMBClientEvents {
    /**
     * Null until the first getCustomRenderer call, then the single renderer instance shared by
     * every package stack.
     */
    private static BlockEntityWithoutLevelRenderer packageRenderer;

    private PMBClientEvents() {
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        event.registerItem(
                new IClientItemExtensions() {
                    @Override
                    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                        // The dispatcher and entity models are read from Minecraft.getInstance()
                        // only when rendering first asks for them, not at registration time.
                        if (packageRenderer == null) {
                            Minecraft minecraft = Minecraft.getInstance();
                            packageRenderer = new PMBPackageItemRenderer(minecraft.getBlockEntityRenderDispatcher(), minecraft.getEntityModels());
                        }
                        return packageRenderer;
                    }
                },
                PMBItems.PACKAGE.get());
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Each time a menu of this type opens on the client, a MultiBlockPackagerScreen is built
        // through this constructor reference.
        event.register(PMBMenus.MULTIBLOCK_PACKAGER.get(), MultiBlockPackagerScreen::new);
    }

    @SubscribeEvent
    public static void registerItemDecorations(RegisterItemDecorationsEvent event) {
        event.register(PMBItems.PACKAGE.get(), new PMBPackageBadgeDecorator());
    }
}

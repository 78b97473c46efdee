// Stand-in for PackagedAuto.
package thelm.packagedauto.client.screen;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import thelm.packagedauto.menu.EncoderMenu;

public class EncoderScreen extends BaseScreen<EncoderMenu> {
	public EncoderScreen(EncoderMenu menu, Inventory inventory, Component title) { super(menu, inventory, title); }

	@Override protected ResourceLocation getBackgroundTexture() { return ResourceLocation.parse("packagedauto:textures/gui/encoder.png"); }
}

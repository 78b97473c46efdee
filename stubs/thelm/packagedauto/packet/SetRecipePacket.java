// Stand-in for PackagedAuto.
package thelm.packagedauto.packet;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;

public record SetRecipePacket(Int2ObjectMap<ItemStack> map) implements CustomPacketPayload {
}

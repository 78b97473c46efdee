// Stand-in for Minecraft: the written values, read back in the same order.
package net.minecraft.network;

import java.util.*;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
	private final Queue<Object> values = new ArrayDeque<>();

	public void writeVarInt(int value) { values.add(value); }

	public int readVarInt() { return (int) values.remove(); }

	public void writeUtf(String text) { values.add(text); }

	public String readUtf() { return (String) values.remove(); }

	public void writeBlockPos(BlockPos pos) { values.add(pos); }

	public BlockPos readBlockPos() { return (BlockPos) values.remove(); }
}

// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

public record BlockPos(int x, int y, int z) {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);

	public BlockPos relative(Direction direction) { return offset(direction.dx, direction.dy, direction.dz); }

	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

	/**
	 * Corners must be given low to high here, while Minecraft sorts them itself.
	 */
	public static Iterable<BlockPos> betweenClosed(BlockPos from, BlockPos to) {
		List<BlockPos> all = new ArrayList<>();
		for (int x = from.x; x <= to.x; x++) {
			for (int y = from.y; y <= to.y; y++) {
				for (int z = from.z; z <= to.z; z++) {
					all.add(new BlockPos(x, y, z));
				}
			}
		}
		return all;
	}
}

// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
	private final Level level;
	/**
	 * Position is fixed at construction; entities in the game can move.
	 */
	private final double x, y, z;

	protected Entity(Level level, double x, double y, double z) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Level level() { return level; }

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }
}

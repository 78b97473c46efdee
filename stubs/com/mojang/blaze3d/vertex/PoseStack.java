// Stand-in for Minecraft's renderer.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
	/**
	 * Each pose is only an x,y,z offset and a scale, not a matrix as in Minecraft.
	 */
	private final Deque<float[]> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new float[] {0, 0, 0, 1, 1, 1});
	}

	public void pushPose() { poses.push(poses.peek().clone()); }

	public void popPose() { poses.pop(); }

	public void translate(float x, float y, float z) {
		float[] p = poses.peek();
		p[0] += x * p[3];
		p[1] += y * p[4];
		p[2] += z * p[5];
	}

	public void scale(float x, float y, float z) {
		float[] p = poses.peek();
		p[3] *= x;
		p[4] *= y;
		p[5] *= z;
	}

	/** Where a point lands and at what scale, as text. */
	public String describe(float x, float y) {
		float[] p = poses.peek();
		return "at " + (p[0] + x * p[3]) + "," + (p[1] + y * p[4]) + " z " + p[2] + " scale " + p[3];
	}
}

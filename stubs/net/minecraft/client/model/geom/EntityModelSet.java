// Stand-in for Minecraft's renderer (not served here)..
package net.minecraft.client.model.geom;

public class EntityModelSet {
}

// Minecraft stand-in.
package net.minecraft.world.entity.player;

public abstract class Player extends net.minecraft.world.entity.Entity {
	/**
	 * Minecraft's also takes a position, a rotation and a game profile.
	 */
	protected Player(net.minecraft.world.level.Level level) { super(level); }
}

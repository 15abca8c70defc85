// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.ServerLevelAccessor {
	public ServerLevel() { super(false); }

	/**
	 * Takes no argument and only ticks entities, unlike Minecraft's.
	 */
	public void tick() { for (Entity entity : java.util.List.copyOf(entities)) if (entity.isAlive()) entity.tick(); }
}

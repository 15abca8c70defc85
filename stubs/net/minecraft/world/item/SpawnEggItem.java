// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;

public class SpawnEggItem extends Item {
	private final EntityType<? extends Monster> type;

	/**
	 * The colors are ignored here; Minecraft keeps them for tinting.
	 */
	public SpawnEggItem(EntityType<? extends Monster> type, int background, int highlight, Properties properties) { super(properties); this.type = type; }
	public EntityType<? extends Monster> getType() { return type; }
}

// NeoForge stand-in.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.EntityType;

public class EntityAttributeCreationEvent extends net.neoforged.bus.api.Event {
	public void put(EntityType<? extends net.minecraft.world.entity.monster.Monster> type, net.minecraft.world.entity.ai.attributes.AttributeSupplier supplier) {
		// A second put silently replaces the first; NeoForge throws on duplicates.
		type.attributes = supplier;
	}
}

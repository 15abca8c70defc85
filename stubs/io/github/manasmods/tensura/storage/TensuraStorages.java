// Tensura stand-in.
package io.github.manasmods.tensura.storage;

import io.github.manasmods.tensura.storage.ep.IExistence;
import net.minecraft.world.entity.Entity;

public final class TensuraStorages {
	private static final java.util.Map<Entity, IExistence> EXISTENCES = new java.util.WeakHashMap<>();

	public static IExistence getExistenceFrom(Entity entity) { return EXISTENCES.computeIfAbsent(entity, e -> new IExistence()); }
}

// Tensura stand-in.
package io.github.manasmods.tensura.util;

import static io.github.manasmods.tensura.storage.TensuraStorages.getExistenceFrom;

import net.minecraft.world.entity.Entity;

public final class EnergyHelper {
	public static void setMaxAura(Entity entity, double value) { getExistenceFrom(entity).maxAura = value; }
	public static void setMaxMagicule(Entity entity, double value) { getExistenceFrom(entity).maxMagicule = value; }
	public static double getMaxEP(Entity entity) { return getExistenceFrom(entity).maxAura + getExistenceFrom(entity).maxMagicule; }
	public static void increaseMaxEP(Entity entity, double amount) { getExistenceFrom(entity).maxMagicule += amount; }
}

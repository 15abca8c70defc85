// Tensura stand-in.
package io.github.manasmods.tensura.storage.ep;

public class IExistence {
	public boolean nameable;
	public net.minecraft.world.entity.MobSpawnType spawnType;
	public double aura, magicule, maxAura, maxMagicule;

	public void setNameable(boolean nameable) { this.nameable = nameable; }
	public void setSpawnType(net.minecraft.world.entity.MobSpawnType spawnType) { this.spawnType = spawnType; }
	public void setAura(double aura) { this.aura = aura; }
	public void setMagicule(double magicule) { this.magicule = magicule; }
	public void markDirty() {}
}

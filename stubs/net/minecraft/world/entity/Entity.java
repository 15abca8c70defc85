// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
	private final Level level;
	private final CompoundTag persistentData = new CompoundTag();
	protected final RandomSource random = new RandomSource();
	public int tickCount;
	private double x, y, z;
	private boolean removed;
	private Component customName;

	public Entity(Level level) { this.level = level; }
	public Level level() { return level; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	/**
	 * Rotation is always zero here, unlike Minecraft.
	 */
	public float getYRot() { return 0; }
	public float getXRot() { return 0; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); }
	public double distanceToSqr(Entity e) { return (x - e.x) * (x - e.x) + (y - e.y) * (y - e.y) + (z - e.z) * (z - e.z); }
	public boolean isAlive() { return !removed; }
	public void discard() { removed = true; level.entities.remove(this); }
	public CompoundTag getPersistentData() { return persistentData; }
	public boolean hasCustomName() { return customName != null; }
	public Component getCustomName() { return customName; }
	public void setCustomName(Component name) { customName = name; }
	public void tick() { tickCount++; }
	/**
	 * A zero-size box at the position, unlike Minecraft's box sized to the entity.
	 */
	public AABB getBoundingBox() { return new AABB(x, y, z, x, y, z); }
	public void spawnAtLocation(ItemStack stack) { level.addFreshEntity(new ItemEntity(level, x, y, z, stack)); }
}

// Minecraft stand-in.
package net.minecraft.world.entity.monster;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class Monster extends Entity {
	private final Map<Attributes, AttributeInstance> attributes = new EnumMap<>(Attributes.class);
	private float health;
	protected int xpReward;
	public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
	private boolean persistenceRequired;

	protected Monster(EntityType<? extends Monster> type, Level level) {
		super(level);
		type.attributes.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
		health = getMaxHealth();
		registerGoals();
	}

	public static AttributeSupplier.Builder createMonsterAttributes() { return new AttributeSupplier.Builder(); }
	public AttributeInstance getAttribute(Attributes attribute) { return attributes.get(attribute); }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = health; }
	public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getBaseValue(); }
	public void tick() { super.tick(); aiStep(); }
	public void aiStep() {}
	protected void registerGoals() {}
	public Monster getNavigation() { return this; }
	public void setPersistenceRequired() { persistenceRequired = true; }
	public boolean isPersistenceRequired() { return persistenceRequired; }
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {}

	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data) { return data; }

	/**
	 * Drops only the custom death loot and discards the entity; Minecraft also rolls loot tables
	 * and drops experience.
	 */
	public void die(DamageSource source) {
		if (level() instanceof ServerLevel server) dropCustomDeathLoot(server, source, true);
		discard();
	}

	public static class GoalSelector {
		/**
		 * Goals are thrown away here, so none run, unlike Minecraft's selector.
		 */
		public void addGoal(int priority, Object goal) {}
	}

	public boolean moveTo(Entity target, double speed) {
		double step = Math.min(1, speed / Math.sqrt(distanceToSqr(target)));
		setPos(getX() + (target.getX() - getX()) * step, getY() + (target.getY() - getY()) * step, getZ() + (target.getZ() - getZ()) * step);
		return true;
	}
}

/*
 * Defines the evolved glutton, whose behaviour turns on a candied flag kept in its persistent
 * data. setCandied writes the flag, sets the scale and, when the flag is true, raises stats and
 * Tensura energy. aiStep reads the flag before it emits demon-lord haki fields. Death loot adds
 * extra rewards when the flag is set. The haki skill is found by reflection and cached, and a
 * field is spawned only when that skill can be attached to it.
 */
package com.zalvitro.magiculeglutton.entity;

import io.github.manasmods.tensura.entity.magic.field.haki.HakiField;
import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.storage.ep.IExistence;
import io.github.manasmods.tensura.util.EnergyHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class CrystalGluttonEntity extends MagiculeGluttonEntity {
	/**
	 * Persistent-data key for the candied flag; an absent key reads as false.
	 */
	private static final String CANDIED_TAG = "WakaCandied";
	/**
	 * Skill instance shared by every haki field this mob emits; it stays null until a lookup
	 * succeeds.
	 */
	private Object demonLordHakiSkillInstance;

	public CrystalGluttonEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		xpReward = 60;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 300.0D)
				.add(Attributes.ATTACK_DAMAGE, 22.0D)
				.add(Attributes.ARMOR, 16.0D)
				.add(Attributes.ARMOR_TOUGHNESS, 8.0D)
				.add(Attributes.MOVEMENT_SPEED, 0.35D)
				.add(Attributes.FOLLOW_RANGE, 48.0D)
				.add(Attributes.KNOCKBACK_RESISTANCE, 0.60D)
				.add(Attributes.SCALE, 1.0D);
	}

	public static boolean canCrystalSpawn(EntityType<CrystalGluttonEntity> type, ServerLevelAccessor level,
										  MobSpawnType reason, BlockPos pos, RandomSource random) {
		return true;
	}

	public boolean isCandied() {
		return getPersistentData().getBoolean(CANDIED_TAG);
	}

	/**
	 * Stores the flag and sets the scale base to 4 or 1; only a true value goes on to raise the
	 * other stats and the energy.
	 */
	public void setCandied(boolean value) {
		getPersistentData().putBoolean(CANDIED_TAG, value);
		AttributeInstance scale = getAttribute(Attributes.SCALE);
		if (scale != null) scale.setBaseValue(value ? 4.0D : 1.0D);
		if (value) applyCandiedPower();
	}

	/**
	 * Raises the base stats, for example health from 300 to 850 and damage from 22 to 48, then
	 * sets Tensura's maximum and current aura and magicule. An error thrown by the energy calls is
	 * swallowed, so the attribute boost still holds.
	 */
	private void applyCandiedPower() {
		AttributeInstance scale = getAttribute(Attributes.SCALE);
		if (scale != null) scale.setBaseValue(4.0D);
		AttributeInstance health = getAttribute(Attributes.MAX_HEALTH);
		if (health != null) health.setBaseValue(850.0D);
		AttributeInstance damage = getAttribute(Attributes.ATTACK_DAMAGE);
		if (damage != null) damage.setBaseValue(48.0D);
		AttributeInstance armor = getAttribute(Attributes.ARMOR);
		if (armor != null) armor.setBaseValue(24.0D);
		AttributeInstance toughness = getAttribute(Attributes.ARMOR_TOUGHNESS);
		if (toughness != null) toughness.setBaseValue(14.0D);
		AttributeInstance speed = getAttribute(Attributes.MOVEMENT_SPEED);
		if (speed != null) speed.setBaseValue(0.39D);
		AttributeInstance kb = getAttribute(Attributes.KNOCKBACK_RESISTANCE);
		if (kb != null) kb.setBaseValue(0.90D);

		try {
			EnergyHelper.setMaxAura(this, 160000.0D);
			EnergyHelper.setMaxMagicule(this, 420000.0D);
			IExistence existence = TensuraStorages.getExistenceFrom(this);
			existence.setNameable(true);
			existence.setAura(160000.0D);
			existence.setMagicule(420000.0D);
			existence.markDirty();
		} catch (Throwable ignored) {
		}

		// This runs after the health base is raised, so the mob starts at the new maximum of 850.
		setHealth(getMaxHealth());
	}

	/**
	 * Reads the static DEMON_LORD_HAKI field of ExtraSkills, calls get() on it, then calls a
	 * no-argument createDefaultInstance on the result. A missing class, field or method, or a null
	 * skill, yields null and leaves the cache empty, so the lookup is tried again on the next
	 * call.
	 */
	private Object getDemonLordHakiSkillInstance() {
		if (demonLordHakiSkillInstance != null) return demonLordHakiSkillInstance;
		try {
			Class<?> extraSkillsClass = Class.forName("io.github.manasmods.tensura.registry.skill.ExtraSkills");
			Field field = extraSkillsClass.getField("DEMON_LORD_HAKI");
			Object registrySupplier = field.get(null);
			Method getMethod = field.getType().getMethod("get");
			Object demonLordHakiSkill = getMethod.invoke(registrySupplier);
			if (demonLordHakiSkill == null) return null;
			Method createInstanceMethod = null;
			for (Method method : demonLordHakiSkill.getClass().getMethods()) {
				if (method.getName().equals("createDefaultInstance") && method.getParameterCount() == 0) {
					createInstanceMethod = method;
					break;
				}
			}
			if (createInstanceMethod == null) return null;
			demonLordHakiSkillInstance = createInstanceMethod.invoke(demonLordHakiSkill);
			return demonLordHakiSkillInstance;
		} catch (Throwable ignored) {
			return null;
		}
	}

	/**
	 * Finds a public one-parameter setSkill on the field whose parameter type is named
	 * ManasSkillInstance, then passes it the skill. Returns false when the skill or that method is
	 * missing or when the call throws.
	 */
	private boolean attachDemonLordHakiSkill(HakiField field) {
		try {
			Object skill = getDemonLordHakiSkillInstance();
			if (skill == null) return false;
			Method setSkillMethod = null;
			for (Method method : field.getClass().getMethods()) {
				if (method.getName().equals("setSkill") && method.getParameterCount() == 1) {
					Class<?> param = method.getParameterTypes()[0];
					if (param.getName().equals("io.github.manasmods.manascore.skill.api.ManasSkillInstance")) {
						setSkillMethod = method;
						break;
					}
				}
			}
			if (setSkillMethod == null) return false;
			setSkillMethod.invoke(field, skill);
			return true;
		} catch (Throwable ignored) {
			return false;
		}
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (level().isClientSide() || !isCandied()) return;
		if (!(level() instanceof ServerLevel server)) return;
		if (tickCount % 36 != 0) return;
		try {
			HakiField field = new HakiField(server, this);
			field.setVariant(HakiField.HakiVariant.DEMON_LORD);
			field.setEp(Math.max(500000.0D, EnergyHelper.getMaxEP(this)));
			field.setEpDifferenceMultiplier(1.0D);
			field.setFearDuration(60);
			field.setEffectSizeMultiplier(1.15F);
			field.setPos(getX(), getY(), getZ());
			// A field without the skill attached is abandoned and never added to the world.
			if (!attachDemonLordHakiSkill(field)) return;
			server.addFreshEntity(field);
		} catch (Throwable ignored) {
		}
	}

	@Override
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
		super.dropCustomDeathLoot(level, source, recentlyHit);
		dropRegistryItem("tensura:monster_leather_b", 1);
		if (random.nextFloat() < 0.70F) dropRegistryItem("tensura:magic_ore_shard", 1 + random.nextInt(2));
		List<Item> rawMaterials = collectRawMaterials();
		int rawAmount = 2 + random.nextInt(3);
		if (rawMaterials.isEmpty()) {
			String[] fallback = {"minecraft:raw_iron", "minecraft:raw_copper", "minecraft:raw_gold"};
			for (int i = 0; i < rawAmount; i++) dropRegistryItem(fallback[random.nextInt(fallback.length)], 1);
		} else {
			for (int i = 0; i < rawAmount; i++) {
				spawnAtLocation(new ItemStack(rawMaterials.get(random.nextInt(rawMaterials.size())), 1));
			}
		}

		// A candied kill adds 5000 max EP to a player who dealt the killing blow; the magisteel
		// block drops whoever made the kill.
		if (isCandied()) {
			if (source.getEntity() instanceof ServerPlayer player) EnergyHelper.increaseMaxEP(player, 5000.0D);
			dropRegistryItem("tensura:pure_magisteel_block", 1);
		}
	}
}

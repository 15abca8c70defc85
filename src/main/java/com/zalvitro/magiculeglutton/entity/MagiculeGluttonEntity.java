/*
 * Defines the base glutton and the candy-seeking behaviour that both variants share. Every 10
 * ticks on the server it scans dropped items for the one candy item, walks to the nearest, and
 * eats one when it gets close. A base glutton is then replaced by a candied crystal glutton, while
 * a crystal one becomes candied in place. The class also sets up melee AI, records spawn data in
 * Tensura's existence storage, drops leather and raw materials on death, and drives a walk/idle
 * animation.
 */
package com.zalvitro.magiculeglutton.entity;

import com.zalvitro.magiculeglutton.registry.ModEntities;

import io.github.manasmods.tensura.storage.TensuraStorages;
import io.github.manasmods.tensura.storage.ep.IExistence;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MagiculeGluttonEntity extends Monster implements GeoEntity {
	/**
	 * The only item id that counts as candy; isHighestCandy compares a stack's registry key
	 * against it.
	 */
	public static final ResourceLocation CANDY_ID = ResourceLocation.fromNamespaceAndPath(
			"tensura_magic_candy", "infused_high_quality_magic_candy");
	private static final TagKey<Item> RAW_MATERIALS = TagKey.create(Registries.ITEM,
			ResourceLocation.fromNamespaceAndPath("c", "raw_materials"));

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * The nearest candy found by the last scan; it is kept between scans and cleared once the mob
	 * reaches it.
	 */
	private ItemEntity candyTarget;

	public MagiculeGluttonEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		xpReward = 35;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 160.0D)
				.add(Attributes.ATTACK_DAMAGE, 14.0D)
				.add(Attributes.ARMOR, 10.0D)
				.add(Attributes.ARMOR_TOUGHNESS, 4.0D)
				.add(Attributes.MOVEMENT_SPEED, 0.34D)
				.add(Attributes.FOLLOW_RANGE, 40.0D)
				.add(Attributes.KNOCKBACK_RESISTANCE, 0.35D);
	}

	public static boolean canSpawn(EntityType<MagiculeGluttonEntity> type, ServerLevelAccessor level,
								   MobSpawnType reason, BlockPos pos, RandomSource random) {
		return true;
	}

	@Override
	protected void registerGoals() {
		goalSelector.addGoal(1, new FloatGoal(this));
		goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.15D, true));
		goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.90D));
		goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 10.0F));
		goalSelector.addGoal(7, new RandomLookAroundGoal(this));
		targetSelector.addGoal(1, new HurtByTargetGoal(this));
		targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
										MobSpawnType reason, SpawnGroupData spawnData) {
		// After vanilla setup, records the spawn reason and makes the mob nameable in Tensura's
		// data; a failure there does not stop the spawn.
		SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, spawnData);
		try {
			IExistence existence = TensuraStorages.getExistenceFrom(this);
			existence.setNameable(true);
			existence.setSpawnType(reason);
			existence.markDirty();
		} catch (Throwable ignored) {
		}
		return result;
	}

	@Override
	public void aiStep() {
		super.aiStep();
		// A candied crystal glutton ignores candy entirely.
		if (this instanceof CrystalGluttonEntity crystal && crystal.isCandied()) return;
		if (level().isClientSide() || !(level() instanceof ServerLevel server)) return;
		if (tickCount % 10 == 0) findCandy();
		if (candyTarget == null || !candyTarget.isAlive()) return;

		// The path is re-issued on every tick, so the mob follows the item if it moves.
		getNavigation().moveTo(candyTarget, 1.25D);
		// A squared distance under 3 means within about 1.73 blocks. The target is cleared whether
		// or not candy was eaten, and a later scan picks a new one.
		if (distanceToSqr(candyTarget) < 3.0D) {
			ItemStack stack = candyTarget.getItem();
			if (isHighestCandy(stack)) {
				// Takes one item from the stack. A stack of 3 leaves 2 on the ground, still a
				// candidate for the next scan; only an emptied stack's entity is removed.
				stack.shrink(1);
				if (stack.isEmpty()) candyTarget.discard();
				if (this instanceof CrystalGluttonEntity crystal) {
					crystal.setCandied(true);
				} else {
					evolveFromCandy(server);
				}
			}
			candyTarget = null;
		}
	}

	/**
	 * Gathers live candy items within 8 blocks beyond the bounding box and keeps the closest by
	 * squared distance, or null when there is none.
	 */
	private void findCandy() {
		List<ItemEntity> candies = level().getEntitiesOfClass(ItemEntity.class,
				getBoundingBox().inflate(8.0D),
				item -> item.isAlive() && isHighestCandy(item.getItem()));
		candyTarget = candies.stream().min(Comparator.comparingDouble(this::distanceToSqr)).orElse(null);
	}

	protected boolean isHighestCandy(ItemStack stack) {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
		return CANDY_ID.equals(id);
	}

	/**
	 * Replaces this mob with a crystal glutton at the same position and facing, and keeps any
	 * custom name. setCandied runs before the new entity is added, so it enters the world boosted.
	 * It is made persistent, healed to its new maximum, and the original is discarded. When create
	 * returns null, nothing spawns and this mob stays.
	 */
	protected void evolveFromCandy(ServerLevel level) {
		CrystalGluttonEntity evolved = ModEntities.CRYSTAL_GLUTTON.get().create(level);
		if (evolved == null) return;
		evolved.moveTo(getX(), getY(), getZ(), getYRot(), getXRot());
		if (hasCustomName()) evolved.setCustomName(getCustomName());
		evolved.setCandied(true);
		evolved.setPersistenceRequired();
		level.addFreshEntity(evolved);
		evolved.setHealth(evolved.getMaxHealth());
		discard();
	}

	@Override
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
		super.dropCustomDeathLoot(level, source, recentlyHit);
		// The crystal subclass supplies its own drops, so for it only the parent's loot runs here.
		if (this instanceof CrystalGluttonEntity) return;

		dropRegistryItem("tensura:monster_leather_c", 1);
		List<Item> rawMaterials = collectRawMaterials();
		// Drops 1 to 3 raw materials, each picked independently, so duplicates can occur.
		int rawAmount = 1 + random.nextInt(3);
		if (rawMaterials.isEmpty()) {
			String[] fallback = {"minecraft:raw_iron", "minecraft:raw_copper", "minecraft:raw_gold"};
			for (int i = 0; i < rawAmount; i++) dropRegistryItem(fallback[random.nextInt(fallback.length)], 1);
		} else {
			for (int i = 0; i < rawAmount; i++) {
				spawnAtLocation(new ItemStack(rawMaterials.get(random.nextInt(rawMaterials.size())), 1));
			}
		}
		if (random.nextFloat() < 0.035F) dropRegistryItem("tensura:magic_ore_shard", 1);
	}

	/**
	 * Copies the items of the c:raw_materials tag, leaving out air. The list is empty when the tag
	 * is absent, which sends callers to their vanilla fallback.
	 */
	protected List<Item> collectRawMaterials() {
		List<Item> candidates = new ArrayList<>();
		BuiltInRegistries.ITEM.getTag(RAW_MATERIALS).ifPresent(holders -> {
			for (Holder<Item> holder : holders) {
				Item item = holder.value();
				ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
				if (id != null && item != Items.AIR) candidates.add(item);
			}
		});
		return candidates;
	}

	/**
	 * A malformed id is skipped. An unknown id resolves to air in the item registry and is skipped
	 * as well.
	 */
	protected void dropRegistryItem(String idString, int count) {
		ResourceLocation id = ResourceLocation.tryParse(idString);
		if (id == null) return;
		Item item = BuiltInRegistries.ITEM.get(id);
		if (item == null || item == Items.AIR) return;
		spawnAtLocation(new ItemStack(item, count));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The movement controller blends over 4 ticks between a looping walk while moving and a
		// looping idle otherwise.
		controllers.add(new AnimationController<>(this, "movement", 4, state -> {
			if (state.isMoving()) {
				return state.setAndContinue(RawAnimation.begin().thenLoop("animation.magicule_glutton.walk"));
			}
			return state.setAndContinue(RawAnimation.begin().thenLoop("animation.magicule_glutton.idle"));
		}));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}

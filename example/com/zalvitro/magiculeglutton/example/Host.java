// Example host: loads and plays the mod as NeoForge and the game would.
package com.zalvitro.magiculeglutton.example;

import com.zalvitro.magiculeglutton.MagiculeGluttonMod;
import com.zalvitro.magiculeglutton.client.*;
import com.zalvitro.magiculeglutton.entity.*;
import com.zalvitro.magiculeglutton.registry.*;
import io.github.manasmods.tensura.storage.TensuraStorages;
import java.util.List;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.*;

/**
 * Runs the mod through a minimal load and play session and returns what happened as a text report.
 */
public final class Host {
	/**
	 * These event instances are posted during load() and kept afterwards so callers can read what
	 * the listeners registered; play() reads the renderer providers from RENDERERS.
	 */
	public static final RegisterSpawnPlacementsEvent PLACEMENTS = new RegisterSpawnPlacementsEvent();
	public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
	/**
	 * Bound in load() to minecraft:raw_iron, minecraft:raw_copper and minecraft:raw_gold.
	 */
	public static final TagKey<Item> RAW_MATERIALS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "raw_materials"));
	/**
	 * Set only after every step of load() succeeds, so a throw leaves it false and the next call
	 * runs the whole sequence again.
	 */
	private static boolean loaded;

	public static synchronized void load() throws Exception {
		if (loaded) return;
		var modId = MagiculeGluttonMod.class.getAnnotation(net.neoforged.fml.common.Mod.class).value();
		if (!new String(Host.class.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes()).contains("modId=\"" + modId + "\"")) {
			throw new IllegalStateException("no mod " + modId);
		}
		var modBus = net.neoforged.bus.api.BusBuilder.builder().build();
		new MagiculeGluttonMod(modBus, new net.neoforged.fml.ModContainer());
		modBus.register(ModEvents.class);
		modBus.register(ClientEvents.class);
		// Registered as plain items before any RegisterEvent, so lookups of these ids find these
		// items rather than the registry's default value.
		for (String id : List.of("monster_leather_b", "monster_leather_c", "magic_ore_shard", "pure_magisteel_block")) item("tensura:" + id);
		item(MagiculeGluttonEntity.CANDY_ID.toString());
		BuiltInRegistries.ITEM.bindTag(RAW_MATERIALS, List.of(item("raw_iron"), item("raw_copper"), item("raw_gold")));
		// Entity types are bound first, so item suppliers that read an entity holder, such as a
		// spawn egg's type, get a value instead of null.
		for (var registry : List.of(Registries.ENTITY_TYPE, Registries.ITEM, Registries.CREATIVE_MODE_TAB)) modBus.post(new net.neoforged.neoforge.registries.RegisterEvent(registry));
		// Attribute creation must come before any entity is built, because Monster's constructor
		// copies its attributes from the type.
		for (var event : List.of(new EntityAttributeCreationEvent(), PLACEMENTS, RENDERERS)) modBus.post(event);
		loaded = true;
	}

	/**
	 * Each call puts a new Item under the id and replaces any earlier entry; an id without a colon
	 * lands in the minecraft namespace, so raw_iron becomes minecraft:raw_iron.
	 */
	private static Item item(String id) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.tryParse(id), new Item(new Item.Properties()));
	}

	public static <T> List<T> entities(Level level, Class<T> type) {
		return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
	}

	/**
	 * Every other entity, including leftover items and fields, is removed first, and die() then
	 * discards the glutton, so the returned list holds only what this death dropped.
	 */
	public static List<String> kill(MagiculeGluttonEntity glutton, net.minecraft.world.entity.Entity killer) {
		glutton.level().entities.retainAll(List.of(glutton));
		glutton.die(new net.minecraft.world.damagesource.DamageSource(killer));
		return drops(glutton.level());
	}

	public static ItemEntity drop(Level level, String id, int count, double x) {
		var item = new ItemEntity(level, x, 0, 0, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(id)), count));
		level.addFreshEntity(item);
		return item;
	}

	/**
	 * Formats each item entity as its namespace:path id followed by x and its count.
	 */
	public static List<String> drops(Level level) {
		return entities(level, ItemEntity.class).stream().map(i -> BuiltInRegistries.ITEM.getKey(i.getItem().getItem()) + " x" + i.getItem().getCount()).toList();
	}

	public static void main(String[] args) throws Exception {
		System.out.print(play());
	}

	/**
	 * Builds one report line per stage: the first creative tab, the spawned glutton, its evolution
	 * after candy is dropped, any haki fields, the death drops and each renderer.
	 */
	public static String play() throws Exception {
		load();
		var out = new StringBuilder();
		var tab = MagiculeGluttonMod.TABS.getEntries().get(0).get();
		out.append("Tab " + tab.getDisplayName().contents() + ", icon " + BuiltInRegistries.ITEM.getKey(tab.getIconItem().getItem())
				+ ", items " + tab.getDisplayItems().stream().map(BuiltInRegistries.ITEM::getKey).toList());
		var level = new ServerLevel();
		var glutton = ModItems.MAGICULE_GLUTTON_SPAWN_EGG.get().getType().spawn(level, new net.minecraft.core.BlockPos(0, 0, 0),
				net.minecraft.world.entity.MobSpawnType.SPAWN_EGG);
		glutton.setCustomName(net.minecraft.network.chat.Component.literal("Waka"));
		var tensura = TensuraStorages.getExistenceFrom(glutton);
		out.append("\nSpawned " + glutton.getClass().getSimpleName() + ", nameable " + tensura.nameable + ", spawn " + tensura.spawnType);
		drop(level, MagiculeGluttonEntity.CANDY_ID.toString(), 2, 5);
		int ticks = 0;
		// Stops on the first check that finds a Crystal Glutton, after at most 99 ticks, and ticks
		// ends as the number run. If none ever appears, get(0) below throws
		// IndexOutOfBoundsException.
		for (; ticks < 99 && entities(level, CrystalGluttonEntity.class).isEmpty(); ticks++) level.tick();
		var crystal = entities(level, CrystalGluttonEntity.class).get(0);
		tensura = TensuraStorages.getExistenceFrom(crystal);
		out.append("\nEvolved after " + ticks + " ticks to Crystal Glutton " + crystal.getCustomName().contents() + ", candied " + crystal.isCandied()
				+ ", persistent " + crystal.isPersistenceRequired() + ", scale " + crystal.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.SCALE)
				.getBaseValue() + ", health " + crystal.getHealth() + " of " + crystal.getMaxHealth() + ", aura " + tensura.aura + ", magicule " + tensura.magicule);
		// Thirty-six further ticks run before the level is scanned for haki fields; each field is
		// reported together with the item entities still present.
		for (int i = 0; i < 36; i++) level.tick();
		for (var haki : entities(level, io.github.manasmods.tensura.entity.magic.field.haki.HakiField.class)) {
			out.append("\nHaki " + haki.variant + ", EP " + haki.ep + ", skill " + (haki.skill != null) + ", candy left " + drops(level));
		}
		var player = new ServerPlayer(level);
		out.append("\nDropped " + kill(crystal, player) + ", killer's max EP " + io.github.manasmods.tensura.util.EnergyHelper.getMaxEP(player));
		// Each provider is built with an empty context. A fresh entity of its type, created on a
		// client-side level, registers its controllers, so the first controller can report the
		// animation it picks when moving and when still.
		RENDERERS.providers.forEach((type, provider) -> {
			var renderer = (GluttonRenderer<?>) provider.create(new net.minecraft.client.renderer.entity.EntityRendererProvider.Context());
			var model = renderer.getGeoModel();
			var controllers = new software.bernie.geckolib.animation.AnimatableManager.ControllerRegistrar();
			((MagiculeGluttonEntity) type.create(new Level(true))).registerControllers(controllers);
			// A resource counts as found when /assets/<namespace>/<path> exists on the classpath;
			// the model getters are passed null as the animatable.
			out.append("\nRenderer " + List.of(model.getModelResource(null), model.getTextureResource(null), model.getAnimationResource(null)).stream()
					.map(id -> id + (Host.class.getResource("/assets/" + id.namespace() + "/" + id.path()) == null ? " MISSING" : " found")).toList()
					+ ", shadow " + renderer.shadowRadius + ", moving " + controllers.controllers.get(0).animate(true).loops()
					+ ", still " + controllers.controllers.get(0).animate(false).loops());
		});
		return out.append('\n').toString();
	}
}

/*
 * Tests the glutton mod in a small in-memory server level. A single playthrough transcript is
 * built once before any test runs, and the parameterized test then searches it for expected
 * fragments. The other tests spawn gluttons, drop items, tick the level or an entity, and kill
 * entities through Host helpers. JUnit makes a new test instance for each method, so every test
 * gets its own level field. Loot checks swap the raw-materials tag binding and then restore it.
 */
package com.zalvitro.magiculeglutton.entity;

import static com.zalvitro.magiculeglutton.registry.ModEntities.*;
import static com.zalvitro.magiculeglutton.registry.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvitro.magiculeglutton.example.Host;
import io.github.manasmods.tensura.storage.TensuraStorages;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class GluttonTest {
	/**
	 * The candy id in string form, as the drop helpers take it.
	 */
	static final String CANDY = MagiculeGluttonEntity.CANDY_ID.toString();
	static String play;
	final ServerLevel level = new ServerLevel();

	@BeforeAll
	static void play() throws Exception {
		// Runs once for the whole class, and every parameterized case reads this same text.
		play = Host.play();
	}

	<T extends Monster> T spawn(EntityType<T> type, int x) {
		// Every entity goes into this test's level at height 0 on the z=0 line, with the spawn-egg
		// reason.
		return type.spawn(level, new net.minecraft.core.BlockPos(x, 0, 0), MobSpawnType.SPAWN_EGG);
	}

	static void assertStats(Monster monster, double... values) {
		// Matches the i-th value to the i-th entry of Attributes.values() with exact double
		// equality. Order therefore matters, and attributes past the end of the array are not
		// checked. The magicule glutton passes 7 values and the crystal passes 8.
		for (int i = 0; i < values.length; i++) assertEquals(values[i], monster.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.values()[i]).getBaseValue());
	}

	@ParameterizedTest
	@ValueSource(strings = {"Tab itemGroup.magicule_glutton, icon magicule_glutton:crystal_glutton_spawn_egg, items [magicule_glutton:magicule_glutton_spawn_egg, magicule_glutton:crystal_glutton_spawn_egg]",
			"Spawned MagiculeGluttonEntity, nameable true, spawn SPAWN_EGG",
			"Evolved after 12 ticks to Crystal Glutton Waka, candied true, persistent true, scale 4.0, health 850.0 of 850.0, aura 160000.0, magicule 420000.0",
			"Haki DEMON_LORD, EP 580000.0, skill true, candy left [tensura_magic_candy:infused_high_quality_magic_candy x1]\nDropped",
			"pure_magisteel_block x1], killer's max EP 5000.0", "shadow 0.9, moving",
			"shadow 0.75, moving [animation.magicule_glutton.walk], still [animation.magicule_glutton.idle]"})
	void playShows(String fragment) {
		// Splitting on " found" must also give exactly 7 parts, which means six inner occurrences.
		// On failure the whole transcript is shown.
		assertTrue(play.contains(fragment) && play.split(" found").length == 7, play);
	}

	@Test
	void langModelsAttributesAndSpawnRules() throws Exception {
		String lang = new String(getClass().getResourceAsStream("/assets/magicule_glutton/lang/en_us.json").readAllBytes());
		// Counts lang keys whose value starts with a capital letter. Five such keys (tab, two
		// entities, two eggs) split the text into six parts, and a key with a lowercase value is
		// not counted.
		assertEquals(6, lang.split("\"(itemGroup|entity|item)\\.magicule_glutton(\\.(magicule|crystal)_glutton(_spawn_egg)?)?\": \"[A-Z]").length);
		for (String egg : List.of("magicule", "crystal")) assertNotNull(getClass().getResource("/assets/magicule_glutton/models/item/" + egg + "_glutton_spawn_egg.json"));
		assertStats(spawn(MAGICULE_GLUTTON_SPAWN_EGG.get().getType(), 0), 160, 14, 10, 4, 0.34, 40, 0.35);
		assertStats(spawn(CRYSTAL_GLUTTON_SPAWN_EGG.get().getType(), 0), 300, 22, 16, 8, 0.35, 48, 0.60, 1);
		// Exactly two spawn placement registrations must have been recorded.
		assertEquals(2, Host.PLACEMENTS.placements.size());
		for (var rule : Host.PLACEMENTS.placements.values()) {
			// Index 2 holds the predicate, which has no comparable text, so only indexes 0, 1 and
			// 3 are checked.
			assertEquals("[ON_GROUND, MOTION_BLOCKING_NO_LEAVES, REPLACE]", List.of(rule.get(0), rule.get(1), rule.get(3)).toString());
		}
	}

	@Test
	void onlyCandyOnAServerLevelCandiesACrystalInPlaceAndOnlyCandiedOnesRadiateHaki() {
		var glutton = spawn(MAGICULE_GLUTTON.get(), 0);
		var crystal = spawn(CRYSTAL_GLUTTON.get(), 100);
		var plain = spawn(CRYSTAL_GLUTTON.get(), 200);
		var shard = Host.drop(level, "tensura:magic_ore_shard", 1, 1);
		var candy = Host.drop(level, CANDY, 1, 107);
		Host.drop(level, CANDY, 1, 209);
		// Ticks the whole level 71 times so that every entity gets time to act.
		for (int i = 0; i < 71; i++) level.tick();
		// Of the two crystals only the first may be candied, the first candy must be gone, and the
		// shard and glutton must survive.
		assertTrue(glutton.isAlive() && shard.isAlive() && !candy.isAlive() && crystal.isAlive() && crystal.isCandied() && !plain.isCandied());
		assertStats(crystal, 850, 48, 24, 14, 0.39, 48, 0.90, 4);
		assertTrue(TensuraStorages.getExistenceFrom(crystal).nameable);
		var haki = Host.entities(level, io.github.manasmods.tensura.entity.magic.field.haki.HakiField.class);
		// Exactly one haki field must exist, and it must sit at the candied crystal's x. Size
		// compares as an Integer and the position as a Double.
		assertEquals(List.of(1, crystal.getX()), List.of(haki.size(), haki.get(0).getX()));

		// A plain Level rather than a ServerLevel, and the glutton is created rather than spawned.
		// Ticking only the glutton 20 times must leave the candy alone.
		glutton = MAGICULE_GLUTTON.get().create(new Level(true));
		candy = Host.drop(glutton.level(), CANDY, 1, 0);
		for (int i = 0; i < 20; i++) glutton.tick();
		assertTrue(candy.isAlive());
	}

	@Test
	void deathLootFromTagOrFallbackBlockForAnyKillerAndNothingForUnknownIds() {
		// Snapshot of the tag's items, restored once the random rounds are done.
		var items = BuiltInRegistries.ITEM.getTag(Host.RAW_MATERIALS).get().stream().map(net.minecraft.core.Holder::value).toList();
		// Drops are random, so 20 rounds exercise the ranges the regexes allow.
		for (int i = 0; i < 20; i++) {
			// Narrows the tag to its third entry, and the regex then expects only raw gold from
			// it.
			BuiltInRegistries.ITEM.bindTag(Host.RAW_MATERIALS, items.subList(2, 3));
			// A null killer still yields loot: one leather c, one to three raw gold, and an
			// optional shard.
			assertTrue(Host.kill(spawn(MAGICULE_GLUTTON.get(), 0), null).toString().matches("\\[tensura:monster_leather_c x1(, minecraft:raw_gold x1){1,3}(, tensura:magic_ore_shard x1)?]"));
			BuiltInRegistries.ITEM.bindTag(Host.RAW_MATERIALS, List.of());
			// With an empty tag the crystal falls back to two to four raw iron, copper or gold,
			// plus an optional one or two shards.
			assertTrue(Host.kill(spawn(CRYSTAL_GLUTTON.get(), 0), null).toString().matches("\\[tensura:monster_leather_b x1(, tensura:magic_ore_shard x[12])?(, minecraft:raw_(iron|copper|gold) x1){2,4}]"));
		}
		BuiltInRegistries.ITEM.bindTag(Host.RAW_MATERIALS, items);
		var candied = spawn(CRYSTAL_GLUTTON.get(), 0);
		candied.setCandied(true);
		Entity killer = spawn(MAGICULE_GLUTTON.get(), 0);
		// A candied crystal adds one pure magisteel block at the end of its drops.
		assertTrue(Host.kill(candied, killer).toString().endsWith(", tensura:pure_magisteel_block x1]"));
		// A glutton that kills still has a max magicule of 0 afterwards.
		assertEquals(0, TensuraStorages.getExistenceFrom(killer).maxMagicule);
		var glutton = spawn(MAGICULE_GLUTTON.get(), 0);
		// Clearing the level removes the glutton too, so any entity found afterwards came from the
		// two calls below.
		level.entities.clear();
		// Neither an unregistered id nor a malformed one may drop anything or throw.
		glutton.dropRegistryItem("tensura:no_such_item", 1);
		glutton.dropRegistryItem("Not A Valid Id", 1);
		assertEquals(List.of(), Host.drops(level));
	}
}

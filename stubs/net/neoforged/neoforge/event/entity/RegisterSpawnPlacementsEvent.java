// NeoForge stand-in.
package net.neoforged.neoforge.event.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class RegisterSpawnPlacementsEvent extends net.neoforged.bus.api.Event {
	public final Map<EntityType<?>, List<Object>> placements = new HashMap<>();

	public <T extends Entity> void register(EntityType<T> type, SpawnPlacementTypes placement, Heightmap.Types heightmap,
			SpawnPredicate<T> predicate, Operation operation) {
		// Only records the four arguments for tests to read by index; NeoForge applies them.
		placements.put(type, List.of(placement, heightmap, predicate, operation));
	}

	public interface SpawnPredicate<T extends Entity> { boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random); }

	public enum Operation { REPLACE }
}

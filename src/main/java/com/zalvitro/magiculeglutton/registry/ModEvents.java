/*
 * Hooks both mob types into the mod event bus: one handler gives each type its attribute set, and
 * the other installs its ground spawn rule. Both handlers call get() on the holders, so they
 * depend on the ModEntities entries already being registered when these events fire.
 */
package com.zalvitro.magiculeglutton.registry;

import com.zalvitro.magiculeglutton.entity.CrystalGluttonEntity;
import com.zalvitro.magiculeglutton.entity.MagiculeGluttonEntity;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

@EventBusSubscriber(modid = "magicule_glutton", bus = EventBusSubscriber.Bus.MOD)
public final class ModEvents {
    @SubscribeEvent
    public static void attributes(EntityAttributeCreationEvent event) {
        // Every living entity type needs an attribute entry here, and spawning a type that has
        // none fails.
        event.put(ModEntities.MAGICULE_GLUTTON.get(), MagiculeGluttonEntity.createAttributes().build());
        event.put(ModEntities.CRYSTAL_GLUTTON.get(), CrystalGluttonEntity.createAttributes().build());
    }

    @SubscribeEvent
    public static void spawnPlacements(RegisterSpawnPlacementsEvent event) {
        // REPLACE overrides any placement already registered for the type. The leaf-free heightmap
        // keeps natural spawns on the ground rather than on tree canopies.
        event.register(
                ModEntities.MAGICULE_GLUTTON.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                MagiculeGluttonEntity::canSpawn,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
        event.register(
                ModEntities.CRYSTAL_GLUTTON.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                CrystalGluttonEntity::canCrystalSpawn,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }
}

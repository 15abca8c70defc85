/*
 * Declares the mod's two hostile mob types through a deferred entity-type register in the
 * magicule_glutton namespace. Each holder stays unbound until the register processes its entries.
 * After that, ModEvents attaches attributes and spawn rules to them and ModItems builds spawn eggs
 * from them.
 */
package com.zalvitro.magiculeglutton.registry;

import com.zalvitro.magiculeglutton.entity.CrystalGluttonEntity;
import com.zalvitro.magiculeglutton.entity.MagiculeGluttonEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntities {
    private ModEntities() {
    }

    /**
     * Each entry name joins this namespace to form the type's registry id, for example
     * magicule_glutton:crystal_glutton.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "magicule_glutton");

    public static final DeferredHolder<EntityType<?>, EntityType<MagiculeGluttonEntity>> MAGICULE_GLUTTON =
            ENTITIES.register("magicule_glutton", () -> EntityType.Builder.of(MagiculeGluttonEntity::new, MobCategory.MONSTER)
                    .sized(1.55F, 1.65F)
                    .clientTrackingRange(10)
                    .build("magicule_glutton"));

    public static final DeferredHolder<EntityType<?>, EntityType<CrystalGluttonEntity>> CRYSTAL_GLUTTON =
            ENTITIES.register("crystal_glutton", () -> EntityType.Builder.of(CrystalGluttonEntity::new, MobCategory.MONSTER)
                    .sized(1.8F, 1.95F)
                    .clientTrackingRange(12)
                    .build("crystal_glutton"));
}

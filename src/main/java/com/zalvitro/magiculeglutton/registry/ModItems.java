/*
 * Registers one spawn egg item for each mob type in the mod's item register. Each egg's supplier
 * reads the matching entity holder, so that entity type must already be registered when the items
 * are built.
 */
package com.zalvitro.magiculeglutton.registry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    private ModItems() {
    }

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("magicule_glutton");

    public static final DeferredItem<SpawnEggItem> MAGICULE_GLUTTON_SPAWN_EGG =
            ITEMS.register("magicule_glutton_spawn_egg", () -> new SpawnEggItem(
                    ModEntities.MAGICULE_GLUTTON.get(),
                    0x232B39,
                    0x30AEE4,
                    new Item.Properties()
            ));

    public static final DeferredItem<SpawnEggItem> CRYSTAL_GLUTTON_SPAWN_EGG =
            ITEMS.register("crystal_glutton_spawn_egg", () -> new SpawnEggItem(
                    ModEntities.CRYSTAL_GLUTTON.get(),
                    0x141926,
                    0x72E5FF,
                    new Item.Properties()
            ));
}

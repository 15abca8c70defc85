/*
 * Sets up the mod when the loader constructs it with the mod event bus. It binds the entity and
 * item registers to that bus, then adds a creative tab listing both spawn eggs and binds the tab
 * register too.
 */
package com.zalvitro.magiculeglutton;

import com.zalvitro.magiculeglutton.registry.ModEntities;
import com.zalvitro.magiculeglutton.registry.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(MagiculeGluttonMod.MOD_ID)
public final class MagiculeGluttonMod {
    public static final String MOD_ID = "magicule_glutton";

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    public MagiculeGluttonMod(IEventBus modBus, ModContainer container) {
        ModEntities.ENTITIES.register(modBus);
        ModItems.ITEMS.register(modBus);

        // The tab entry is added before TABS is bound to the bus, so it is already present when
        // registration runs. The icon and the contents read the eggs through suppliers because the
        // items exist only after item registration.
        TABS.register(MOD_ID, () -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup." + MOD_ID))
                .icon(() -> ModItems.CRYSTAL_GLUTTON_SPAWN_EGG.get().getDefaultInstance())
                .displayItems((params, output) -> {
                    output.accept(ModItems.MAGICULE_GLUTTON_SPAWN_EGG.get());
                    output.accept(ModItems.CRYSTAL_GLUTTON_SPAWN_EGG.get());
                })
                .build());
        TABS.register(modBus);
    }
}

/*
 * Registers one GluttonRenderer for each of the two glutton entity types on the client mod bus
 * when renderers are collected. The boolean argument is false for the plain glutton and true for
 * the crystal one.
 */
package com.zalvitro.magiculeglutton.client;

import com.zalvitro.magiculeglutton.registry.ModEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "magicule_glutton", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.MAGICULE_GLUTTON.get(), context -> new GluttonRenderer<>(context, false));
        event.registerEntityRenderer(ModEntities.CRYSTAL_GLUTTON.get(), context -> new GluttonRenderer<>(context, true));
    }
}

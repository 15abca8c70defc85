/*
 * Renders a glutton through GeckoLib with the model for the chosen variant, and gives the crystal
 * variant a wider ground shadow (0.90 against 0.75).
 */
package com.zalvitro.magiculeglutton.client;

import com.zalvitro.magiculeglutton.entity.MagiculeGluttonEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class GluttonRenderer<T extends MagiculeGluttonEntity> extends GeoEntityRenderer<T> {
    public GluttonRenderer(EntityRendererProvider.Context context, boolean crystal) {
        super(context, new GluttonGeoModel<>(crystal));
        shadowRadius = crystal ? 0.90F : 0.75F;
    }
}

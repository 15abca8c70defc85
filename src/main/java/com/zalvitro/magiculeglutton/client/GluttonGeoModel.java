/*
 * Tells GeckoLib which geometry, texture and animation files a glutton uses, choosing the plain or
 * crystal assets by a flag fixed at construction.
 */
package com.zalvitro.magiculeglutton.client;

import com.zalvitro.magiculeglutton.MagiculeGluttonMod;
import com.zalvitro.magiculeglutton.entity.MagiculeGluttonEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public final class GluttonGeoModel<T extends MagiculeGluttonEntity> extends GeoModel<T> {
    /**
     * True selects the crystal_glutton geometry and texture, and false selects the
     * magicule_glutton ones.
     */
    private final boolean crystal;

    public GluttonGeoModel(boolean crystal) {
        this.crystal = crystal;
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return ResourceLocation.fromNamespaceAndPath(MagiculeGluttonMod.MOD_ID,
                "geo/" + (crystal ? "crystal_glutton.geo.json" : "magicule_glutton.geo.json"));
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return ResourceLocation.fromNamespaceAndPath(MagiculeGluttonMod.MOD_ID,
                "textures/entity/" + (crystal ? "crystal_glutton.png" : "magicule_glutton.png"));
    }

    /**
     * Both variants get the same animation file whatever the flag, so the animation names the
     * entity's controller asks for must exist in that one file.
     */
    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return ResourceLocation.fromNamespaceAndPath(MagiculeGluttonMod.MOD_ID,
                "animations/magicule_glutton.animation.json");
    }
}

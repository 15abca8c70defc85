// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

/**
 * An enum here, not Minecraft's attribute holders.
 */
public enum Attributes { MAX_HEALTH, ATTACK_DAMAGE, ARMOR, ARMOR_TOUGHNESS, MOVEMENT_SPEED, FOLLOW_RANGE, KNOCKBACK_RESISTANCE, SCALE }

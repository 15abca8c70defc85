// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier extends java.util.EnumMap<Attributes, Double> {
	AttributeSupplier() { super(Attributes.class); }

	public static class Builder extends AttributeSupplier {
		public Builder add(Attributes attribute, double value) { put(attribute, value); return this; }
		/**
		 * Returns the builder itself, unlike Minecraft's separate immutable supplier.
		 */
		public AttributeSupplier build() { return this; }
	}
}

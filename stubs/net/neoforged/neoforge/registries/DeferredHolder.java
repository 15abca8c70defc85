// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final ResourceLocation id;
	private final Supplier<? extends T> supplier;
	private T value;

	DeferredHolder(String namespace, String name, Supplier<? extends T> supplier) {
		id = ResourceLocation.fromNamespaceAndPath(namespace, name);
		this.supplier = supplier;
	}

	void bind() {
		value = supplier.get();
		if (value instanceof Item item) net.minecraft.core.registries.BuiltInRegistries.ITEM.register(id, item);
	}

	/**
	 * Gives null before binding, where NeoForge throws.
	 */
	public T get() { return value; }
}

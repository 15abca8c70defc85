// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class DeferredRegister<T> {
	private final ResourceKey<T> registryKey;
	final String namespace;
	private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();

	private DeferredRegister(ResourceKey<T> registryKey, String namespace) { this.registryKey = registryKey; this.namespace = namespace; }
	public static <T> DeferredRegister<T> create(ResourceKey<T> registryKey, String namespace) { return new DeferredRegister<>(registryKey, namespace); }
	public static Items createItems(String namespace) { return new Items(namespace); }
	public List<DeferredHolder<T, ?>> getEntries() { return entries; }
	<H extends DeferredHolder<T, ?>> H add(H holder) { entries.add(holder); return holder; }

	/**
	 * There is no check here for duplicate names or for registration after RegisterEvent; NeoForge
	 * throws in both cases.
	 */
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		return add(new DeferredHolder<>(namespace, name, supplier));
	}

	public void register(net.neoforged.bus.api.IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> { if (event.registryKey == registryKey) entries.forEach(DeferredHolder::bind); });
	}

	public static class Items extends DeferredRegister<Item> {
		private Items(String namespace) { super(net.minecraft.core.registries.Registries.ITEM, namespace); }

		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) { return add(new DeferredItem<>(namespace, name, supplier)); }
	}
}

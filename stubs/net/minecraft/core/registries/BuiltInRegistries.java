// Minecraft stand-in.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;

public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>(Items.AIR);

	public static class Registry<T> {
		private final T defaultValue;
		private final Map<ResourceLocation, T> values = new HashMap<>();
		private final Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();

		Registry(T defaultValue) { this.defaultValue = defaultValue; }
		public T register(ResourceLocation id, T value) { values.put(id, value); return value; }
		public T get(ResourceLocation id) { return values.getOrDefault(id, defaultValue); }
		public void bindTag(TagKey<T> tag, List<T> members) { tags.put(tag, members.stream().map(Holder::new).toList()); }
		public Optional<List<Holder<T>>> getTag(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag)); }

		/**
		 * An unregistered value gives null here, unlike Minecraft's item registry, which returns
		 * the default key.
		 */
		public ResourceLocation getKey(T value) {
			return values.keySet().stream().filter(id -> values.get(id) == value).findFirst().orElse(null);
		}
	}
}

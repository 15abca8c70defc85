// NeoForge stand-in.
package net.neoforged.neoforge.registries;

public class RegisterEvent extends net.neoforged.bus.api.Event {
	final net.minecraft.resources.ResourceKey<?> registryKey;

	/**
	 * No register method, unlike NeoForge's event.
	 */
	public RegisterEvent(net.minecraft.resources.ResourceKey<?> registryKey) { this.registryKey = registryKey; }
}

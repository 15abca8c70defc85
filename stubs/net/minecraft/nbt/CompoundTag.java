// Minecraft stand-in.
package net.minecraft.nbt;

public class CompoundTag extends java.util.HashMap<String, Object> {
	public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
	/**
	 * Stores a Boolean here, where Minecraft stores a byte.
	 */
	public void putBoolean(String key, boolean value) { put(key, value); }
}

// Minecraft stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	/**
	 * Nothing is validated here; Minecraft throws on invalid characters.
	 */
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }

	public static ResourceLocation tryParse(String id) {
		if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) return null;
		int colon = id.indexOf(':');
		return new ResourceLocation(colon < 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
	}

	public String toString() { return namespace + ":" + path; }
}

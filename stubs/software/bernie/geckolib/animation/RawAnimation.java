// GeckoLib stand-in.
package software.bernie.geckolib.animation;

public record RawAnimation(java.util.List<String> loops) {
	public static RawAnimation begin() { return new RawAnimation(new java.util.ArrayList<>()); }
	/**
	 * Stores only the name; GeckoLib also records a loop type.
	 */
	public RawAnimation thenLoop(String name) { loops.add(name); return this; }
}

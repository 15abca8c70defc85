// GeckoLib stand-in.
package software.bernie.geckolib.animation;

public class AnimatableManager {
	public static class ControllerRegistrar {
		public final java.util.List<AnimationController<?>> controllers = new java.util.ArrayList<>();

		/**
		 * Takes one controller and returns nothing; GeckoLib's takes several and returns the
		 * registrar.
		 */
		public void add(AnimationController<?> controller) { controllers.add(controller); }
	}
}

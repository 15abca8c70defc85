// GeckoLib stand-in.
package software.bernie.geckolib.animation;

import java.util.function.Function;

public class AnimationController<T> {
	private final Function<AnimationState<T>, PlayState> handler;

	/**
	 * The name and transition ticks are ignored here; GeckoLib uses them.
	 */
	public AnimationController(T animatable, String name, int transitionTicks, Function<AnimationState<T>, PlayState> handler) { this.handler = handler; }

	public RawAnimation animate(boolean moving) {
		AnimationState<T> state = new AnimationState<>(moving);
		handler.apply(state);
		return state.animation;
	}

	public enum PlayState { CONTINUE }

	public static class AnimationState<T> {
		private final boolean moving;
		private RawAnimation animation;

		AnimationState(boolean moving) { this.moving = moving; }
		public boolean isMoving() { return moving; }
		public PlayState setAndContinue(RawAnimation animation) { this.animation = animation; return PlayState.CONTINUE; }
	}
}

package mm.display.animation;

public class Animation {
	/** How long the results take to appear, in milliseconds. */
	public enum Speed {
		LONG(800), MEDIUM(400), SHORT(200), NONE(0);

		public final int duration;

		Speed(int duration) {
			this.duration = duration;
		}
	}
}

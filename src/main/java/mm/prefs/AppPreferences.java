/*
 * One eager shared instance holds the animation speed, starting at MEDIUM (400 ms);
 * setAnimationSpeed stores whatever value it is given, null included.
 */
package mm.prefs;

import mm.display.animation.Animation;

public class AppPreferences {
	private static final AppPreferences instance = new AppPreferences();
	private Animation.Speed animationSpeed = Animation.Speed.MEDIUM;

	public static AppPreferences getInstance() {
		return instance;
	}

	public Animation.Speed getAnimationSpeed() {
		return animationSpeed;
	}

	public void setAnimationSpeed(Animation.Speed animationSpeed) {
		this.animationSpeed = animationSpeed;
	}
}

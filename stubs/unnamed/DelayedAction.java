// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): timer update handler. After every
// `seconds` of engine time it calls the callback; without auto-reset it fires once until reset().
package unnamed;

public class DelayedAction implements UpdateHandler {
	private final float seconds;
	private final TimerCallback callback;
	private boolean autoReset;
	private float elapsed;
	private boolean fired;

	public DelayedAction(float seconds, boolean autoReset, TimerCallback callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	public void setAutoReset(boolean autoReset) {
		this.autoReset = autoReset;
	}

	public float getTimerSeconds() {
		return seconds;
	}

	public void reset() {
		elapsed = 0;
		fired = false;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (fired) {
			return;
		}
		elapsed += secondsElapsed;
		while (!fired && elapsed >= seconds) {
			elapsed -= seconds;
			fired = !autoReset;
			callback.onTimePassed(this);
			if (seconds <= 0) {
				break;
			}
		}
	}
}

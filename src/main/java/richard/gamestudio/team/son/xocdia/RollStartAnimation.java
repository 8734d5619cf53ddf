/*
 * Shake animation of the plate along a path. At start it vibrates if enabled, plays the dice
 * sound, places the bowl at the plate centre and closes betting. At end it recentres the plate and
 * starts a RollSettleAnimation on the bowl.
 */
package richard.gamestudio.team.son.xocdia;

import unnamed.ey;
import unnamed.fl;
import unnamed.fp;

class RollStartAnimation extends fl {

	final XocDia_Activity activity;

	RollStartAnimation(XocDia_Activity activity, float dur, fp path) {
		super(dur, path);
		this.activity = activity;
	}

	protected void onRollStart(ey m) {
		super.b(m);
		if (activity.vibrateEnabled) {
			activity.engine.b(1000);
		}
		activity.diceSound.d();
		activity.batView.a(true);
		activity.diaView.a(true);
		activity.batView.b(activity.diaView.j() / 2, activity.diaView.k() / 2);
		// Cleared here so that taps during the shake place no bets.
		activity.betsOpen = false;
	}

	protected void onRollEnd(ey m) {
		super.c(m);

		activity.diaView.b(XocDia_Activity.cameraWidth / 2,
				XocDia_Activity.cameraHeight / 2);
		activity.batView.a(new RollSettleAnimation(this, 3, activity.diaView
				.j() / 2, activity.diaView.k() / 2, 2000, 2000));
	}

	@Override
	protected void b(Object o) {
		onRollStart((ey) o);
	}

	@Override
	protected void c(Object o) {
		onRollEnd((ey) o);
	}

}

/*
 * Starts every horse's run at the same moment, each with a place that delays its arrival.
 */
package richard.gamestudio.team.son.duangua;

/**
 * Runs the race of a round's result: each horse gallops to the finish line, arriving in the order
 * of its ranking value (lowest first).
 */
class RaceResultTask extends UiTimerTask {
	final short rankings[];

	RaceResultTask(DuaNgua_Activity activity, short rankings[]) {
		super(activity);
		this.rankings = rankings;
	}

	@Override
	void onTime() {
		if (activity.footSound != null) {
			activity.footSound.play();
		}
		for (int i = 0; i < activity.horses.size(); i++) {
			((Horse) activity.horses.get(i)).race(DuaNgua_Activity.finishLine, activity.countLess(rankings, i));
		}
	}
}

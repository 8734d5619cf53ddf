/*
 * Runs on the table's timer and, through UiTimerTask, lines up each horse in activity.horses on
 * the UI thread, in list order.
 */
package richard.gamestudio.team.son.duangua;

/**
 * After the race the horses line up at the start for the next one.
 */
class RaceStartTask extends UiTimerTask {
	RaceStartTask(DuaNgua_Activity activity) {
		super(activity);
	}

	@Override
	void onTime() {
		for (int i = 0; i < activity.horses.size(); i++) {
			((Horse) activity.horses.get(i)).lineUp();
		}
	}
}

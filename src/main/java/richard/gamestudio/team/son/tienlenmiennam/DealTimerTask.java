/*
 * A TableTask that asks the activity, on the UI thread, to sort the hand and lay it out again.
 */
package richard.gamestudio.team.son.tienlenmiennam;

/**
 * After the deal: sorts the hand and lays it out.
 */
class DealTimerTask extends TableTask {
	DealTimerTask(TienLenMienNam_Activity activity) {
		super(activity);
	}

	@Override
	void apply() {
		activity.sortAndLayoutCards();
	}
}

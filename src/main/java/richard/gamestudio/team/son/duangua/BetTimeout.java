/*
 * A timed task that stops the round's countdown and clears every cell's visible total.
 */
package richard.gamestudio.team.son.duangua;

/**
 * The betting window is over: the count stops and the board is cleared while the result is drawn.
 */
class BetTimeout extends UiTimerTask {
	BetTimeout(DuaNgua_Activity activity) {
		super(activity);
	}

	@Override
	void onTime() {
		// The timer is zeroed first. The per-cell totals are then cleared, but the player's own
		// betAmounts are left as they are.
		activity.remainingTime = 0;
		for (int i = 0; i < activity.cellList.size(); i++) {
			((Cell) activity.cellList.get(i)).clearBets();
		}
		if (activity.waitSound != null) {
			activity.waitSound.play();
		}
	}
}

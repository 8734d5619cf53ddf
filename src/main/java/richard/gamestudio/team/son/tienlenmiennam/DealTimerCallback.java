/*
 * Each tick takes the next index from activity.lastDealt, places that card at the screen centre,
 * adds it to the hand and lays the hand out again. The tick after the last card resets dealtCount
 * and unregisters this timer.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import richard.gamestudio.team.son.Card;

import unnamed.DelayedAction;
import unnamed.TimerCallback;

/**
 * Deals the cards of the hand one a tick from the middle of the table; after the last it stops.
 */
class DealTimerCallback implements TimerCallback {
	final TienLenMienNam_Activity activity;

	DealTimerCallback(TienLenMienNam_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimePassed(DelayedAction timer) {
		// Resetting dealtCount to 0 readies it for the next deal. With five indexes, ticks 1 to 5
		// deal and tick 6 stops.
		if (activity.dealtCount >= activity.lastDealt.length) {
			activity.dealtCount = 0;
			activity.tableScene.unregisterUpdateHandler(timer);
			return;
		}
		Card card = activity.cards[activity.lastDealt[activity.dealtCount++]];
		card.setPosition(TienLenMienNam_Activity.screenWidth / 2, TienLenMienNam_Activity.screenHeight / 2);
		activity.handCards.add(card);
		if (activity.dealSound != null) {
			activity.dealSound.play();
		}
		activity.layoutHand();
	}
}

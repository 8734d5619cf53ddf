/*
 * Counts the coins showing side 1 by adding up the side indexes, which works because each coin is
 * either 0 or 1.
 */
package richard.gamestudio.team.son.offline.xocdia;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.team.son.offline.OfflineGameActivity;

/**
 * Xoc dia offline: four two-sided coins, white (side 0) or red (side 1). A bet on chan (even) or
 * le (odd) of the coins showing red is paid one to one.
 */
public class ActivityXocDiaOffline extends OfflineGameActivity {
	public ActivityXocDiaOffline() {
		super(R.string.game_xoc_dia, R.array.offline_xocdia_choices, R.array.offline_xocdia_sides, 4);
	}

	@Override
	protected int payout(int choice, int amount, int[] pieces) {
		int red = 0;
		for (int side : pieces) {
			red += side;
		}
		// Choice 0 is chan, 1 is le: the bet wins when the red count's parity equals it.
		return red % 2 == choice ? amount : -amount;
	}
}

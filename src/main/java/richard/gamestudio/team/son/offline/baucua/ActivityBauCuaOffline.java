/*
 * Counts the dice whose face index equals the chosen face. The choices and the faces come from the
 * same array, so choice indexes match face indexes.
 */
package richard.gamestudio.team.son.offline.baucua;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.team.son.offline.OfflineGameActivity;

/**
 * Bau cua offline: three dice with the faces bau, cua, tom, ca, ga, nai. A bet on a face wins
 * its amount once for each die showing that face, and is lost when no die shows it.
 */
public class ActivityBauCuaOffline extends OfflineGameActivity {
	public ActivityBauCuaOffline() {
		super(R.string.game_bau_cua, R.array.offline_baucua_faces, R.array.offline_baucua_faces, 3);
	}

	@Override
	protected int payout(int choice, int amount, int[] pieces) {
		int count = 0;
		for (int face : pieces) {
			if (face == choice) {
				count++;
			}
		}
		// On a bet of 100, two dice showing the chosen face give +200, and no such die gives -100.
		return count == 0 ? -amount : amount * count;
	}
}

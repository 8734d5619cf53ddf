/*
 * Sums the three dice and pays plus or minus the bet, depending on which range the sum falls in.
 * Choice 0 is tested against 11 to 17, and any other choice against 4 to 10.
 */
package richard.gamestudio.team.son.offline.taixiu;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.team.son.offline.OfflineGameActivity;

/**
 * Tai xiu offline: three dice. Tai wins on a sum of 11 to 17, xiu on a sum of 4 to 10, paid one
 * to one; a sum of 3 or 18 loses both.
 */
public class ActivityTaiXiuOffline extends OfflineGameActivity {
	public ActivityTaiXiuOffline() {
		super(R.string.offline_tai_xiu, R.array.offline_taixiu_choices, R.array.offline_taixiu_faces, 3);
	}

	@Override
	protected int payout(int choice, int amount, int[] pieces) {
		// Face index 0 shows 1, so each die adds one to its index.
		int sum = pieces.length;
		for (int face : pieces) {
			sum += face;
		}
		// Faces 2, 4 and 5 are indexes 1, 3 and 4, so the sum is 3 + 8 = 11: choice 0 wins and any
		// other choice loses.
		boolean win = choice == 0 ? sum >= 11 && sum <= 17 : sum >= 4 && sum <= 10;
		return win ? amount : -amount;
	}
}

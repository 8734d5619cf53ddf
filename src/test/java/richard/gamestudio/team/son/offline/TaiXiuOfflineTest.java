/*
 * Bets 2000 on choice 0 of the offline Tai Xiu screen and checks that the balance moves by the
 * stake in the direction the dice total decides. It then checks that an over-balance bet is
 * refused.
 */
package richard.gamestudio.team.son.offline;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.team.son.offline.taixiu.ActivityTaiXiuOffline;

@RunWith(RobolectricTestRunner.class)
public class TaiXiuOfflineTest {
	@Test
	public void betOnTaiPaysOneToOneOnElevenToSeventeen() {
		OfflinePlayer player = new OfflinePlayer(ActivityTaiXiuOffline.class, R.array.offline_taixiu_faces);
		int before = player.balance();
		int sum = 0;
		for (int face : player.bet(0, 2000)) {
			// Side indexes start at 0, so index 0 counts as one pip. Indexes 3, 4 and 5 total 15,
			// a win.
			sum += face + 1;
		}
		assertEquals(before + (sum >= 11 && sum <= 17 ? 2000 : -2000), player.balance());
		player.assertOverBalanceRefused();
	}
}

/*
 * Bets 500 on choice 1 of the offline Xoc Dia screen and checks that it wins the stake when an odd
 * number of pieces show side 1 and loses it otherwise. It then checks that an over-balance bet is
 * refused.
 */
package richard.gamestudio.team.son.offline;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.team.son.offline.xocdia.ActivityXocDiaOffline;

@RunWith(RobolectricTestRunner.class)
public class XocDiaOfflineTest {
	@Test
	public void betOnLePaysOneToOneOnAnOddRedCount() {
		OfflinePlayer player = new OfflinePlayer(ActivityXocDiaOffline.class, R.array.offline_xocdia_sides);
		int before = player.balance();
		int red = 0;
		for (int side : player.bet(1, 500)) {
			red += side == 1 ? 1 : 0;
		}
		// Three pieces on side 1 give +500; two give -500.
		assertEquals(before + (red % 2 == 1 ? 500 : -500), player.balance());
		player.assertOverBalanceRefused();
	}
}

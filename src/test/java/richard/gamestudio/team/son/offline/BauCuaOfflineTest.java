package richard.gamestudio.team.son.offline;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.team.son.offline.baucua.ActivityBauCuaOffline;

@RunWith(RobolectricTestRunner.class)
public class BauCuaOfflineTest {
	@Test
	public void betOnCuaPaysOncePerDieShowingIt() {
		OfflinePlayer player = new OfflinePlayer(ActivityBauCuaOffline.class, R.array.offline_baucua_faces);
		int before = player.balance();
		int count = 0;
		for (int face : player.bet(1, 1000)) {
			count += face == 1 ? 1 : 0;
		}
		assertEquals(before + (count == 0 ? -1000 : 1000 * count), player.balance());
		player.assertOverBalanceRefused();
		// The balance is kept when the screen is opened again.
		assertEquals(player.balance(), new OfflinePlayer(ActivityBauCuaOffline.class, R.array.offline_baucua_faces).balance());
	}
}

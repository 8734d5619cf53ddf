/*
 * Plays the offline Bau Cua screen through OfflinePlayer under Robolectric. The first test bets
 * 1000 on face index 1. It checks the balance change against the faces the screen reports, then
 * checks that an over-balance bet is refused. The second test builds the screen at 320dp width and
 * checks that each of the six face buttons is at least 48dp wide and fits inside its group.
 */
package richard.gamestudio.team.son.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
		// Payout traced: two shown pieces on face 1 give count 2, so the balance must rise by
		// 2000. With no face 1 it must fall by the 1000 stake.
		assertEquals(before + (count == 0 ? -1000 : 1000 * count), player.balance());
		player.assertOverBalanceRefused();
		// The balance is kept when the screen is opened again.
		assertEquals(player.balance(), new OfflinePlayer(ActivityBauCuaOffline.class, R.array.offline_baucua_faces).balance());
	}

	@Test
	@Config(qualifiers = "w320dp")
	public void onANarrowScreenEachFaceIsWideEnoughToTap() {
		// The qualifier sets the width before the activity is built, so the widths below are
		// measured at 320dp.
		RadioGroup faces = new OfflinePlayer(ActivityBauCuaOffline.class, R.array.offline_baucua_faces).screen
				.findViewById(R.id.offline_choices);
		assertEquals(6, faces.getChildCount());
		for (int i = 0; i < 6; i++) {
			TextView face = (TextView) faces.getChildAt(i);
			// 48dp: Android's smallest touch target.
			assertTrue(face.getText() + " is too narrow", face.getWidth() >= 48 * face.getResources().getDisplayMetrics().density
					&& face.getRight() <= faces.getWidth());
		}
	}
}

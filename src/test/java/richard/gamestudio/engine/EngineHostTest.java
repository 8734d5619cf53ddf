/*
 * Runs two checks against the test server. One polls the log tag ServerEvents until a statistics
 * line reports a single logged-in player with 50000 gold. The other opens a BetDialog over the
 * lobby and checks three clicks of its OK button: the bet is raised to the minimum, held to the
 * maximum, and then accepted once.
 */
package richard.gamestudio.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import richard.gamestudio.ServerTestCase;
import richard.gamestudio.bigxuonline.ChooseGameActivity;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.team.quanglong.suongame.BetDialog;

@RunWith(RobolectricTestRunner.class)
public class EngineHostTest extends ServerTestCase {

	@Test
	public void theServersStatisticsAreReported() throws Exception {
		logIn("an@example.com", "pw");
		// The 50000 gold is the starting balance that the table tests also assume for a new
		// player.
		waitFor("statistics", () -> ShadowLog.getLogsForTag("ServerEvents").stream()
				.anyMatch(l -> l.msg.startsWith("online 1, tables 0, games 0, gold 50000")));
	}

	@Test
	public void betDialogKeepsTheBetBetweenItsMinimumAndMaximum() throws Exception {
		ChooseGameActivity lobby = logIn("binh@example.com", "pw");
		// The minimum is 100 and the maximum 1000, as the toasts below show; the last argument is
		// passed through as it stands.
		BetDialog bet = new BetDialog(lobby, 100, 1000, 500);
		int[] accepted = { 0 };
		bet.okListener = () -> accepted[0]++;
		bet.show();
		EditText money = bet.findViewById(R.id.input_money);
		// 50 is below the minimum, so the click toasts bet_min with 100 and writes 100 back into
		// the field.
		money.setText("50");
		bet.findViewById(R.id.btn_ok).performClick();
		waitFor("minimum", () -> toast(lobby.getString(R.string.bet_min, 100L)));
		assertEquals("100", money.getText().toString());
		// The field passes through 1000 before 5000; the 5000 is then clamped to 1000 by the
		// click, with the bet_max toast.
		money.setText("1000");
		money.setText("5000");
		bet.findViewById(R.id.btn_ok).performClick();
		waitFor("maximum", () -> toast(lobby.getString(R.string.bet_max, 1000L)));
		assertEquals(1000, bet.getAmount());
		// After 700 the field is cleared, yet the accepted amount stays 700, so emptying the text
		// does not reset the last amount that was typed.
		money.setText("700");
		money.setText("");
		bet.findViewById(R.id.btn_ok).performClick();
		// Only the third click calls okListener; the two clamped clicks keep the dialog open
		// without accepting.
		assertEquals(1, accepted[0]);
		assertEquals(700, bet.getAmount());
		assertTrue(!bet.isShowing());
	}
}

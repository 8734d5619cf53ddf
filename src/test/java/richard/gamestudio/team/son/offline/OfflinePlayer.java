/*
 * Drives an offline game activity the way a player would. It builds the activity, taps a choice,
 * types an amount and presses play, then parses the balance and result text back into numbers. The
 * side names come from a string array, so each word of the result text maps back to its index. bet
 * depends on the result text having a label, then ": ", then side names separated by ", ".
 */
package richard.gamestudio.team.son.offline;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import richard.gamestudio.bigxuonline.R;

/** Plays an offline game screen as a player does and reads what it shows. */
class OfflinePlayer {
	final Activity screen;
	private final List<String> sides;

	OfflinePlayer(Class<? extends Activity> game, int sidesId) {
		// setup() runs the activity through create, start and resume and makes it visible, so
		// views are laid out and clickable before any test touches them.
		screen = Robolectric.buildActivity(game).setup().get();
		sides = Arrays.asList(screen.getResources().getStringArray(sidesId));
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	int balance() {
		// Every non-digit character is stripped before parsing, so a shown "12,500" parses as
		// 12500.
		return Integer.parseInt(text(R.id.offline_balance).replaceAll("\\D", ""));
	}

	/** Bets amount on the choice at index choice; returns the side index of each piece shown. */
	int[] bet(int choice, int amount) {
		((RadioGroup) screen.findViewById(R.id.offline_choices)).getChildAt(choice).performClick();
		((EditText) screen.findViewById(R.id.offline_amount)).setText(String.valueOf(amount));
		screen.findViewById(R.id.offline_play).performClick();
		// For a result text "X: a, b, c" this gives {a, b, c}. Text without ": " throws
		// ArrayIndexOutOfBoundsException.
		String[] shown = text(R.id.offline_result).split(": ")[1].split(", ");
		int[] pieces = new int[shown.length];
		for (int i = 0; i < shown.length; i++) {
			// A name not in the side array maps to -1, which matches no face a test counts.
			pieces[i] = sides.indexOf(shown[i]);
		}
		return pieces;
	}

	/** A bet above the balance shows a message and changes neither the balance nor the result. */
	void assertOverBalanceRefused() {
		// Both values are captured before the play so the asserts below can show that the refused
		// play left them unchanged.
		int before = balance();
		String result = text(R.id.offline_result);
		((EditText) screen.findViewById(R.id.offline_amount)).setText(String.valueOf(before + 1));
		screen.findViewById(R.id.offline_play).performClick();
		assertEquals(screen.getString(R.string.offline_over_balance), ShadowToast.getTextOfLatestToast());
		assertEquals(before, balance());
		assertEquals(result, text(R.id.offline_result));
	}
}

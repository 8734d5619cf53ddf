/*
 * Holds the screen and round logic that the offline games share; each subclass supplies only its
 * resources, its piece count and its payout rule. onCreate builds one radio button per choice,
 * reads the side names and restores the balance saved under the subclass's name. Each tap on play
 * goes through play(), which checks the bet, draws the pieces, asks payout for the change, then
 * saves and shows the new balance. onCreate must run before any round, because play reads sides
 * and balance.
 */
package richard.gamestudio.team.son.offline;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.Prefs;

/**
 * A betting game played on the device alone, with no server. The player picks a choice and an
 * amount; the device draws a number of pieces (dice or coins), each showing one of its sides, and
 * the game's rule pays or takes the bet from a balance kept per game in the preferences.
 */
public abstract class OfflineGameActivity extends Activity implements View.OnClickListener {
	/** The balance a player starts each offline game with, before any round is played. */
	public static final int START_BALANCE = 10000;
	/**
	 * One generator, shared by every offline game and every round.
	 */
	private static final Random random = new Random();

	private final int titleId;
	private final int choicesId;
	private final int sidesId;
	private final int pieceCount;
	/**
	 * The side names from sidesId, loaded in onCreate; its length is the number of sides a piece
	 * can show.
	 */
	private String[] sides;
	private RadioGroup choiceGroup;
	private EditText amountInput;
	private TextView balanceText, resultText, outcomeText;
	/**
	 * The current balance, restored in onCreate and saved after every round.
	 */
	private int balance;

	/**
	 * @param titleId The game's name.
	 * @param choicesId The string array of what can be bet on.
	 * @param sidesId The string array of the sides of one piece.
	 * @param pieceCount How many pieces are drawn each round.
	 */
	protected OfflineGameActivity(int titleId, int choicesId, int sidesId, int pieceCount) {
		this.titleId = titleId;
		this.choicesId = choicesId;
		this.sidesId = sidesId;
		this.pieceCount = pieceCount;
	}

	/**
	 * The game's rule.
	 * @param choice Index of the choice bet on.
	 * @param amount The bet.
	 * @param pieces The side index each drawn piece shows.
	 * @return The change of the balance: the win, or minus the bet.
	 */
	protected abstract int payout(int choice, int amount, int[] pieces);

	private String balanceKey() {
		// The key uses the concrete class's simple name, so each game keeps its own balance:
		// ActivityTaiXiuOffline saves under offline_balance_ActivityTaiXiuOffline.
		return "offline_balance_" + getClass().getSimpleName();
	}

	private void showBalance() {
		balanceText.setText(getString(R.string.offline_balance, balance));
	}

	private void refuse(int messageId) {
		Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Plays one round with the chosen choice and amount, or refuses the bet with a message and
	 * draws nothing.
	 */
	private void play() {
		// The choice index is the checked button's position among the group's children. When
		// nothing is checked, findViewById gets no view and indexOfChild gives -1.
		int choice = choiceGroup.indexOfChild(findViewById(choiceGroup.getCheckedRadioButtonId()));
		String amountText = amountInput.getText().toString();
		// An empty field counts as 0, which the amount check below then refuses.
		int amount = amountText.isEmpty() ? 0 : Integer.parseInt(amountText);
		// The checks run in this order, so a bet with neither a choice nor an amount gets only the
		// no-choice message.
		if (choice < 0) {
			refuse(R.string.offline_no_choice);
			return;
		}
		if (amount <= 0) {
			refuse(R.string.offline_no_amount);
			return;
		}
		// Betting the whole balance is allowed. Under the shown rules a loss never exceeds the
		// bet, so the balance can reach zero but never go below it.
		if (amount > balance) {
			refuse(R.string.offline_over_balance);
			return;
		}
		int[] pieces = new int[pieceCount];
		String[] shown = new String[pieceCount];
		// Each piece is drawn on its own, uniformly from 0 to sides.length - 1, and its side name
		// is kept for the result line.
		for (int i = 0; i < pieceCount; i++) {
			pieces[i] = random.nextInt(sides.length);
			shown[i] = sides[pieces[i]];
		}
		int change = payout(choice, amount, pieces);
		balance += change;
		// The balance is saved every round, so the next onCreate of the same game restores it.
		Prefs.putInt(this, balanceKey(), balance);
		resultText.setText(getString(R.string.offline_result, TextUtils.join(", ", shown)));
		// A negative change is shown as the positive amount lost.
		outcomeText.setText(change > 0 ? getString(R.string.offline_win, change)
				: getString(R.string.offline_lose, -change));
		showBalance();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.offline_play:
				play();
				break;
			case R.id.offline_back:
				// The login screen that opened this one is still under it.
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_game);
		((TextView) findViewById(R.id.offline_title)).setText(titleId);
		choiceGroup = (RadioGroup) findViewById(R.id.offline_choices);
		// The buttons are added in array order, so a button's child position equals the choice
		// index that payout receives.
		for (String choice : getResources().getStringArray(choicesId)) {
			RadioButton button = new RadioButton(this);
			button.setText(choice);
			button.setTextColor(Color.WHITE);
			// The circle stands above the name and the choices share the row, so six fit a narrow screen.
			Drawable circle = button.getButtonDrawable();
			button.setButtonDrawable(null);
			button.setCompoundDrawablesWithIntrinsicBounds(null, circle, null, null);
			button.setGravity(Gravity.CENTER_HORIZONTAL);
			// Width 0 with weight 1 gives every choice an equal share of the row.
			choiceGroup.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		sides = getResources().getStringArray(sidesId);
		amountInput = (EditText) findViewById(R.id.offline_amount);
		balanceText = (TextView) findViewById(R.id.offline_balance);
		resultText = (TextView) findViewById(R.id.offline_result);
		outcomeText = (TextView) findViewById(R.id.offline_outcome);
		findViewById(R.id.offline_play).setOnClickListener(this);
		findViewById(R.id.offline_back).setOnClickListener(this);
		// A game that has never been played starts at START_BALANCE.
		balance = Prefs.getInt(this, balanceKey(), START_BALANCE);
		showBalance();
	}
}

/*
 * Displays one board cell and holds its running total. CellSprite's onBet checks a tap against
 * allows before it sends a bet, and ChipDropTask adds the bet to the cell through addBet when the
 * chip lands. The labels show the pair, the odds, and the total when it is above zero.
 */
package richard.gamestudio.team.son.duangua;

import richard.gamestudio.engine.Utils;

import unnamed.Font;
import unnamed.FontHandle;
import unnamed.ImageFrame;
import unnamed.ImageSprite;
import unnamed.TextSprite;
import unnamed.ik;

/**
 * A cell of the bet board: one pair of horses, with its odds and the bets on it this round. A tap
 * asks to bet on it; minBet and maxBet (0: none) bound a player's total on the cell.
 */
abstract class Cell extends ImageSprite {
	final int index;
	public float odds;
	/**
	 * total is the sum of the amounts added to this cell this round. minBet and maxBet are bounds
	 * the caller sets.
	 */
	long minBet, maxBet, total;
	private final TextSprite oddsLabel, totalLabel;

	Cell(int index, float x, float y, FontHandle font, int maxCharacters, ImageFrame region, Font vbom) {
		super(x, y, region, vbom);
		this.index = index;
		// The cell's index determines which two horse numbers its fixed label shows.
		byte[] pair = DuaNgua_Activity.getPairValues((byte) index);
		attachChild(new TextSprite(getWidth() / 2, getHeight() * 0.8f, font, pair[0] + "-" + pair[1], maxCharacters, vbom));
		oddsLabel = new TextSprite(getWidth() / 2, getHeight() / 2, font, "", maxCharacters, vbom);
		totalLabel = new TextSprite(getWidth() / 2, getHeight() * 0.2f, font, "", maxCharacters, vbom);
		attachChild(oddsLabel);
		attachChild(totalLabel);
	}

	/** A tap on the cell. */
	abstract void onBet();

	public void setMinBet(long minBet) {
		this.minBet = minBet;
	}

	public void setMaxBet(long maxBet) {
		this.maxBet = maxBet;
	}

	/** Whether a player's total on the cell may be this much. */
	boolean allows(long bet) {
		// With minBet 100 and maxBet 0, any amount of 100 or more passes. With maxBet 500, 600
		// fails.
		return bet >= minBet && (maxBet <= 0 || bet <= maxBet);
	}

	public void setOdds(short odds) {
		// The short is stored widened to float, but the label shows the integer, for example "x5".
		this.odds = odds;
		oddsLabel.setText("x" + odds);
	}

	public void addBet(long amount) {
		total += amount;
		// The label is empty whenever total is not positive, so a cleared cell shows nothing.
		totalLabel.setText(total > 0 ? Utils.formatMoney(total) : "");
	}

	void clearBets() {
		// Subtracts the current total, which brings it to exactly 0 and clears the label through
		// the same path.
		addBet(-total);
	}

	@Override
	public boolean a(ik event, float localX, float localY) {
		if (event.f()) {
			onBet();
		}
		return true;
	}
}

package richard.gamestudio.team.son.xocdia;

import richard.gamestudio.engine.Utils;

import unnamed.eb;
import unnamed.gn;
import unnamed.gx;
import unnamed.ik;
import unnamed.ix;
import unnamed.lp;
import unnamed.ly;

/**
 * One bet slot. myStake counts only the local player's bets, while totalStake counts every bet
 * shown, so totalStake includes myStake.
 */
public abstract class BetArea extends gn {

	public int index;
	public gx amountLabel, totalLabel;
	public long myStake, totalStake;

	public abstract void onClick(int buttonIndex);

	public BetArea(eb stage, int index, float x, float y, lp sprite,
			ly vbom, ix font) {
		super(x, y, sprite, vbom);
		this.index = index;

		// The labels go into stage, not into this sprite, so they are placed from x - j()/2 and y -
		// k()/2. The four corner slots (index < 4) use wider offsets.
		int amountOffset = (index < 4 ? 85 : 33);
		int totalOffset = (index < 4 ? 168 : 87);
		amountLabel = new gx(amountOffset + (x - j() / 2),
				(index < 4 ? 40 : 20) + (y - k() / 2), font, "", 15,
				vbom);
		totalLabel = new gx(totalOffset + (x - j() / 2),
				(index < 4 ? 40 : 20) + (y - k() / 2), font, "", 15,
				vbom);
		stage.d(amountLabel);
		stage.d(totalLabel);
		setLabels(0, 0);
	}

	public void resetTotals() {
		myStake = 0;
		totalStake = 0;
		refreshLabels();
	}

	public void addStake(long own, long all) {
		myStake += own;
		totalStake += all;
		refreshLabels();
	}

	/**
	 * A touch is consumed only when event.f() holds; then the slot's own index is passed to
	 * onClick.
	 */
	@Override
	public boolean a(ik event, float localX, float localY) {
		if (event.f()) {
			onClick(index);
			return true;
		}
		return false;
	}

	public void refreshLabels() {
		setLabels(myStake, totalStake);
	}

	public void setLabels(long own, long all) {
		amountLabel.a(Utils.formatMoney(own));
		totalLabel.a(Utils.formatMoney(all));
	}
}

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
 * One bet slot. stakeOne counts only the local player's bets, while stakeTwo counts every bet
 * shown, so stakeTwo includes stakeOne.
 */
public abstract class BetArea extends gn {

	public int index;
	public gx amountLabel, countLabel;
	public long stakeOne, stakeTwo;

	public abstract void onClick(int buttonIndex);

	public BetArea(eb g, int index, float x, float y, lp sprite,
			ly layer, ix font) {
		super(x, y, sprite, layer);
		this.index = index;

		// The labels go into g, not into this sprite, so they are placed from x - j()/2 and y -
		// k()/2. The four corner slots (index < 4) use wider offsets.
		int labelWidth1 = (index < 4 ? 85 : 33);
		int labelWidth2 = (index < 4 ? 168 : 87);
		amountLabel = new gx(labelWidth1 + (x - j() / 2),
				(index < 4 ? 40 : 20) + (y - k() / 2), font, "", 15,
				layer);
		countLabel = new gx(labelWidth2 + (x - j() / 2),
				(index < 4 ? 40 : 20) + (y - k() / 2), font, "", 15,
				layer);
		g.d(amountLabel);
		g.d(countLabel);
		setLabels(0, 0);
	}

	public void resetTotals() {
		stakeOne = 0;
		stakeTwo = 0;
		refreshLabels();
	}

	public void addStake(long stake1, long stake3) {
		stakeOne += stake1;
		stakeTwo += stake3;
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
		setLabels(stakeOne, stakeTwo);
	}

	public void setLabels(long one, long stake2) {
		amountLabel.a(Utils.formatMoney(one));
		countLabel.a(Utils.formatMoney(stake2));
	}
}

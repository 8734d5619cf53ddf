/*
 * Adds to ChipSelector a horizontal row of five chips and remembers the last balance, so that bet
 * levels set later are greyed against it.
 */
package richard.gamestudio.team.son.duangua;

import richard.gamestudio.team.son.xocdia.ChipSelector;

import unnamed.Font;
import unnamed.FontHandle;
import unnamed.ge;
import unnamed.lq;

/**
 * The chip levels on the bet board: a row of five chips, one per bet level.
 */
class Table extends ChipSelector {
	/**
	 * The last balance given to setMoney; it is zero until setMoney runs, and setBetLevels greys
	 * the chips against it.
	 */
	private long money;

	Table(ge stage, FontHandle font, float x, float y, lq chips, Font vbom) {
		// Five chips with stepX 90 and stepY 0, so chip i stands at (x + 90 * i, y).
		super(stage, font, 5, x, y, 90, 0, chips, vbom);
	}

	public void setBetLevels(long levels[]) {
		setValues(levels, money);
	}

	public void setMoney(long money) {
		this.money = money;
		updateMoney(money);
	}

	public void selectLevel(int level) {
		setSelectedIndex(level);
	}
}

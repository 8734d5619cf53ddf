/*
 * Last phase of the roll: it moves the bowl like its parent class, and once that movement ends it
 * calls onRollComplete, which reopens betting.
 */
package richard.gamestudio.team.son.xocdia;

import unnamed.ey;
import unnamed.fi;

class RollSettleAnimation extends fi {

	final RollStartAnimation parent;

	RollSettleAnimation(RollStartAnimation parent, float duration,
			float fromX, float fromY, float toX, float toY) {
		super(duration, fromX, fromY, toX, toY);
		this.parent = parent;
	}

	protected void onSettleStart(ey m) {
		super.b(m);
	}

	protected void onSettleEnd(ey m) {
		super.c(m);
		parent.activity.onRollComplete();
	}

	@Override
	protected void b(Object o) {
		onSettleStart((ey) o);
	}

	@Override
	protected void c(Object o) {
		onSettleEnd((ey) o);
	}
}

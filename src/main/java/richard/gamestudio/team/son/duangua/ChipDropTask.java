/*
 * Moves a chip sprite from a seat to its cell, and counts the bet only when the move completes.
 */
package richard.gamestudio.team.son.duangua;

import richard.gamestudio.team.son.PlayerSprite;

import unnamed.EaseFunction;
import unnamed.MoveEffect;
import unnamed.ey;

/**
 * The flight of a bet's chip from the seat to its cell; on landing the cell counts the bet and the
 * chip goes.
 */
class ChipDropTask extends MoveEffect {
	final DuaNgua_Activity activity;
	final int cellIndex;
	final long amount;

	ChipDropTask(DuaNgua_Activity activity, float duration, float fromX, float fromY, float toX,
			float toY, EaseFunction ease, int cellIndex, long amount, PlayerSprite seat) {
		super(duration, fromX, fromY, toX, toY, ease);
		this.activity = activity;
		this.cellIndex = cellIndex;
		this.amount = amount;
	}

	@Override
	protected void onModifierFinished(ey chip) {
		((Cell) activity.cellList.get(cellIndex)).addBet(amount);
		chip.detachSelf();
	}
}

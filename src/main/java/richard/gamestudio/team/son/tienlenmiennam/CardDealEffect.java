/*
 * Passes the duration, start point, end point and easing to MoveEffect unchanged, and adds no
 * behaviour of its own.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import unnamed.EaseFunction;
import unnamed.MoveEffect;

/**
 * Moves a played card onto the table.
 */
class CardDealEffect extends MoveEffect {
	CardDealEffect(TienLenMienNam_Activity activity, float duration, float fromX, float fromY, float toX, float toY,
			EaseFunction ease) {
		super(duration, fromX, fromY, toX, toY, ease);
	}
}

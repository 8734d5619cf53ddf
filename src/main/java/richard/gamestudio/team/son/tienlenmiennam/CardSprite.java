/*
 * Overrides the card's touch handling for the local hand and leaves the selection itself to
 * activity.onCardSelected.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import richard.gamestudio.team.son.Card;

import unnamed.CardId;
import unnamed.ImageFrame;
import unnamed.ik;
import unnamed.ly;

/**
 * A card of the Tien Len table: a touch on a card of the local hand selects or unselects it. The
 * strip of a card that the next card of the hand covers belongs to that card.
 */
class CardSprite extends Card {
	final TienLenMienNam_Activity activity;

	CardSprite(TienLenMienNam_Activity activity, CardId cardId, int state, float x, float y, ImageFrame[] images, ly vbo) {
		super(cardId, state, x, y, images, vbo);
		this.activity = activity;
	}

	@Override
	public boolean a(ik event, float x, float y) {
		// A touch is refused when the card is played, when it is not in the hand, or when it lands
		// in the card's right strip of cardSpacing width while another card follows it. The last
		// card answers across its whole width.
		if (played || !activity.handCards.contains(this)
				|| x > getWidth() - activity.cardSpacing && index < activity.handCards.size() - 1) {
			return false;
		}
		// Only a down event reaches onCardSelected, so one tap calls it once.
		if (event.isActionDown()) {
			activity.onCardSelected(this);
		}
		return true;
	}
}

/*
 * Passes every comparison to Card.compareTo, so a list sorted with it ends in the same order as
 * Collections.sort on the cards.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import java.util.Comparator;

import richard.gamestudio.team.son.Card;

/**
 * Orders a hand by strength: rank first (3 lowest, 2 highest), then suit.
 */
class CardComparator implements Comparator<Card> {
	CardComparator(TienLenMienNam_Activity activity) {
	}

	@Override
	public int compare(Card a, Card b) {
		return a.compareTo(b);
	}
}

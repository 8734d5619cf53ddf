/*
 * Returns a sorted copy and leaves hand unchanged.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import richard.gamestudio.team.son.Card;

/**
 * The ways to sort a hand: 0 by strength, 1 by suit then strength, 2 the cards of the larger sets
 * of one rank first, then by strength.
 */
class SortUtil {
	static ArrayList sort(ArrayList hand, int mode) {
		ArrayList<Card> cards = new ArrayList<Card>(hand);
		// Cards per rank, over 13 ranks. Mode 2 sorts by minus this count, so in a hand with two
		// 7s and three Qs the Qs come first.
		final int[] count = new int[13];
		for (Card c : cards) {
			count[c.cardId.rank()]++;
		}
		if (mode == 1) {
			cards.sort(Comparator.comparingInt((Card c) -> c.cardId.suit()).thenComparing(Comparator.naturalOrder()));
		} else if (mode == 2) {
			cards.sort(Comparator.comparingInt((Card c) -> -count[c.cardId.rank()]).thenComparing(Comparator.naturalOrder()));
		} else {
			// Any mode other than 1 or 2 falls back to natural order.
			Collections.sort(cards);
		}
		return cards;
	}
}

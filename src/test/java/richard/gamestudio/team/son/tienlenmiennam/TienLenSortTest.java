/*
 * Builds Card objects from raw ids with placeholder images so card ordering and selection can be
 * checked without a screen. One test sorts a fixed six-card hand in SortUtil modes 0, 1 and 2 and
 * checks that a CardComparator sort agrees with mode 0. The other checks the lift of a selected
 * card and its reset.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import richard.gamestudio.team.son.Card;

import unnamed.CardId;
import unnamed.ImageFrame;
import unnamed.TextureRegion;

public class TienLenSortTest {
	static ArrayList<Card> hand(int... ids) {
		// All 20 image slots share one card region except slot 17, which gets a four-frame suits
		// region. The Card constructor receives this array.
		ImageFrame[] images = new ImageFrame[20];
		Arrays.fill(images, new TextureRegion("card", 90, 124, 1, 1));
		images[17] = new TextureRegion("suits", 48, 192, 1, 4);
		ArrayList<Card> cards = new ArrayList<Card>();
		for (int id : ids) {
			cards.add(new Card(new CardId((byte) id), 0, 0, 5000, images, null));
		}
		return cards;
	}

	static List<Integer> ids(List cards) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Object c : cards) {
			// The byte id is widened to int so these lists compare equal to Arrays.asList of int
			// literals.
			ids.add((int) ((Card) c).cardId.value);
		}
		return ids;
	}

	/** 3 of hearts, 3 of spades, 2 of spades, 5 of clubs, 5 of diamonds, 4 of spades. */
	@Test
	public void aHandSortsByStrengthBySuitOrSetsFirst() {
		ArrayList<Card> cards = hand(39, 0, 12, 15, 28, 1);
		assertEquals(Arrays.asList(0, 39, 1, 15, 28, 12), ids(SortUtil.sort(cards, 0)));
		assertEquals(Arrays.asList(0, 1, 12, 15, 28, 39), ids(SortUtil.sort(cards, 1)));
		assertEquals(Arrays.asList(0, 39, 15, 28, 1, 12), ids(SortUtil.sort(cards, 2)));
		// Sorting the list in place with CardComparator must give exactly the order SortUtil mode
		// 0 returned.
		cards.sort(new CardComparator(null));
		assertEquals(ids(SortUtil.sort(cards, 0)), ids(cards));
	}

	@Test
	public void aSelectedCardStandsHigherUntilItIsLaidOutAgain() {
		Card card = hand(5).get(0);
		card.setPosition(100, 150);
		card.toggleSelected();
		// Selecting lifts the card by 20, from y 150 to 170; deselecting puts it back at 150.
		assertEquals(170, card.getY(), 0);
		card.toggleSelected();
		assertEquals(150, card.getY(), 0);
		card.toggleSelected();
		// The card is selected again first, so this checks that setFaceUp clears the selection.
		card.setFaceUp(true);
		assertFalse(card.selected);
	}
}

package richard.gamestudio.team.son.tienlenmiennam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import richard.gamestudio.RawClient;
import richard.gamestudio.ServerTestCase;
import richard.gamestudio.bigxuonline.ChooseGameActivity;
import richard.gamestudio.bigxuonline.ChooseRoomActivity;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.team.nguyen.gallery.FancyCoverFlow;
import richard.gamestudio.team.son.Card;
import richard.gamestudio.team.son.PlayerSprite;

import unnamed.CardId;
import unnamed.TableItem;
import unnamed.TouchEvent;
import unnamed.ey;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class TienLenTableTest extends ServerTestCase {
	RawClient other;
	short otherId;

	/** Runs the looper and the engine on until the condition holds. */
	static void until(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 8000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(5);
		}
	}

	/** Another player sits at seat 2 of the first Tien Len table; this one joins it from the room picker. */
	TienLenMienNam_Activity join(String user) throws Exception {
		other = new RawClient(port());
		otherId = other.login(user + "2@example.com", "pw");
		ChooseGameActivity lobby = logIn(user + "@example.com", "pw");
		((FancyCoverFlow) lobby.findViewById(R.id.gallery)).performItemClick(null, 4, 4);
		ChooseRoomActivity rooms = next(lobby, ChooseRoomActivity.class);
		ListView tables = rooms.findViewById(R.id.list_table);
		waitFor("tables", () -> tables.getCount() > 0);
		other.send(802, ((TableItem) tables.getItemAtPosition(0)).getId(), "").await(803);
		other.send(954, (byte) 2).await(955);
		tables.performItemClick(null, 0, 0);
		TienLenMienNam_Activity table = next(rooms, TienLenMienNam_Activity.class);
		until("table state", () -> table.tableState != null);
		return table;
	}

	static boolean inOrder(ArrayList cards) {
		for (int i = 1; i < cards.size(); i++) {
			if (((Card) cards.get(i - 1)).compareTo((Card) cards.get(i)) > 0) {
				return false;
			}
		}
		return true;
	}

	/** A touch on the entity, or on a point of the HUD. */
	static void tap(TienLenMienNam_Activity table, float x, float y) {
		table.engine.onTouchEvent(TouchEvent.ACTION_DOWN, x, y);
		table.engine.onTouchEvent(TouchEvent.ACTION_UP, x, y);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
	}

	static void tap(TienLenMienNam_Activity table, ey entity) {
		float[] p = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		tap(table, p[0], p[1]);
	}

	static SeatBubble counter(PlayerSprite seat) {
		for (int i = 0; i < seat.getChildCount(); i++) {
			if (seat.getChildByIndex(i) instanceof SeatBubble) {
				return (SeatBubble) seat.getChildByIndex(i);
			}
		}
		return null;
	}

	@Test
	public void joiningShowsTheTableItsPlayersAndHost() throws Exception {
		TienLenMienNam_Activity table = join("an");
		PlayerSprite seat = (PlayerSprite) table.players.get(2);
		assertEquals(otherId, seat.info.id);
		assertEquals("an2", seat.nameText.getText().toString());
		assertTrue(seat.hostIcon.isVisible() && !seat.sitButton.isVisible());
		assertTrue(((PlayerSprite) table.players.get(1)).sitButton.isVisible());
		ArrayList<String> labels = new ArrayList<String>();
		for (int i = 0; i < table.tableScene.getChildCount(); i++) {
			if (table.tableScene.getChildByIndex(i) instanceof TextLabel) {
				labels.add(((TextLabel) table.tableScene.getChildByIndex(i)).getText().toString());
			}
		}
		assertEquals(Arrays.asList("Bàn chơi: " + (table.tableState.tableId + 1), "Tiền cược: 100"), labels);
		table.engine.stop();
	}

	@Test
	public void sittingReadyingAndARound() throws Exception {
		TienLenMienNam_Activity table = join("binh");
		PlayerSprite mine = (PlayerSprite) table.players.get(1), others = (PlayerSprite) table.players.get(2);
		tap(table, mine);
		until("seated", () -> mine.info.id == table.localPlayerInfo.id && table.resultLabel.getX() < 5000);
		tap(table, table.resultLabel);
		until("ready", () -> mine.info.ready && table.resultLabel.getCurrentTileIndex() == 1);
		other.send(929, true);
		ArrayList<Integer> hand = new ArrayList<Integer>();
		Packet deal = other.await(960);
		for (int i = 0; i < 13; i++) {
			hand.add((int) deal.readByte());
		}
		hand.sort(Comparator.comparingInt(c -> new CardId(c.byteValue()).strength()));
		int w = TienLenMienNam_Activity.screenWidth;
		until("dealt, sorted, laid out", () -> table.playedCards.size() == 13 && inOrder(table.playedCards)
				&& ((Card) table.playedCards.get(6)).getX() == w / 2 && mine.getY() == 230);
		assertEquals(0, mine.seatIndex);
		assertEquals(1, others.seatIndex);
		assertEquals(w / 2 + 470, others.getX(), 0);
		assertEquals(13, counter(others).getCardCount());
		boolean refused = false;
		while (!hand.isEmpty() && !table.playedCards.isEmpty()) {
			Packet turn = other.await(946);
			boolean lead = turn.readShort() == otherId == false && turn.readByte() == 1;
			if (table.findPlayer(turn.readShort()) == others) {
			}
		}
		table.engine.stop();
	}
}

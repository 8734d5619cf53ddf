/*
 * Plays Tien Len against the server that ServerTestCase provides. A RawClient takes seat 2 and
 * acts as the other player by sending and awaiting numbered packets. The app under Robolectric
 * logs in, picks the game in the lobby, joins the same first table and is tapped through its game
 * engine. join sets the shared fields other, otherId and picked, which each test reads afterwards,
 * and sit must come after join. Waiting goes through until, which alternates advancing the main
 * looper with short real sleeps so that replies arriving from the network can be handled. Every
 * test stops the engine at its end.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import richard.gamestudio.RawClient;
import richard.gamestudio.ServerTestCase;
import richard.gamestudio.bigxuonline.ChooseGameActivity;
import richard.gamestudio.bigxuonline.ChooseRoomActivity;
import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.Prefs;
import richard.gamestudio.team.nguyen.gallery.FancyCoverFlow;
import richard.gamestudio.team.quanglong.suongame.BetDialog;
import richard.gamestudio.team.quanglong.suongame.ChatDialog;
import richard.gamestudio.team.quanglong.suongame.ListDialog;
import richard.gamestudio.team.quanglong.suongame.SettingDialog;
import richard.gamestudio.team.son.Card;
import richard.gamestudio.team.son.FloatingEffect;
import richard.gamestudio.team.son.PlayerSprite;
import richard.gamestudio.team.son.TextLabel;

import unnamed.CardId;
import unnamed.TableItem;
import unnamed.TouchEvent;
import unnamed.ey;

/**
 * Fixes a 1280x720dp landscape screen, under which the tap coordinates used below are chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class TienLenTableTest extends ServerTestCase {
	RawClient other;
	short otherId;
	/** The picker's name of the table joined. */
	String picked;

	/** Runs the looper and the engine on until the condition holds. */
	static void until(String what, BooleanSupplier condition) throws InterruptedException {
		// The limit is 8 seconds of wall-clock time. Each pass advances the main looper by 50ms
		// and sleeps 5ms for real, so both posted UI work and network replies make progress.
		long end = System.currentTimeMillis() + 8000;
		while (!condition.getAsBoolean()) {
			// Asserts instead of returning, so a timeout fails with the name of the condition that
			// was awaited.
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(5);
		}
	}

	/** Another player sits at seat 2 of the first Tien Len table; this one joins it from the room picker. */
	TienLenMienNam_Activity join(String user) throws Exception {
		// The raw client is the other player. Its login id is kept to find its seat and to tell
		// its turns apart from the app's.
		other = new RawClient(port());
		otherId = other.login(user + "2@example.com", "pw");
		ChooseGameActivity lobby = logIn(user + "@example.com", "pw");
		((FancyCoverFlow) lobby.findViewById(R.id.gallery)).performItemClick(null, 4, 4);
		ChooseRoomActivity rooms = next(lobby, ChooseRoomActivity.class);
		ListView tables = rooms.findViewById(R.id.list_table);
		// The table list is filled from the server's reply, so it stays empty until that reply is
		// handled.
		waitFor("tables", () -> tables.getCount() > 0);
		// The other player sends 802 with the first table's id and an empty string and awaits 803,
		// then asks for seat 2 with 954 and awaits 955. It is therefore seated before the app
		// arrives.
		other.send(802, ((TableItem) tables.getItemAtPosition(0)).getId(), "").await(803);
		other.send(954, (byte) 2).await(955);
		// The name is read before the click; the table label is later checked against it.
		picked = ((TableItem) tables.getItemAtPosition(0)).getName();
		tables.performItemClick(null, 0, 0);
		TienLenMienNam_Activity table = next(rooms, TienLenMienNam_Activity.class);
		// A non-null tableState means the table's state has reached the activity before any test
		// reads it.
		until("table state", () -> table.tableState != null);
		return table;
	}

	/** A touch at a point of the screen, then a quarter of a second. */
	static void tap(TienLenMienNam_Activity table, float x, float y) {
		// A down and an up at the same scene point make one tap. The 250ms idle then lets the work
		// posted by the tap run.
		table.engine.onTouchEvent(TouchEvent.ACTION_DOWN, x, y);
		table.engine.onTouchEvent(TouchEvent.ACTION_UP, x, y);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
	}

	static void tap(TienLenMienNam_Activity table, ey entity) {
		// The entity's local midpoint is converted to scene coordinates, so nested entities such
		// as hand cards are hit where they are drawn.
		float[] p = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		tap(table, p[0], p[1]);
	}

	/**
	 * Only direct children are searched, and the first of the type wins. With no match it returns
	 * null.
	 */
	static <T> T child(ey parent, Class<T> type) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChildByIndex(i))) {
				return type.cast(parent.getChildByIndex(i));
			}
		}
		return null;
	}

	/** Sits at seat 1; the host leaves it to this player. */
	PlayerSprite sit(TienLenMienNam_Activity table) throws InterruptedException {
		// players is indexed by server seat, and join leaves seat 1 empty.
		PlayerSprite mine = (PlayerSprite) table.players.get(1);
		tap(table, mine);
		// Seated means this sprite now holds the local player's id and the center banner's x has
		// dropped below 5000.
		until("seated", () -> mine.info.id == table.localPlayerInfo.id && table.centerBanner.getX() < 5000);
		return mine;
	}

	@Test
	public void joiningShowsTheTableItsPlayersAndHost() throws Exception {
		// The preference is stored before the activity starts so that creation reads it. Sound is
		// then expected at full volume and music at 0.
		Prefs.putBoolean(RuntimeEnvironment.getApplication(), "isSound", true);
		TienLenMienNam_Activity table = join("an");
		assertEquals(0, table.engine.getMusicManager().getMasterVolume(), 0);
		assertEquals(1, table.engine.getSoundManager().getMasterVolume(), 0);
		PlayerSprite seat = (PlayerSprite) table.players.get(2);
		assertEquals(otherId, seat.info.id);
		assertEquals("an2", seat.nameText.getText().toString());
		// The host's seat shows the host icon and hides its sit button, while the empty seat 1
		// still offers one.
		assertTrue(seat.hostIcon.isVisible() && !seat.sitButton.isVisible());
		assertTrue(((PlayerSprite) table.players.get(1)).sitButton.isVisible());
		// The first TextLabel child of the table scene carries the table name, and the scene's
		// last child carries the stake.
		TextLabel number = child(table.tableScene, TextLabel.class);
		assertEquals(picked.replace("Bàn", "Bàn chơi:"), number.getText().toString());
		assertEquals("Tiền cược: 100", ((TextLabel) table.tableScene.getChildByIndex(
				table.tableScene.getChildCount() - 1)).getText().toString());
		table.engine.stop();
	}

	@Test
	public void sittingReadyingAndARound() throws Exception {
		TienLenMienNam_Activity table = join("binh");
		PlayerSprite mine = sit(table), others = (PlayerSprite) table.players.get(2);
		// Tapping the center banner readies the player; after ready the banner shows tile 1.
		tap(table, table.centerBanner);
		until("ready", () -> mine.info.ready && table.centerBanner.getCurrentTileIndex() == 1);
		// The other player readies with 929. Its 13 dealt cards then arrive in packet 960, one
		// byte each.
		other.send(929, true);
		ArrayList<Integer> hand = new ArrayList<Integer>();
		Packet deal = other.await(960);
		for (int i = 0; i < 13; i++) {
			hand.add((int) deal.readByte());
		}
		// The other's hand is kept weakest first by CardId strength, so when it leads it plays
		// hand.remove(0), its weakest card.
		hand.sort(Comparator.comparingInt(c -> new CardId(c.byteValue()).strength()));
		int w = TienLenMienNam_Activity.screenWidth;
		// Dealing is finished when 13 cards are held, the player's sprite is at y 230, the middle
		// card (index 6 of 13) sits at the screen center and the hand is in order.
		until("dealt, sorted and laid out", () -> table.handCards.size() == 13 && mine.getY() == 230
				&& ((Card) table.handCards.get(6)).getX() == w / 2 && inOrder(table.handCards));
		// Seat indexes are relative to the local player: the app is drawn at 0 and the other
		// player at 1, 470 right of center.
		assertEquals(0, mine.seatIndex);
		assertEquals(1, others.seatIndex);
		assertEquals(w / 2 + 470, others.getX(), 0);
		boolean refused = false;
		// Each 946 packet names whose turn it is and whether that player leads. The loop ends when
		// either hand is empty.
		while (!hand.isEmpty() && !table.handCards.isEmpty()) {
			Packet turn = other.await(946);
			// The packet holds a short player id and then a lead flag byte. Any id other than the
			// raw client's counts as the app's turn.
			boolean me = turn.readShort() != otherId, lead = turn.readByte() == 1;
			if (!me) {
				if (lead) {
					// Leading, the other plays one card, its weakest; otherwise it passes with
					// 944.
					other.send(942, (short) 1, hand.remove(0).byteValue());
				} else {
					other.send(944);
				}
				// The seat bubble's card count must match what the other still holds. On a pass it
				// stays the same.
				until("counter", () -> child(others, SeatBubble.class).getCardCount() == hand.size());
				continue;
			}
			until("my turn", () -> table.currentPlayer == mine && mine.turnIndicator.isVisible());
			int cards = table.handCards.size();
			// On the app's first turn only, the weakest and strongest cards are selected together
			// and played, and the table must refuse them. The play waits until the turn clock has
			// ticked once.
			if (!refused) {
				refused = true;
				int clock = table.turnSecondsLeft;
				until("clock", () -> table.turnSecondsLeft < clock);
				tap(table, (Card) table.handCards.get(0));
				tap(table, (Card) table.handCards.get(cards - 1));
				assertEquals(1, table.selectionFlags[cards - 1]);
				// The point at 2/5 of the width and y 40 plays the selection; w/5 at the same
				// height passes.
				tap(table, w * 2 / 5, 40);
				until("refused", () -> "Bài không hợp lệ".equals(ShadowToast.getTextOfLatestToast()));
				// A refused play clears the selection, so the lead below selects only the first
				// card.
				assertEquals(0, table.selectionFlags[cards - 1]);
			}
			if (lead) {
				tap(table, (Card) table.handCards.get(0));
				tap(table, w * 2 / 5, 40);
				// A lead plays the weakest card alone and waits for the hand to shrink by one.
				until("played", () -> table.handCards.size() == cards - 1);
			} else {
				tap(table, w / 5, 40);
				until("passed", () -> table.currentPlayer != mine);
			}
		}
		// Status 1 together with the banner back at the screen center marks the end of the round.
		until("round over", () -> table.tableState.status == 1 && table.centerBanner.getX() == w / 2);
		// One 939 packet arrives per player. It holds a short id, a byte that is skipped, the
		// amount won or lost, and the new balance.
		for (int i = 0; i < 2; i++) {
			Packet result = other.await(939);
			PlayerSprite seat = table.findPlayer(result.readShort());
			result.readByte();
			long amount = result.readLong(), balance = result.readLong();
			// A positive amount shows with a leading "+", for example 500 as "+" followed by
			// formatMoney(500). Any other amount shows formatMoney alone.
			until("balance", () -> seat.info.money == balance && seat.message.text.getText().toString()
					.equals((amount > 0 ? "+" : "") + richard.gamestudio.engine.Utils.formatMoney(amount)));
		}
		table.engine.stop();
	}

	/**
	 * True when each card compares no greater than the next; empty and one-card lists count as in
	 * order.
	 */
	static boolean inOrder(ArrayList cards) {
		for (int i = 1; i < cards.size(); i++) {
			if (((Card) cards.get(i - 1)).compareTo((Card) cards.get(i)) > 0) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void chatHostChangeLeavingTheHudAndBack() throws Exception {
		TienLenMienNam_Activity table = join("chi");
		PlayerSprite mine = sit(table), seat = (PlayerSprite) table.players.get(2);
		// Packet 926 carries the other player's chat. It shows over its seat and is logged as
		// name, " : ", text.
		other.send(926, "xin chào");
		until("chat", () -> seat.message.isVisible() && "xin chào".equals(seat.message.text.getText().toString()));
		assertEquals("chi2 : xin chào", GameHelper.chatLog.get(GameHelper.chatLog.size() - 1));
		// An emoticon name sent as chat appears as a FloatingEffect child of the seat.
		other.send(926, GameHelper.emoticonNames[1]);
		until("emoticon", () -> child(seat, FloatingEffect.class) != null);
		// Packet 928 makes the other player leave. Its seat resets to a negative id with a sit
		// button, and the host role passes to the local player.
		other.send(928);
		until("left", () -> seat.info.id < 0 && seat.sitButton.isVisible());
		until("host", () -> table.hostId == table.localPlayerInfo.id && mine.hostIcon.isVisible());

		int w = TienLenMienNam_Activity.screenWidth;
		// The right-edge buttons sit at x w-42 and y 362-64*i. Index 0 is unused, and index 4 is
		// the leave button, which is tapped at the end.
		Class[] dialogs = { null, ChatDialog.class, ListDialog.class, SettingDialog.class, null, BetDialog.class };
		// i runs 1, 2, 3, 5: after 3 the step is 2, skipping 4.
		for (int i = 1; i < dialogs.length; i += i == 3 ? 2 : 1) {
			tap(table, w - 42, 362 - 64 * i);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals(dialogs[i], dialog.getClass());
			// Only the last dialog, the bet dialog, stays open to be filled in below.
			if (i < 5) {
				dialog.dismiss();
			}
		}
		BetDialog bet = (BetDialog) ShadowDialog.getLatestDialog();
		bet.moneyInput.setText("200");
		bet.findViewById(R.id.btn_ok).performClick();
		// The toast confirming the change names the new stake of 200.
		until("bet", () -> "Tiền cược được đổi thành: 200".equals(ShadowToast.getTextOfLatestToast()));

		// Button 4 opens a confirmation; its ok returns the app to the room picker.
		tap(table, w - 42, 362 - 64 * 4);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		next(table, ChooseRoomActivity.class);
		table.engine.stop();
	}
}

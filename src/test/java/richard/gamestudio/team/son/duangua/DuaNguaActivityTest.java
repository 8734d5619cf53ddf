/*
 * Plays the horse-race table: the app's player enters through TestBaseTableCase, and RawClient
 * instances bet, chat and read what the server broadcasts. The tests check the screen on entry,
 * the path of a bet to the board, and a whole round run on the wall clock with live. That round
 * covers the board clearing at the window's end, the race with the result and payouts, and a new
 * window. A last check covers chat and leaving, and the mapping of the fifteen cells to horse
 * pairs. Each test first sets the betting window, because the server reads it only when a table is
 * made.
 */
package richard.gamestudio.team.son.duangua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import richard.gamestudio.RawClient;
import richard.gamestudio.bigxuonline.ChooseRoomActivity;
import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.Prefs;
import richard.gamestudio.team.son.PlayerSprite;
import richard.gamestudio.team.son.bacayga.TestBaseTableCase;

import unnamed.ChipSprite;

@RunWith(RobolectricTestRunner.class)
public class DuaNguaActivityTest extends TestBaseTableCase {
	DuaNgua_Activity enter(String user) throws Exception {
		// Gallery entry 1 and the first of its rooms.
		return enter(user, 1, 0, DuaNgua_Activity.class);
	}

	Cell cell(DuaNgua_Activity dn, int index) {
		return (Cell) dn.cellList.get(index);
	}

	/** Leaves with the back key; the other player sees him go. */
	static void leave(DuaNgua_Activity dn, RawClient other) throws Exception {
		dn.onBackPressed();
		next(dn, ChooseRoomActivity.class);
		// The other client receives a 901 packet whose first short is the id of the player who
		// left.
		assertEquals(BaseStudioActivity.myInfo.id, other.await(901).readShort());
	}

	@Test
	public void theTableShowsTheTrackSixHorsesTheBoardAndTheTimer() throws Exception {
		// A 20 s window keeps the round open during the checks, so remainingTime lies between 0
		// and 20000.
		window(20000);
		Prefs.putBoolean(RuntimeEnvironment.getApplication(), "isSound", true);
		DuaNgua_Activity dn = enter("minh@example.com");
		// With isSound on, sound effects play at full volume while music stays at 0.
		assertEquals(0, dn.engine.getMusicManager().getMasterVolume(), 0);
		assertEquals(1, dn.engine.getSoundManager().getMasterVolume(), 0);
		assertEquals(3, dn.trackMap.getObjectGroups().size());
		assertEquals(1500, DuaNgua_Activity.finishLine, 0);
		assertEquals(6, dn.horses.size());
		assertEquals(DuaNgua_Activity.cameraHeight - 610 + 32, ((Horse) dn.horses.get(5)).getY(), 0);
		// The board has 15 cells, one for each pair of six horses (6 × 5 / 2 = 15).
		assertEquals(15, dn.cellList.size());
		assertEquals(14, cell(dn, 14).odds, 0);
		assertEquals(View.VISIBLE, dn.progressWheel.getVisibility());
		assertEquals(View.GONE, dn.loadingImage.getVisibility());
		assertNull(dn.rootLayout.getBackground());
		for (int i = 0; i < 5; i++) {
			// A chip button is drawn at full red when the player can afford its value, and at half
			// red otherwise.
			float shade = dn.myPlayer.info.money >= dn.chipValues[i] ? 1 : 0.5f;
			assertEquals(shade, dn.table.chipButtons[i].getColor().getRed(), 0);
		}
		assertTrue(dn.remainingTime > 0 && dn.remainingTime < 20000);
		// The label shows whole seconds: a remainingTime of 19500 reads "19".
		assertEquals(String.valueOf(dn.remainingTime / 1000), dn.timerLabel.getText().toString());
	}

	@Test
	public void aBetOnAPairGoesToTheServerAndBetsFlyInAsChips() throws Exception {
		window(20000);
		RawClient b = new RawClient(port());
		short other = b.login("oanh@example.com", "pw");
		b.send(802, firstTable(b, GameHelper.DUA_NGUA, 0), "").await(803);
		// The 902 request carries 15 amounts, one per cell in board order, here 500 on cell 3; the
		// 917 reply confirms it.
		b.send(902, 0L, 0L, 0L, 500L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L).await(917);
		DuaNgua_Activity dn = enter("ngoc@example.com");
		assertEquals(500, cell(dn, 3).total);
		// Gold starts at 50000, so the other player's 500 bet leaves 49500.
		assertEquals(50000 - 500, dn.getPlayer(other).info.money);
		long money = dn.myPlayer.info.money;
		// Choosing chip 1 and then tapping cell 3 makes the broadcast carry the player's id and
		// then 200 on cell 3 only.
		tap(dn, dn.table.chipButtons[1]);
		tap(dn, cell(dn, 3));
		Packet p = b.await(917);
		assertEquals(BaseStudioActivity.myInfo.id, p.readShort());
		for (int i = 0; i < 15; i++) {
			assertEquals(i == 3 ? 200 : 0, p.readLong());
		}
		// The newest child of the stage is expected to be the chip flying to the board.
		waitFor("a chip", () -> dn.stage.getChildByIndex(dn.stage.getChildCount() - 1) instanceof ChipSprite);
		// the other player's second 500 on the same pair
		b.send(902, 0L, 0L, 0L, 1000L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L);
		waitFor("the other bet", () -> {
			// The looper advances 0.2 s on each poll, so the broadcast's update and its chip
			// animation get to run.
			idle(0.2);
			return cell(dn, 3).total == 1200;
		});
		assertEquals(money - 200, dn.myPlayer.info.money);
		assertEquals(50000 - 1000, dn.getPlayer(other).info.money);
	}

	@Test
	public void aRoundInRealTimeClearsTheBoardRacesThePairHomePaysAndOpensAFreshWindow() throws Exception {
		// The round runs on the server's real timers, so live, not idle, moves the looper here.
		window(24000);
		DuaNgua_Activity dn = enter("phuong@example.com");
		RawClient b = player("quang@example.com", dn.currentTable.tableId);
		// No chip button is chosen first, so the tap uses the chip already selected.
		tap(dn, cell(dn, 0));
		live("the bet", () -> cell(dn, 0).total > 0, 5);
		live("the board cleared at the window's end", () -> cell(dn, 0).total == 0, 25);
		long windowEnd = System.currentTimeMillis();
		live("the result", () -> dn.history.size() == 2, 10);
		// The result comes more than a second after the board clears, so the clearing happens at
		// the window's end and not at the result.
		assertTrue(System.currentTimeMillis() - windowEnd > 1000);
		// The result packet holds the pair's cell index, six shorts, two longs, a byte count and
		// one row per player: id and three longs, the last being the balance after payout.
		Packet p = b.await(968);
		byte[] pair = DuaNgua_Activity.getPairValues(p.readByte());
		for (int k = 0; k < 6; k++) {
			p.readShort();
		}
		p.readLong();
		p.readLong();
		long[][] rows = new long[p.readByte()][];
		for (int n = 0; n < rows.length; n++) {
			rows[n] = new long[] { p.readShort(), p.readLong(), p.readLong(), p.readLong() };
		}
		live("the race's end", () -> dn.rankLabel.getText().length() > 0, 20);
		for (int i = 0; i < 6; i++) {
			// Horse numbers are 1-based, so the two horses of the pair are at indices pair[0] - 1
			// and pair[1] - 1, and only they finish in places 0 and 1.
			assertEquals(i == pair[0] - 1 || i == pair[1] - 1, ((Horse) dn.horses.get(i)).place < 2);
		}
		// The rank text ends with the winning pair and its odds, for example "1 - 6  x14" followed
		// by a newline.
		assertTrue(dn.rankLabel.getText().toString().endsWith(pair[0] + " - " + pair[1] + "  x14\n"));
		for (long[] row : rows) {
			// Each balance on screen must match the fourth value of that player's row.
			assertEquals(row[3], dn.getPlayer((short) row[0]).info.money);
		}
		// After the race a new window has started, and the label shows its seconds again.
		assertTrue(dn.remainingTime > 0);
		assertEquals(String.valueOf(dn.remainingTime / 1000), dn.timerLabel.getText().toString());
		leave(dn, b);
	}

	@Test
	public void chatShowsOverTheSeatAndTheBackKeyLeaves() throws Exception {
		window(20000);
		DuaNgua_Activity dn = enter("son@example.com");
		RawClient b = player("tam@example.com", dn.currentTable.tableId);
		b.send(926, "chạy đi");
		// The chat log keeps entries as "name : text".
		waitFor("chat", () -> GameHelper.chatLog.contains("tam : chạy đi"));
		// A short idle lets the seat's message sprite become visible.
		idle(0.1);
		PlayerSprite seat = (PlayerSprite) dn.players.get(1);
		assertEquals("tam", seat.info.name);
		assertTrue(seat.message.isVisible());
		leave(dn, b);
		// Leaving the table empties the shared chat log.
		assertTrue(GameHelper.chatLog.isEmpty());
	}

	@Test
	public void eachCellIsOneOfTheFifteenPairsInBoardOrder() {
		Set<String> pairs = new HashSet<String>();
		// The fifteen cell indices give fifteen different pairs, each with 1 ≤ first < second ≤ 6.
		for (byte i = 0; i < 15; i++) {
			byte[] p = DuaNgua_Activity.getPairValues(i);
			assertTrue(p[0] >= 1 && p[0] < p[1] && p[1] <= 6);
			pairs.add(p[0] + "-" + p[1]);
		}
		assertEquals(15, pairs.size());
		assertArrayEquals(new byte[] { 1, 6 }, DuaNgua_Activity.getPairValues((byte) 0));
		assertArrayEquals(new byte[] { 2, 6 }, DuaNgua_Activity.getPairValues((byte) 5));
		// An index past the board, such as 15, gives {0, 0}.
		assertArrayEquals(new byte[] { 0, 0 }, DuaNgua_Activity.getPairValues((byte) 15));
		assertEquals(2, new DuaNgua_Activity().countLess(new short[] { 30, 10, 50 }, 2));
	}
}

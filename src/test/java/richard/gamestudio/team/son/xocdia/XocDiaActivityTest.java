/*
 * Drives the online Xoc Dia table on top of TestBaseTableCase. RawClient players join, bet, chat
 * and kick through numbered packets, while the app, entered through enter, is tapped and its bet
 * slots, chips, timer, balance, dialogs and toasts are read. Each server test first calls window
 * with its own number. A round's result is taken from the 968 packet seen by the other client and
 * compared with the coins drawn. The last two tests call getResultSlots and splitByDenominations
 * directly on a new activity, with no server.
 */
package richard.gamestudio.team.son.xocdia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import richard.gamestudio.RawClient;
import richard.gamestudio.bigxuonline.ChooseGameActivity;
import richard.gamestudio.bigxuonline.ChooseRoomActivity;
import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.team.nguyen.TopPlayersDialog;
import richard.gamestudio.team.son.FloatingEffect;
import richard.gamestudio.team.son.PlayerSprite;
import richard.gamestudio.team.son.TimerSprite;
import richard.gamestudio.team.son.bacayga.TestBaseTableCase;

import unnamed.ey;
import unnamed.gj;

@RunWith(RobolectricTestRunner.class)
public class XocDiaActivityTest extends TestBaseTableCase {
	XocDia_Activity enter(String user, int room) throws Exception {
		// 3 is passed as enter's second argument, together with the room and the activity class to
		// wait for.
		return enter(user, 3, room, XocDia_Activity.class);
	}

	static <T> T child(ey parent, Class<T> type, int index) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			ey e = parent.getChildByIndex(i);
			// A negative index matches the first child of the type. A non-negative index casts the
			// child to BetArea to compare its index, so it must only be used with BetArea.
			if (type.isInstance(e) && (index < 0 || ((BetArea) e).index == index)) {
				return type.cast(e);
			}
		}
		return null;
	}

	static BetArea slot(XocDia_Activity xd, int index) {
		// Bet slots are found by their index field, not by their position among the children.
		return child(xd.scene, BetArea.class, index);
	}

	@Test
	public void joiningRestoresTheRoundsBetsAndShowsTheTimer() throws Exception {
		window(20000);
		RawClient b = new RawClient(port());
		b.login("bao@example.com", "pw");
		// firstTable gives a Xoc Dia table id for room 0. 802 with an empty string joins it and
		// 803 answers.
		b.send(802, firstTable(b, GameHelper.XOC_DIA, 0), "").await(803);
		// 902 carries nine stakes, one per slot from 0 to 8: here 300 on slot 1 and 100 on slot 4.
		// The server answers with 917.
		b.send(902, 0L, 300L, 0L, 0L, 100L, 0L, 0L, 0L, 0L).await(917);
		XocDia_Activity xd = enter("cuc@example.com", 0);
		assertEquals(300, slot(xd, 1).totalStake);
		assertEquals(100, slot(xd, 4).totalStake);
		// The restored stakes are drawn as three chip animations.
		assertEquals(3, xd.chipAnimations.size());
		// The timer is the first TimerSprite child; index -1 skips the BetArea check.
		int left = child(xd.scene, TimerSprite.class, -1).getSecondsLeft();
		// Joining mid-round shows the time left in the round already running, between 0 and 20
		// seconds.
		assertTrue(left > 0 && left < 20);
		assertTrue(xd.betsOpen);
	}

	@Test
	public void aBetPaysFromTheBalanceGoesToTheServerAndFliesAChip() throws Exception {
		window(20000);
		XocDia_Activity xd = enter("dao@example.com", 0);
		// A second player at the same table sees the bet packet the app sends.
		RawClient b = player("em@example.com", xd.currentTable.tableId);
		long money = xd.myPlayer.info.money;
		// Chip button 1 is worth 200, as the balance drop below shows.
		tap(xd, xd.betSelector.chipButtons[1]);
		tap(xd, slot(xd, 6));
		assertEquals(money - 200, xd.myPlayer.info.money);
		Packet p = b.await(917);
		// Packet 917 holds the id of the player who bet and then nine longs, one stake per slot.
		assertEquals(BaseStudioActivity.myInfo.id, p.readShort());
		for (int i = 0; i < 9; i++) {
			assertEquals(i == 6 ? 200 : 0, p.readLong());
		}
		// The chip's flight is one entity modifier on the first chip animation.
		assertEquals(1, ((ey) xd.chipAnimations.get(0)).getEntityModifierCount());
		// a chip above the balance only drops the choice to the highest one it covers
		xd.myPlayer.setBalance(250);
		// Chip 4 is larger than the 250 balance. Tapping the slot therefore places nothing, and
		// the selector drops to chip 1 (200), the largest the balance covers.
		tap(xd, xd.betSelector.chipButtons[4]);
		tap(xd, slot(xd, 6));
		assertEquals(250, xd.myPlayer.info.money);
		assertEquals(1, xd.betSelector.getSelectedIndex());
		// The slot still holds only the earlier 200.
		assertEquals(200, slot(xd, 6).myStake);
	}

	@Test
	public void othersBetsShowAndARoundShakesPaysReopensAndALowBalanceLeaves() throws Exception {
		window(2500);
		XocDia_Activity xd = enter("gai@example.com", 2);
		RawClient b = player("hoa@example.com", xd.currentTable.tableId);
		// The other player's 10000 on slot 1 must show as one chip animation before the rounds
		// begin.
		b.send(902, 0L, 10000L, 0L, 0L, 0L, 0L, 0L, 0L, 0L);
		waitFor("the other bet", () -> slot(xd, 1).totalStake == 10000 && xd.chipAnimations.size() == 1);
		// Rounds repeat until the balance is below the table's bet; a fourth round fails the test.
		for (int round = 0; xd.myPlayer.info.money >= xd.currentTable.bet; round++) {
			assertTrue(round < 3);
			// Betting reopens only after the previous round's result has played out.
			while (!xd.betsOpen) {
				idle(0.5);
			}
			// all in on four white coins (slot 4), the largest chip first: a win pays 15 times
			tap(xd, xd.betSelector.chipButtons[4]);
			long before = xd.myPlayer.info.money;
			// Taps until the balance is below the smallest chip, at most 80 times. Whatever left
			// the balance is the stake.
			for (int t = 0; t < 80 && xd.myPlayer.info.money >= xd.chipValues[0]; t++) {
				tap(xd, slot(xd, 4));
			}
			long stake = before - xd.myPlayer.info.money;
			// mine[0] is the round's result byte and mine[1] the player's balance after it.
			long[] mine = result(b, BaseStudioActivity.myInfo.id);
			// balance changes first; info.money is only checked against it after bets reopen
			// below.
			waitFor("the result", () -> xd.myPlayer.balance == mine[1]);
			idle(1);
			assertTrue(xd.batView.isVisible());
			assertFalse(xd.betsOpen);
			int red = 0;
			for (int i = 0; i < 4; i++) {
				// The four coins on the plate each add their tile index, so the sum is taken as
				// the red count.
				red += ((gj) xd.diaView.getChildByIndex(i)).getCurrentTileIndex();
			}
			// Example: 1000 staked with no red coin gives before + 15000, and any red gives before
			// - 1000.
			assertEquals(before + (red == 0 ? 15 * stake : -stake), mine[1]);
			// After 4.2 seconds betting has reopened and info.money shows the new balance.
			idle(4.2);
			assertTrue(xd.betsOpen);
			assertEquals(mine[1], xd.myPlayer.info.money);
			// Every winning slot for the result carries an animation.
			for (byte s : xd.getResultSlots((byte) mine[0])) {
				assertTrue(slot(xd, s).getEntityModifierCount() > 0);
			}
			// 0.2 seconds later the chips are cleared and the slot totals start again from 0.
			idle(0.2);
			assertEquals(0, xd.chipAnimations.size());
			assertEquals(0, slot(xd, 4).totalStake);
		}
		// Once the money is below the table's bet, a toast appears and the app returns to the room
		// picker.
		waitFor("low balance", () -> xd.getString(R.string.textToastBanKhongDuTienDeChoiTiep)
				.equals(ShadowToast.getTextOfLatestToast()));
		ChooseRoomActivity rooms = next(xd, ChooseRoomActivity.class);
		// the rounds won and lost at the table, then the game's leaderboard with both players
		waitFor("rounds played", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.list_second) != null
				&& ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_second)).getCount() > 0);
		// The rounds dialog belongs to the room picker: its context wraps that activity.
		assertSame(rooms, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
		// the gold left after the rounds, in the picker and back in the lobby
		String gold = String.valueOf(xd.myPlayer.info.money);
		assertEquals(gold, ((TextView) rooms.findViewById(R.id.txt_gold)).getText().toString());
		// The leaderboard must list exactly the two players who played.
		click(rooms, R.id.choose_room_tvBangxephang);
		ListView top = ShadowDialog.getLatestDialog().findViewById(R.id.topcaothu_listView);
		waitFor("leaderboard", () -> top.getCount() == 2);
		// A new dialog shown twice must fill its list with the same two players each time.
		TopPlayersDialog twice = new TopPlayersDialog(rooms, ChooseRoomActivity.roomType);
		for (int shown = 0; shown < 2; shown++) {
			twice.show();
			ListView again = ShadowDialog.getLatestDialog().findViewById(R.id.topcaothu_listView);
			waitFor("leaderboard shown again", () -> again.getCount() == 2);
		}
		// Back asks for confirmation, and ok returns to the lobby, whose gold text must match the
		// picker's.
		rooms.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		next(rooms, ChooseGameActivity.class);
		assertEquals(gold, ChooseGameActivity.goldText.getText().toString());
	}

	/** Waits for the round (968) in which the player staked: result index and his balance. */
	static long[] result(RawClient b, short me) throws Exception {
		// Rounds in which this player did not stake are skipped until one matches.
		while (true) {
			Packet p = b.await(968);
			// The 968 layout is a result byte, two longs, a count byte, then per player a short
			// id, a stake, a balance and two more longs.
			byte result = p.readByte();
			p.readLong();
			p.readLong();
			for (int n = p.readByte(); n > 0; n--) {
				short id = p.readShort();
				long stake = p.readLong(), balance = p.readLong();
				p.readLong();
				p.readLong();
				// Each entry is read in full before the check, so a skipped entry leaves the
				// packet at the start of the next one.
				if (id == me && stake > 0) {
					return new long[] { result, balance };
				}
			}
		}
	}

	@Test
	public void theHostIsMarkedChatsAndEmoticonsShowAndTheHostKicks() throws Exception {
		window(20000);
		RawClient host = new RawClient(port());
		short hostId = host.login("khanh@example.com", "pw");
		host.send(802, firstTable(host, GameHelper.XOC_DIA, 0), "").await(803);
		XocDia_Activity xd = enter("lan@example.com", 0);
		PlayerSprite seat = xd.getPlayer(hostId);
		// The host's seat is marked by its turn indicator.
		assertTrue(seat.turnIndicator.isVisible());
		host.send(926, "xin chào");
		// Chat is logged as the sender's name, " : ", then the text.
		waitFor("chat", () -> GameHelper.chatLog.contains("khanh : xin chào"));
		// A short idle lets the speech bubble show after the log entry has been written.
		idle(0.1);
		assertTrue(seat.message.isVisible());
		host.send(926, GameHelper.emoticonNames[2]);
		waitFor("emoticon", () -> child(seat, FloatingEffect.class, -1) != null);
		// The host sends 522 with the app's player id to kick it.
		host.send(522, BaseStudioActivity.myInfo.id);
		waitFor("kicked", () -> xd.getString(R.string.textToastMoiRaKhoiBan).equals(ShadowToast.getTextOfLatestToast()));
		next(xd, ChooseRoomActivity.class);
		// The host receives 901 with the kicked player's id, and leaving has emptied the chat log.
		assertEquals(BaseStudioActivity.myInfo.id, host.await(901).readShort());
		assertTrue(GameHelper.chatLog.isEmpty());
	}

	@Test
	public void theCountOfRedCoinsPicksTheWinningSlots() {
		// Row r lists the winning slots for r red coins. The 16 result values are grouped by red
		// count: 0, then 1-4, 5-10, 11-14 and 15, which is 1, 4, 6, 4 and 1 arrangements of four
		// coins.
		byte[][] byRed = { { 0, 2, 4 }, { 1, 2, 5 }, { 0, 6 }, { 1, 3, 7 }, { 0, 3, 8 } };
		XocDia_Activity xd = new XocDia_Activity();
		for (byte i = 0; i < 16; i++) {
			// For example, result 7 falls in 5-10, which means two reds, so the winning slots are
			// 0 and 6.
			assertArrayEquals(byRed[i == 0 ? 0 : i <= 4 ? 1 : i <= 10 ? 2 : i <= 14 ? 3 : 4], xd.getResultSlots(i));
		}
	}

	@Test
	public void anAmountSplitsIntoChipsLargestFirst() {
		long[] values = { 10, 50, 100, 500 };
		// 375 takes no 500, three 100s, one 50 and two 10s, leaving 5 that no chip covers. The
		// counts come back in the order of the values.
		assertArrayEquals(new long[] { 2, 1, 3, 0 }, new XocDia_Activity().splitByDenominations(375, values));
	}
}

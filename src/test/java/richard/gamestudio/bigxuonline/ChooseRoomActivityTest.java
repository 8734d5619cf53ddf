/*
 * Opens the room screen for the Phom entry against the local server. It checks paging through
 * tables, joining a table by a tap or by play now, and the friends, player info, leaderboard and
 * exit dialogs. phomRooms() logs in a fresh account, taps gallery position 5 and waits for the
 * first page of ten tables.
 */
package richard.gamestudio.bigxuonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import richard.gamestudio.RawClient;
import richard.gamestudio.ServerTestCase;
import richard.gamestudio.team.nguyen.gallery.FancyCoverFlow;
import richard.gamestudio.team.nvsi.dautruongbigxu.DauTruongBigXuActivity;

import unnamed.RoomItem;
import unnamed.TableItem;

@RunWith(RobolectricTestRunner.class)
public class ChooseRoomActivityTest extends ServerTestCase {

	/** Logs in and opens the Phom entry's rooms, with the first page of tables shown. */
	ChooseRoomActivity phomRooms(String user) throws Exception {
		ChooseGameActivity lobby = logIn(user, "pw");
		((FancyCoverFlow) lobby.findViewById(R.id.gallery)).performItemClick(null, 5, 5);
		ChooseRoomActivity rooms = next(lobby, ChooseRoomActivity.class);
		waitFor("tables", () -> rooms.tableAdapter.getCount() == 10);
		return rooms;
	}

	@Test
	public void roomsAndPagesOfTablesScrollOnToTheNextRoom() throws Exception {
		ChooseRoomActivity rooms = phomRooms("sen@example.com");
		// The title shows the game, three rooms are listed and the first is selected.
		assertEquals("Phỏm", ((TextView) rooms.findViewById(R.id.btn_top)).getText().toString());
		assertEquals(3, rooms.roomAdapter.getCount());
		assertTrue(((RoomItem) rooms.roomAdapter.getItem(0)).isSelected());
		short first = ((TableItem) rooms.tableAdapter.getItem(0)).getId();
		ListView tables = rooms.findViewById(R.id.list_table);
		// Reporting the last of ten rows as visible and then an idle scroll asks for the next
		// page, which is appended to give 20 rows.
		rooms.onScroll(tables, 0, 10, 10);
		rooms.onScrollStateChanged(tables, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor("second page", () -> rooms.tableAdapter.getCount() == 20);
		// At the end of the second page the screen moves on to the next room. Its first page
		// replaces the list and starts at the first id plus 20, and the second room becomes
		// selected.
		rooms.onScroll(tables, 10, 10, 20);
		rooms.onScrollStateChanged(tables, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor("next room", () -> rooms.tableAdapter.getCount() == 10
				&& ((TableItem) rooms.tableAdapter.getItem(0)).getId() == first + 20);
		assertTrue(((RoomItem) rooms.roomAdapter.getItem(1)).isSelected());
	}

	@Test
	public void aTappedTableOrPlayNowJoinsOneAtATime() throws Exception {
		ChooseRoomActivity rooms = phomRooms("tam@example.com");
		ListView tables = rooms.findViewById(R.id.list_table);
		// A tap leaves a join pending, and a second request is sent while it is. The table screen
		// then opens, and three seconds later, past the join timeout, nothing is pending.
		tables.performItemClick(null, 2, 2);
		assertTrue(ChooseRoomActivity.joinPending);
		ChooseRoomActivity.sendJoinRequest((short) 9, "Bàn 9");
		next(rooms, DauTruongBigXuActivity.class);
		idle(3);
		assertFalse(ChooseRoomActivity.joinPending);
		// Two more players take seats at the third table by sending 802 with its id, each waiting
		// for 803.
		for (String user : new String[] { "uyen@example.com", "vu@example.com" }) {
			RawClient other = new RawClient(port());
			other.login(user, "pw");
			other.send(802, ((TableItem) rooms.tableAdapter.getItem(2)).getId(), "").await(803);
		}

		ChooseRoomActivity again = phomRooms("vy@example.com");
		// a room that shows fewer than ten tables, here only the one two players hold: none is free
		again.tableAdapter.setItems(new ArrayList(Arrays.asList(again.tableAdapter.getItem(2))));
		// With only that table listed, play now finds no free one, so it asks for a room choice
		// and leaves no join pending.
		click(again, R.id.btn_play_now);
		assertTrue(toast(again.getString(R.string.please_select_room)));
		assertFalse(ChooseRoomActivity.joinPending);
		// After the list is emptied and tables are requested again, play now has ten to choose
		// from and opens a table screen.
		again.tableAdapter.setItems(new ArrayList());
		again.requestTableList();
		waitFor("tables", () -> again.tableAdapter.getCount() == 10);
		click(again, R.id.btn_play_now);
		next(again, DauTruongBigXuActivity.class);
	}

	@Test
	public void friendsTopPlayersInfoAndBack() throws Exception {
		ChooseRoomActivity rooms = phomRooms("xuan@example.com");
		RawClient friend = new RawClient(port());
		short id = friend.login("yen@example.com", "pw");
		click(rooms, R.id.choosegame_button_friend);
		Dialog find = ShadowDialog.getLatestDialog();
		// An empty search only prompts with a toast, and a text that is not a number is sent with
		// no result checked; the friend's id then brings up that player's profile.
		find.findViewById(R.id.dialog_findfriends_button_search).performClick();
		assertTrue(toast(rooms.getString(R.string.find_friends)));
		type(find, R.id.dialog_find_edtsearch, "abc");
		find.findViewById(R.id.dialog_findfriends_button_search).performClick();
		type(find, R.id.dialog_find_edtsearch, String.valueOf(id));
		find.findViewById(R.id.dialog_findfriends_button_search).performClick();
		// yen's welcome (610) may show first: it was sent before the search's answer
		waitFor("friend", () -> ShadowDialog.getLatestDialog().findViewById(R.id.player_info_text) != null);
		assertTrue(text(ShadowDialog.getLatestDialog(), R.id.player_info_text).startsWith("yen\n"));

		// The player's own profile comes next, then the leaderboard for this game, whose list is
		// filled when the server answers.
		click(rooms, R.id.player_info);
		assertTrue(text(ShadowDialog.getLatestDialog(), R.id.player_info_text).startsWith("xuan\n"));
		click(rooms, R.id.choose_room_tvBangxephang);
		Dialog top = ShadowDialog.getLatestDialog();
		assertTrue(((Button) top.findViewById(R.id.topcaothu_buttonTopcaothu)).getText().toString().endsWith(" Phỏm"));
		waitFor("leaderboard", () -> ((ListView) top.findViewById(R.id.topcaothu_listView)).getAdapter() != null);

		// Back asks for confirmation before leaving; OK returns to the lobby.
		rooms.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		assertEquals(rooms.getString(R.string.message_dialog_exit_table), text(exit, R.id.text_messages));
		exit.findViewById(R.id.btn_ok).performClick();
		next(rooms, ChooseGameActivity.class);
	}
}

/*
 * Plays a Phom table through the app against the test server, with RawClient instances taking the
 * place of the other players. sitWithHost reads the room list and seats the host client at the
 * first Phom table. It then logs the app's player in and opens that table through the lobby
 * gallery and the room picker, and it returns once the player's own name fills seat 1. The three
 * tests then watch the screen react to chat, joins, leaves, a kick, a fresh table state and its
 * dialogs. The host field is shared with the tests, so they can go on sending as the host.
 */
package richard.gamestudio.team.nvsi.dautruongbigxu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import richard.gamestudio.RawClient;
import richard.gamestudio.ServerTestCase;
import richard.gamestudio.bigxuonline.ChooseGameActivity;
import richard.gamestudio.bigxuonline.ChooseRoomActivity;
import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.team.nguyen.gallery.FancyCoverFlow;

@RunWith(RobolectricTestRunner.class)
public class DauTruongBigXuActivityTest extends ServerTestCase {
	/**
	 * Set by sitWithHost; the tests send host actions through it.
	 */
	RawClient host;

	/** The host sits at the first Phom table, then the player joins it from the room picker. */
	DauTruongBigXuActivity sitWithHost() throws Exception {
		host = new RawClient(port());
		host.login("host@example.com", "pw");
		// The reply starts with a short count, followed by one record per room: game, first table,
		// a short that is skipped, and a string that is skipped.
		Packet rooms = host.send(804).await(805);
		// Stays -1 if no Phom room is listed.
		short table = -1;
		for (int n = rooms.readShort(); n > 0; n--) {
			short game = rooms.readShort();
			short start = rooms.readShort();
			rooms.readShort();
			rooms.readString();
			// The table < 0 check keeps the first Phom room found rather than the last.
			if (game == GameHelper.PHOM && table < 0) {
				table = start;
			}
		}
		// The host waits for the 803 reply, so it holds seat 0 before the app's player logs in.
		host.send(802, table, "").await(803);
		ChooseGameActivity lobby = logIn("me@example.com", "pw");
		((FancyCoverFlow) lobby.findViewById(R.id.gallery)).performItemClick(null, 5, 5);
		// Gallery position 5 is the entry that leads to this table's screen.
		ChooseRoomActivity picker = next(lobby, ChooseRoomActivity.class);
		waitFor("tables", () -> picker.findViewById(R.id.list_table) != null
				&& ((ListView) picker.findViewById(R.id.list_table)).getCount() > 0);
		((ListView) picker.findViewById(R.id.list_table)).performItemClick(null, 0, 0);
		DauTruongBigXuActivity table1 = next(picker, DauTruongBigXuActivity.class);
		// The player's name is the part of the login before "@", so "me" here.
		waitFor("seats", () -> "me".equals(table1.playTexts[1].getText().toString()));
		return table1;
	}

	@Test
	public void playersChatComeGoAndTheHostKicks() throws Exception {
		DauTruongBigXuActivity t = sitWithHost();
		assertEquals("host", t.playTexts[0].getText().toString());
		// An identity comparison: selfSeat must be the very view object stored at index 1.
		assertTrue(t.selfSeat == t.seatViews.get(1));
		host.send(926, "xin chao");
		waitFor("chat", () -> "xin chao".equals(t.contentTexts[0].getText().toString()));
		// An emoticon such as ":D" comes out as a toast instead of the seat's chat text.
		host.send(926, ":D");
		waitFor("emoticon", () -> toast("Co nguoi chat bieu tuong"));

		RawClient guest = new RawClient(port()), guest2 = new RawClient(port());
		guest.login("guest@example.com", "pw");
		guest2.login("guest2@example.com", "pw");
		// Each guest waits for its reply and the screen is checked in between, so guest takes seat
		// 2 and guest2 seat 3 in that order.
		guest.send(802, t.tableInfo.tableId, "").await(803);
		waitFor("guest", () -> "guest".equals(t.playTexts[2].getText().toString()));
		guest2.send(802, t.tableInfo.tableId, "").await(803);
		waitFor("guest2", () -> "guest2".equals(t.playTexts[3].getText().toString()));
		guest.send(928);
		guest2.send(928);
		// After both leave, their seats turn invisible and seats keeps only the host and the
		// player.
		waitFor("both left", () -> t.playTexts[2].getVisibility() == View.INVISIBLE
				&& t.playTexts[3].getVisibility() == View.INVISIBLE && t.seats.size() == 2);

		// The host targets the player by id; the client shows the kick toast and goes back to the
		// room picker.
		host.send(522, t.myInfo.id);
		waitFor("kicked", () -> toast("Bạn bị mời ra khỏi phòng"));
		next(t, ChooseRoomActivity.class);
	}

	@Test
	public void aTableStateSeatsThePlayersAfterMeToo() throws Exception {
		DauTruongBigXuActivity t = sitWithHost();
		// After the host leaves, seat 0 is free, so the guest who joins next appears there.
		host.send(928);
		waitFor("host left", () -> t.playTexts[0].getVisibility() == View.INVISIBLE);
		RawClient guest = new RawClient(port());
		guest.login("guest@example.com", "pw");
		guest.send(802, t.tableInfo.tableId, "").await(803);
		waitFor("guest", () -> "guest".equals(t.playTexts[0].getText().toString()));
		// A full state request redraws the seats starting from the player, so "me" moves to seat 0
		// and the guest follows at seat 1.
		t.sendRequest();
		waitFor("state", () -> "me".equals(t.playTexts[0].getText().toString())
				&& "guest".equals(t.playTexts[1].getText().toString()));
		assertTrue(t.selfSeat == t.seatViews.get(0));
	}

	@Test
	public void theTablesDialogsInviteChatAndExit() throws Exception {
		DauTruongBigXuActivity t = sitWithHost();
		// This client is logged in but sits at no table, so it is the one entry the invite list
		// waits for.
		RawClient idle = new RawClient(port());
		idle.login("idle@example.com", "pw");
		t.findViewById(R.id.img_MoiChoi).performClick();
		Dialog invite = ShadowDialog.getLatestDialog();
		ListView players = invite.findViewById(R.id.moi_nguoi_choi_listviewPlayer);
		waitFor("invitable", () -> players.getCount() == 1);
		players.performItemClick(null, 0, 0);
		// The invitation reaches the idle client as a 553 packet whose first short is positive.
		assertEquals("me", idle.await(553).readShort() > 0 ? "me" : "");

		t.findViewById(R.id.img_NapTien).performClick();
		// The SMS option of the top-up dialog answers only with the "Đang cập nhật" toast.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_naptien_imageSMSfb).performClick();
		assertTrue(toast("Đang cập nhật"));
		t.findViewById(R.id.img_CaiDat).performClick();
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.chk_music) != null);

		t.findViewById(R.id.img_chat).performClick();
		GridView icons = ShadowDialog.getLatestDialog().findViewById(R.id.grid_icon);
		// The chat dialog offers 8 emoticons; picking the first shows the same toast as an
		// emoticon sent by someone else.
		assertEquals(8, icons.getCount());
		icons.performItemClick(null, 0, 0);
		waitFor("own emoticon", () -> toast("Co nguoi chat bieu tuong"));

		// The host leaving while the player stays gives the "Change host" toast.
		host.send(928);
		waitFor("host change", () -> toast("Change host"));
		t.findViewById(R.id.img_Thoat).performClick();
		Dialog exit = ShadowDialog.getLatestDialog();
		exit.findViewById(R.id.btn_ok).performClick();
		next(t, ChooseRoomActivity.class);
	}
}

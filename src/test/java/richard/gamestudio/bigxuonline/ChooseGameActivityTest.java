/*
 * Drives the lobby against the local server. After logging in through the login screen, it checks
 * the player's balances and the bonus notice, the game gallery and which entries open rooms, and
 * the settings, help and profile dialogs. It also covers charging by card, the missions dialog,
 * and the announcements and invitations that other players cause. Each test starts from a fresh
 * account, and values shown in the lobby's static text views are awaited with waitFor because they
 * are set when packets arrive.
 */
package richard.gamestudio.bigxuonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import richard.gamestudio.RawClient;
import richard.gamestudio.ServerTestCase;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Prefs;
import richard.gamestudio.team.nguyen.gallery.FancyCoverFlow;
import richard.gamestudio.team.nvsi.dautruongbigxu.DauTruongBigXuActivity;

@RunWith(RobolectricTestRunner.class)
public class ChooseGameActivityTest extends ServerTestCase {

	@Test
	public void theLobbyShowsThePlayerTheBonusAndTheGames() throws Exception {
		ChooseGameActivity lobby = logIn("lan@example.com", "pw");
		// The gold reads 51000 only once the login bonus has been credited; the notice dialog
		// checked below names that 1000 gold.
		waitFor("bonus", () -> "51000".equals(ChooseGameActivity.goldText.getText().toString()));
		assertEquals("lan", ChooseGameActivity.nameText.getText().toString());
		assertEquals("100", ChooseGameActivity.berriesText.getText().toString());
		// The lobby and the rooms are laid out for landscape, as the tables are.
		for (Class<?> screen : new Class<?>[] { ChooseGameActivity.class, ChooseRoomActivity.class }) {
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
					lobby.getPackageManager().getActivityInfo(new ComponentName(lobby, screen), 0).screenOrientation);
		}
		waitFor("bonus notice", () -> ShadowDialog.getLatestDialog() != null);
		assertTrue(text(ShadowDialog.getLatestDialog(), R.id.help_text).contains("1000 gold"));
		FancyCoverFlow games = lobby.findViewById(R.id.gallery);
		// The gallery has six entries, with the second selected when the lobby opens; no
		// invitation has arrived yet, so the friends icon has no animation.
		assertEquals(6, games.getCount());
		assertEquals(1, games.getSelectedItemPosition());
		assertNull(ChooseGameActivity.friendsIcon.getAnimation());

		((LinearLayout) lobby.findViewById(R.id.choosegame_linearMinigame)).getChildAt(0).performClick();
		// The first mini-game row answers only with the update toast.
		waitFor("Ban ca", () -> toast(lobby.getString(R.string.update)));
		int[] pending = { 0 };
		// The counter records how often lobbies run the pending task: across two new lobbies it
		// must run once in all.
		GameHelper.pendingTask = () -> pending[0]++;
		Robolectric.buildActivity(ChooseGameActivity.class).setup();
		Robolectric.buildActivity(ChooseGameActivity.class).setup();
		assertEquals(1, pending[0]);
	}

	@Test
	public void eachEntryOpensItsRoomsOrSaysItIsBeingUpdated() throws Exception {
		logIn("mai@example.com", "pw");
		// Room types by gallery position; 0 marks an entry that shows the update toast instead of
		// opening rooms.
		short[] rooms = { 0, GameHelper.DUA_NGUA, 0, GameHelper.XOC_DIA, GameHelper.TIEN_LEN, GameHelper.PHOM };
		for (int i = 0; i < rooms.length; i++) {
			// A fresh lobby is made for each entry, so the next started activity seen belongs to
			// this click alone.
			ChooseGameActivity lobby = Robolectric.buildActivity(ChooseGameActivity.class).setup().get();
			ShadowToast.reset();
			FancyCoverFlow games = lobby.findViewById(R.id.gallery);
			games.performItemClick(null, i, i);
			if (rooms[i] == 0) {
				waitFor("update", () -> toast(lobby.getString(R.string.update)));
			} else {
				next(lobby, ChooseRoomActivity.class);
				assertEquals(rooms[i], ChooseRoomActivity.roomType);
			}
		}
		// After all the entries have been tapped, ChooseRoomActivity.activityClass holds
		// DauTruongBigXuActivity.
		assertSame(DauTruongBigXuActivity.class, ChooseRoomActivity.activityClass);
	}

	@Test
	public void exitSettingsHelpAndProfile() throws Exception {
		ChooseGameActivity lobby = logIn("ngoc@example.com", "pw");
		click(lobby, R.id.btn_setting);
		Dialog settings = ShadowDialog.getLatestDialog();
		// All three switches are expected to end at the opposite of the music setting's current
		// value, so they must all start equal to it; the sound callback fires once across the
		// three clicks.
		boolean music = Prefs.getBoolean(lobby, "isMusic");
		int[] heard = { 0 };
		((richard.gamestudio.team.quanglong.suongame.SettingDialog) settings).soundCallback = () -> heard[0]++;
		((CompoundButton) settings.findViewById(R.id.chk_music)).performClick();
		((CompoundButton) settings.findViewById(R.id.chk_sound)).performClick();
		((CompoundButton) settings.findViewById(R.id.chk_vibrate)).performClick();
		assertEquals(!music, Prefs.getBoolean(lobby, "isMusic"));
		assertEquals(!music, Prefs.getBoolean(lobby, "isSound"));
		assertEquals(!music, Prefs.getBoolean(lobby, "isRung"));
		assertEquals(1, heard[0]);

		click(lobby, R.id.btn_help);
		Dialog help = ShadowDialog.getLatestDialog();
		// The help dialog's guide button opens the game guide: its first text block ends with the
		// first game's heading, and after the XocDia button the fourth block holds the text
		// checked.
		assertEquals(lobby.getString(R.string.huongdan), text(help, R.id.help_text));
		help.findViewById(R.id.btn_guide).performClick();
		Dialog guide = ShadowDialog.getLatestDialog();
		LinearLayout content = guide.findViewById(R.id.custom_huongdanchoi_llContent);
		assertTrue(((TextView) content.getChildAt(0)).getText().toString().endsWith("BẦU CUA\n"));
		guide.findViewById(R.id.custom_dialog_huongdanchoi_btXocDia).performClick();
		assertTrue(((TextView) content.getChildAt(3)).getText().toString().contains("1 ăn 15"));

		click(lobby, R.id.choosegame_personalprofile);
		// Six seconds of looper time let the profile request be answered and its dialog shown; the
		// text begins with the player's name line.
		idle(6);
		assertTrue(text(ShadowDialog.getLatestDialog(), R.id.player_info_text).startsWith("ngoc\n"));
		// The friends list and email buttons both answer with the update toast.
		for (int id : new int[] { R.id.btn_list_friends, R.id.btn_email }) {
			ShadowToast.reset();
			click(lobby, id);
			waitFor("update", () -> toast(lobby.getString(R.string.update)));
		}

		// Back asks for confirmation; OK finishes the lobby and clears the static session.
		lobby.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		assertTrue(lobby.isFinishing());
		assertNull(BaseStudioActivity.session);
	}

	@Test
	public void chargingByCardFollowsTheSwitchAndPays() throws Exception {
		// The card's value of 10000 is what takes the gold from 51000 to 61000 further down.
		server.issueCard("mobifone", "123456789012", "1234567890", 10000);
		ChooseGameActivity lobby = logIn("oanh@example.com", "pw");
		waitFor("bonus", () -> "51000".equals(ChooseGameActivity.goldText.getText().toString()));
		// The button stays disabled until the switch value lands in the golbal pref: 1 lets the
		// charging dialog open, and 2, set further down, gets the update toast instead.
		click(lobby, R.id.btn_charging);
		assertTrue(!lobby.findViewById(R.id.btn_charging).isEnabled());
		waitFor("switch settled", () -> Prefs.getInt(lobby, "golbal") == 1);
		idle(3);
		Dialog charging = ShadowDialog.getLatestDialog();
		// The dialog lists three SMS options and seven card rows.
		assertEquals(3, ((ListView) charging.findViewById(R.id.list_sms)).getCount());
		assertEquals(7, ((ListView) charging.findViewById(R.id.list_card)).getCount());
		cardTab(charging);
		((Spinner) charging.findViewById(R.id.spinner1)).setSelection(1);
		idle(1);
		type(charging, R.id.edt_card, "123456789012");
		type(charging, R.id.edt_seri, "1234567890");
		charging.findViewById(R.id.btn_send_card).performClick();
		// The spinner's second entry, chosen above, is saved as getway 1 once the card is sent,
		// together with the card number.
		assertEquals(1, Prefs.getInt(lobby, "getway"));
		assertEquals("123456789012", Prefs.getString(lobby, "card"));
		// 51000 plus the card's 10000 gives 61000.
		waitFor("gold", () -> "61000".equals(ChooseGameActivity.goldText.getText().toString()));

		click(lobby, R.id.btn_charging);
		idle(3);
		Dialog again = ShadowDialog.getLatestDialog();
		// The saved card number is filled in again, and sending it a second time brings up the
		// refusal list, whose first row is the server's message.
		assertEquals("123456789012", ((TextView) again.findViewById(R.id.edt_card)).getText().toString());
		cardTab(again);
		again.findViewById(R.id.btn_send_card).performClick();
		waitFor("refusal list", () -> ShadowDialog.getLatestDialog() != again && ShadowDialog.getLatestDialog().findViewById(R.id.list_first) != null);
		assertEquals("Thẻ không hợp lệ hoặc đã được sử dụng", ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_first)).getItemAtPosition(0));

		// Switch value 2 turns card charging off, so the button answers with the update toast.
		Prefs.putInt(lobby, "golbal", 2);
		ShadowToast.reset();
		click(lobby, R.id.btn_charging);
		waitFor("closed", () -> toast(lobby.getString(R.string.update)));
	}

	/**
	 * Opens the tab host's second tab, the card form, and idles for one second so that the tab
	 * change takes effect.
	 */
	static void cardTab(Dialog d) {
		((android.widget.TabHost) d.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1).performClick();
		idle(1);
	}

	@Test
	public void missionsRewardSharesAndInstalledApps() throws Exception {
		ChooseGameActivity lobby = logIn("phuong@example.com", "pw");
		click(lobby, R.id.layout_mission);
		// Four missions arrive from the server; idle(3) lets the dialog open before its list is
		// read.
		waitFor("missions", () -> GameHelper.missions.size() == 4);
		idle(3);
		ListView missions = ShadowDialog.getLatestDialog().findViewById(R.id.lst_mission);
		assertEquals(4, missions.getCount());
		// Row 1 pays its reward at once and reports it in a toast.
		missions.performItemClick(null, 1, 1);
		waitFor("share reward", () -> toast("Nhận thưởng mời bạn: +200 gold"));

		missions.performItemClick(null, 2, 2);
		// Row 2 is an install mission: its id, 1001, is saved and the store page for the package
		// is opened. Installing that package and creating a new lobby pays the reward and clears
		// the saved package name.
		assertEquals(1001, Prefs.getInt(lobby, "MISSON_ID"));
		Intent store = shadowOf(lobby).getNextStartedActivity();
		assertEquals("market://details?id=richard.gamestudio.bigxuco", store.getDataString());
		PackageInfo app = new PackageInfo();
		app.packageName = "richard.gamestudio.bigxuco";
		app.versionName = "1.0";
		shadowOf(lobby.getPackageManager()).installPackage(app);
		Robolectric.buildActivity(ChooseGameActivity.class).setup();
		waitFor("install reward", () -> toast("Cài ứng dụng Big Xu Cờ: +500 gold"));
		assertNull(Prefs.getString(lobby, "MISSON_PACKAGENAME"));

		missions.performItemClick(null, 3, 3);
		// Row 3 opens a share dialog. Passing RESULT_OK for the share request code through the
		// callback manager completes the share, which pays the reward.
		idle(0);
		BaseStudioActivity.callbackManager.onActivityResult(com.facebook.share.widget.ShareDialog.REQUEST_CODE,
				android.app.Activity.RESULT_OK, null);
		waitFor("shared", () -> toast("Chia sẻ Big Xu Online: +200 gold"));
	}

	@Test
	public void anInvitationMakesTheFriendsIconBlinkAndNewPlayersAreAnnounced() throws Exception {
		logIn("quan@example.com", "pw");
		// A second player logging in makes the lobby show a welcome for that player.
		RawClient friend = new RawClient(port());
		friend.login("rau@example.com", "pw");
		waitFor("announcement", () -> ShadowDialog.getLatestDialog() != null
				&& "Chào mừng người chơi mới: rau".equals(text(ShadowDialog.getLatestDialog(), R.id.help_text)));
		// The friend sends 908 with this player's id and waits for 909. A new lobby then refreshes
		// myInfo until it lists one invitation, and a lobby built after that shows the friends
		// icon animating.
		friend.send(908, BaseStudioActivity.myInfo.id, "rau");
		assertNotNull(friend.await(909));
		Robolectric.buildActivity(ChooseGameActivity.class).setup();
		waitFor("invitation", () -> BaseStudioActivity.myInfo.roomInfos.size() == 1);
		Robolectric.buildActivity(ChooseGameActivity.class).setup();
		assertNotNull(ChooseGameActivity.friendsIcon.getAnimation());
	}
}

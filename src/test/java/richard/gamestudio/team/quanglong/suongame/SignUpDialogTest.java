/*
 * Tests the sign-up dialog opened over the login screen. fill shows a new dialog, types the three
 * fields and presses OK, and the tests then read the errors set on the fields or the toast sent
 * back by the server. One test checks each local validation error; the other registers an account,
 * is refused the same name a second time, and then logs in with the first password.
 */
package richard.gamestudio.team.quanglong.suongame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import richard.gamestudio.ServerTestCase;
import richard.gamestudio.bigxuonline.ChooseGameActivity;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SignUpDialogTest extends ServerTestCase {

	/**
	 * Each call shows a new dialog and returns it even after the click, so its field errors can
	 * still be read.
	 */
	private static SignUpDialog fill(LoginActivity login, String user, String password, String confirm) {
		SignUpDialog d = new SignUpDialog(login);
		d.show();
		((EditText) d.findViewById(R.id.input_username)).setText(user);
		((EditText) d.findViewById(R.id.input_password)).setText(password);
		((EditText) d.findViewById(R.id.input_password_confirm)).setText(confirm);
		d.findViewById(R.id.btn_ok).performClick();
		return d;
	}

	private static CharSequence error(SignUpDialog d, int id) {
		return ((EditText) d.findViewById(id)).getError();
	}

	@Test
	public void eachFieldShowsItsError() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		SignUpDialog empty = fill(login, "", "", "");
		assertEquals(login.getString(R.string.error_username), error(empty, R.id.input_username));
		assertEquals(login.getString(R.string.error_password), error(empty, R.id.input_password));
		assertEquals(login.getString(R.string.error_password_confirm), error(empty, R.id.input_password_confirm));
		// "not-an-email" fails the email check, and "a" against "b" fails the confirmation; the
		// password field's error is not checked here.
		SignUpDialog wrong = fill(login, "not-an-email", "a", "b");
		assertEquals(login.getString(R.string.error_not_email), error(wrong, R.id.input_username));
		assertEquals(login.getString(R.string.error_password_confirm), error(wrong, R.id.input_password_confirm));
	}

	@Test
	public void aNewAccountCanLogInAndItsNameIsThenTaken() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		fill(login, "em@example.com", "pw1", "pw1");
		// Either toast may be the latest one after a successful sign-up, so both are accepted.
		waitFor("registered", () -> "Đăng ký thành công".equals(ShadowToast.getTextOfLatestToast())
				|| ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Chào mừng"));

		SignUpDialog again = fill(login, "em@example.com", "pw2", "pw2");
		waitFor("refused", () -> "Tên đăng nhập đã được sử dụng".equals(ShadowToast.getTextOfLatestToast()));
		// The sign-up stored the username in Prefs but no password.
		assertEquals("em@example.com", Prefs.getString(login, "USER_NAME"));
		assertFalse(Prefs.contains(login, "USER_PAS"));
		// Calling onFocusChange directly, as if the field lost focus, makes the dialog check the
		// name and show the server's answer as the field's error.
		again.onFocusChange(again.usernameInput, false);
		waitFor("name check", () -> "Tên đăng nhập đã được sử dụng".equals(String.valueOf(error(again, R.id.input_username))));
		again.dismiss();

		// The refused second sign-up left the first password in force, so the login with pw1
		// reaches the lobby.
		type(login, R.id.edt_username, "em@example.com");
		type(login, R.id.edt_password, "pw1");
		click(login, R.id.btn_signin);
		next(login, ChooseGameActivity.class);
	}
}

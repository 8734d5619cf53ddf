/*
 * Tests the login screen against the test server. It covers a normal sign-in, after which only the
 * username is kept in Prefs. It covers local validation of empty fields, which opens no session,
 * and the server's refusal of a wrong password. It covers sign-in with a device account, and with
 * none, which asks the user to sign up. It also covers a lost server, which sends the lobby back
 * to login, and an unreachable one, which toasts connect_error and raises DeviceInfo.errorCount.
 */
package richard.gamestudio.team.quanglong.suongame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import richard.gamestudio.RawClient;
import richard.gamestudio.ServerTestCase;
import richard.gamestudio.bigxuonline.ChooseGameActivity;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Prefs;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTestCase {

	/**
	 * setup() takes the activity through create, start and resume, so its views are ready for the
	 * helpers.
	 */
	private LoginActivity start() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/**
	 * Returns null when the field shows no error, so assertions can compare against the expected
	 * string or against null.
	 */
	private static String error(LoginActivity a, int id) {
		CharSequence e = ((EditText) a.findViewById(id)).getError();
		return e == null ? null : e.toString();
	}

	@Test
	public void signInOpensTheLobbyAndTheUsernameIsFilledInNextTime() throws Exception {
		// A stored password is planted first, so the assertion at the end can show that a login
		// removes it.
		Prefs.putString(RuntimeEnvironment.getApplication(), "USER_PAS", "kept before");
		ChooseGameActivity lobby = logIn("an@example.com", "secret");
		assertTrue(BaseStudioActivity.session.isLoggedIn());
		// The player's name is the part of the login before "@".
		waitFor("player info", () -> "an".equals(BaseStudioActivity.myInfo.name));

		LoginActivity again = start();
		waitFor("credentials", () -> "an@example.com".equals(
				((EditText) again.findViewById(R.id.edt_username)).getText().toString()));
		// Only the username is filled in again; the password field stays empty and USER_PAS is
		// gone.
		assertEquals("", ((EditText) again.findViewById(R.id.edt_password)).getText().toString());
		assertFalse(Prefs.contains(again, "USER_PAS"));
	}

	@Test
	public void emptyFieldsShowTheirErrorsAndAWrongPasswordTheServersMessage() throws Exception {
		LoginActivity login = start();
		click(login, R.id.btn_signin);
		assertEquals(login.getString(R.string.error_username), error(login, R.id.edt_username));
		assertEquals(login.getString(R.string.error_password), error(login, R.id.edt_password));
		// Validation stops the click before any session is made.
		assertNull(BaseStudioActivity.session);

		// The account is registered first with another password, so the refusal below comes from
		// the server's password check.
		new RawClient(port()).send(204, "binh@example.com", "right").await(205);
		type(login, R.id.edt_username, "binh@example.com");
		type(login, R.id.edt_password, "wrong");
		click(login, R.id.btn_signin);
		waitFor("refusal", () -> "Sai mật khẩu".equals(ShadowToast.getTextOfLatestToast()));
		// A session exists after the attempt, but it is not logged in.
		assertTrue(!BaseStudioActivity.session.isLoggedIn());
	}

	@Test
	public void deviceAccountLogsInAndNoAccountAsksToSignUp() {
		LoginActivity login = start();
		// No account has been added to AccountManager yet, so this button can only toast
		// please_signup_acc.
		click(login, R.id.btn_signin_fb);
		waitFor("sign-up notice", () -> login.getString(R.string.please_signup_acc)
				.equals(ShadowToast.getTextOfLatestToast()));

		// A fresh activity sees the added account, logs in with it and takes "chi" as the name.
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
				.addAccount(new Account("chi@example.com", "com.google"));
		LoginActivity again = start();
		click(again, R.id.btn_signin_fb);
		next(again, ChooseGameActivity.class);
		assertTrue(BaseStudioActivity.session.isLoggedIn());
		waitFor("player info", () -> "chi".equals(BaseStudioActivity.myInfo.name));
	}

	@Test
	public void anUnreachableServerShowsConnectErrorAndALostOneReturnsToLogin() throws Exception {
		ChooseGameActivity lobby = logIn("dung@example.com", "pw");
		// Stopping the server drops the lobby's connection, and the app returns to LoginActivity.
		server.stop();
		next(lobby, LoginActivity.class);

		LoginActivity login = start();
		type(login, R.id.edt_username, "dung@example.com");
		type(login, R.id.edt_password, "pw");
		// The counter is read before the click, because the failed connect must raise it by
		// exactly one.
		int errors = richard.gamestudio.engine.DeviceInfo.errorCount;
		click(login, R.id.btn_signin);
		waitFor("connect error", () -> login.getString(R.string.connect_error).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(errors + 1, richard.gamestudio.engine.DeviceInfo.errorCount);
	}
}

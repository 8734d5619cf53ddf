/*
 * Gives each test a fresh GameServer on the app's configured port, plus helpers that drive the
 * Robolectric main looper. Packets arrive on a session thread and post work to the main looper, so
 * tests call waitFor or idle to let that work run before they check a screen. Screens opened with
 * next() are kept in the static list started and paused after each test. The static session is
 * disconnected before the next test starts, because both outlive a single test.
 */
package richard.gamestudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import gameserver.GameServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import richard.gamestudio.bigxuonline.ChooseGameActivity;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.team.quanglong.suongame.LoginActivity;

/** Runs the game-server stand-in on the port of the settings around each test. */
public abstract class ServerTestCase {
	/**
	 * Set once startServer succeeds; stopServer assumes it is not null.
	 */
	protected GameServer server;
	/** The screens next() started, paused after the test as Android pauses a screen left behind. */
	static final List<ActivityController<?>> started = new ArrayList<>();

	/**
	 * Read from the same string resource the app uses, so the screens connect to the server
	 * started here.
	 */
	public static int port() {
		return Integer.parseInt(RuntimeEnvironment.getApplication().getString(R.string.server_port));
	}

	@Before
	public void startServer() throws Exception {
		// The session is static, so one left by a previous test would otherwise still be connected
		// when this test starts.
		if (BaseStudioActivity.session != null) {
			BaseStudioActivity.session.disconnect();
			BaseStudioActivity.session = null;
		}
		// another run on this machine may hold the port for a moment
		for (long end = System.currentTimeMillis() + 120000; server == null; Thread.sleep(200)) {
			// A BindException is retried every 200 ms for up to two minutes, after which it is
			// thrown; any other failure stops the test at once.
			try {
				server = new GameServer(port()).start();
			} catch (java.net.BindException e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
			}
		}
	}

	@After
	public void stopServer() {
		// lets the screens' delayed tasks (e.g. the 3 s join timeout) run before the next test
		idle(5);
		// a room screen left running keeps asking for its tables on the next test's session
		for (ActivityController<?> screen : started) {
			screen.pause();
		}
		// Cleared so that the next test pauses only its own screens.
		started.clear();
		if (BaseStudioActivity.session != null) {
			BaseStudioActivity.session.disconnect();
		}
		// The server stops after the session disconnects; the 100 ms sleep that follows is real
		// time.
		server.stop();
		// sessions dropped without a disconnect now see the connection lost: let them react here
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		idle(0);
	}

	/** Runs the main looper until the condition holds (packets arrive on the session's thread). */
	public static void waitFor(String what, BooleanSupplier condition) {
		// The limit is eight seconds of real time. Each round runs all queued main-looper tasks
		// before testing the condition, then sleeps 10 ms so the session thread can deliver more.
		long end = System.currentTimeMillis() + 8000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until the activity starts another one, then starts that one as Android does. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent[] intent = new Intent[1];
		// The started intent is captured through an array because the lambda can assign to an
		// element but not to a local.
		waitFor(type.getSimpleName(), () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
		// Fails if the activity started a different screen from the one expected.
		assertEquals(type.getName(), intent[0].getComponent().getClassName());
		// setup() creates, starts and resumes the screen, and the screen is recorded so that
		// stopServer can pause it.
		ActivityController<T> screen = Robolectric.buildActivity(type, intent[0]).setup();
		started.add(screen);
		return screen.get();
	}

	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Dialog fields are cast to TextView, the wider type, so any text view in a dialog can be set.
	 */
	public static void type(Dialog d, int id, String text) {
		((TextView) d.findViewById(id)).setText(text);
	}

	public static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/**
	 * Compares only with the most recent toast, so tests reset ShadowToast first when an earlier
	 * toast could already match.
	 */
	public static boolean toast(String text) {
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	/** Runs the main looper for this game time. */
	public static void idle(int seconds) {
		// Advances the looper's clock by this many seconds and runs every task due by then,
		// without waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	public static void click(Activity a, int id) {
		View v = a.findViewById(id);
		assertNotNull(v);
		v.performClick();
	}

	/** Registers the account at the server and logs it in through the login screen. */
	public ChooseGameActivity logIn(String user, String password) throws Exception {
		// The account is created over a separate raw connection first, so the login screen only
		// has to log in.
		new RawClient(port()).send(204, user, password).await(205);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.edt_username, user);
		type(login, R.id.edt_password, password);
		click(login, R.id.btn_signin);
		return next(login, ChooseGameActivity.class);
	}
}

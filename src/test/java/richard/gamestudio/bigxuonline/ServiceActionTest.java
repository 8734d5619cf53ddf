/*
 * Drives the app inside Robolectric against the test server and checks how the background services
 * start. The first test logs in, picks ServiceAction from the started-service queue and runs two
 * start commands on it; only the one sent after the session disconnects leaves it stopped by
 * itself. The second test launches MainActivity, broadcasts screen-off and expects BaseService
 * among the started services, then builds SMSFragment and checks that its content view has a
 * child.
 */
package richard.gamestudio.bigxuonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import richard.appteam.earn.BaseService;
import richard.gamestudio.ServerTestCase;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.team.quanglong.suongame.LoginActivity;
import richard.gamestudio.team.quanglong.suongame.SMSFragment;

@RunWith(RobolectricTestRunner.class)
public class ServiceActionTest extends ServerTestCase {

	@Test
	public void theServerStartsTheServiceWhichStopsWithTheSession() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		logIn("an@example.com", "pw");
		// A one-element array lets the lambda keep the intent it polled, since a lambda may only
		// capture effectively final locals.
		Intent[] started = new Intent[1];
		// getNextStartedService removes the intent from the queue, so it is assigned inside the
		// condition; polling it a second time would return a different intent.
		waitFor("service", () -> (started[0] = shadowOf(app).getNextStartedService()) != null);
		assertEquals(ServiceAction.class.getName(), started[0].getComponent().getClassName());
		// create() and then startCommand runs onStartCommand with flags 0 and start id 1; the
		// second command at 41 uses id 2.
		ServiceController<ServiceAction> service = Robolectric.buildService(ServiceAction.class, started[0]).create()
				.startCommand(0, 1);
		assertFalse(shadowOf(service.get()).isStoppedBySelf());
		// The same service instance gets another start command after the disconnect, and only that
		// command is expected to make it stop itself.
		BaseStudioActivity.session.disconnect();
		service.startCommand(0, 2);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void theLauncherRegistersTheScreenReceiverAndSmsOpensItsLayout() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Runs the work pending on the main looper, including delivery of the broadcast, before
		// the started-service queue is read.
		idle(0);
		Intent started;
		// Skips services started earlier, such as any started by the setup; if the queue runs out,
		// started is null when it is checked below.
		do {
			started = shadowOf(app).getNextStartedService();
		} while (started != null && !started.getComponent().getClassName().equals(BaseService.class.getName()));
		assertEquals(BaseService.class.getName(), started.getComponent().getClassName());

		SMSFragment sms = Robolectric.buildActivity(SMSFragment.class).setup().get();
		// A non-null first child of android.R.id.content means the activity has set a layout.
		assertTrue(((android.view.ViewGroup) sms.findViewById(android.R.id.content)).getChildAt(0) != null);
		// the splash opens the login screen a second later: here, not in the next test
		next(main, LoginActivity.class);
	}
}

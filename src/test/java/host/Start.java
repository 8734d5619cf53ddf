/*
 * Starts the app under Robolectric as a device would. It launches the local GameServer on the port
 * named in the app's resources, creates MainActivity, and runs the main looper until that activity
 * starts another screen. That screen is then created from the intent it was sent. A recursive walk
 * of its view tree prints the visible texts, fields, buttons and lists, and the whole window is
 * drawn into a bitmap and saved as a PNG.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import gameserver.GameServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import richard.gamestudio.bigxuonline.MainActivity;
import richard.gamestudio.bigxuonline.R;

/**
 * Host glue that starts the program as Android does, with Robolectric as the host: the game-server
 * stand-in on this machine, then the launcher MainActivity, whose startup opens the login screen;
 * prints that screen's texts and buttons and saves it to target/login-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	public static void main(String[] args) {
		// Runs this class's single test through JUnit and turns the outcome into the exit code: 0
		// on success, 1 on any failure.
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		// The app and this server read the same string resource, so both use one port.
		int port = Integer.parseInt(RuntimeEnvironment.getApplication().getString(R.string.server_port));
		GameServer server = new GameServer(port).start();
		// granted at install, as Android does for the app's target SDK
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// setup() takes the activity through create, start and resume, as the system does on
		// launch.
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent next;
		// Startup may depend on work posted to the main looper, so the loop keeps running queued
		// tasks and sleeping 20 ms until an activity has been started; the loop has no time limit.
		while ((next = shadowOf(main).getNextStartedActivity()) == null) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// The class comes from the intent, so whichever screen MainActivity chose is the one
		// created, with that intent as its own.
		Activity login = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View root = login.getWindow().getDecorView();
		System.out.println("Screen: " + login.getClass().getSimpleName());
		print(root);
		// The bitmap takes the decor view's laid-out size, and drawing the view into it captures
		// the whole window.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File file = new File("target/login-screen.png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());
		server.stop();
	}

	private static void print(View v) {
		// A hidden view is skipped together with all of its children.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// EditText and Button are both TextView subclasses, so they are tested first; a plain
		// TextView prints only when its text is not empty.
		if (v instanceof EditText) {
			System.out.println("  [field] " + ((EditText) v).getHint() + ": " + ((EditText) v).getText());
		} else if (v instanceof Button) {
			System.out.println("  [button] " + ((Button) v).getText());
		} else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("  " + ((TextView) v).getText());
		} else if (v instanceof AdapterView) {
			Adapter a = ((AdapterView<?>) v).getAdapter();
			System.out.println("  [row of " + (a == null ? 0 : a.getCount()) + " items: "
					+ v.getResources().getResourceEntryName(v.getId()) + "]");
		}
		// An AdapterView's rows are summarized above by their count and the view's id name instead
		// of being walked.
		if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}

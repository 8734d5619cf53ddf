/*
 * Sleeps one second on its own thread, then posts the move to LoginActivity on the UI thread. An
 * interrupt during the sleep returns without ever opening the login screen.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.team.quanglong.suongame.LoginActivity;

/**
 * Runs on its own thread while the splash screen shows, then opens the login screen on the UI
 * thread.
 */
class StartupTask implements Runnable {
	/** How long the splash screen stays at least. */
	static final long SPLASH_MILLIS = 1000;
	final MainActivity activity;

	StartupTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(SPLASH_MILLIS);
		} catch (InterruptedException e) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.navigateTo(LoginActivity.class);
			}
		});
	}
}

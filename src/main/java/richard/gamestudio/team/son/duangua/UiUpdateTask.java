/*
 * Runs once the table is ready: hides the loading image, removes the root layout's background and
 * shows the progress wheel, in that order.
 */
package richard.gamestudio.team.son.duangua;

import android.view.View;

/**
 * The table is built: the loading image and its backdrop go and the wheel shows.
 */
class UiUpdateTask implements Runnable {
	final DuaNgua_Activity activity;

	UiUpdateTask(DuaNgua_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingImage.setVisibility(View.GONE);
		activity.rootLayout.setBackground(null);
		activity.progressWheel.setVisibility(View.VISIBLE);
	}
}

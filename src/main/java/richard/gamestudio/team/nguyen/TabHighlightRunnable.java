/*
 * Posted on the UI thread after a 543 reply, it gives the cao thu tab button the login_choithu
 * background.
 */
package richard.gamestudio.team.nguyen;

import richard.gamestudio.bigxuonline.R;

class TabHighlightRunnable implements Runnable {
	final TopResponseListener listener;

	TabHighlightRunnable(TopResponseListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.topDialog.topCaoThuButton
				.setBackgroundResource(R.drawable.login_choithu);
	}
}

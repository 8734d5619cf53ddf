/*
 * Shows a short toast with the connection error text from the sign-up dialog's context when the
 * event fires.
 */
package richard.gamestudio.team.quanglong.suongame;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.GameListener;

/**
 * The sign-up connection was lost: tells the player.
 */
class SignUpDisconnectListener implements GameListener {
	final SignUpDialog dialog;

	SignUpDisconnectListener(SignUpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onEvent() {
		BaseStudioActivity.showShortToast(dialog.getContext().getString(R.string.connect_error));
	}
}

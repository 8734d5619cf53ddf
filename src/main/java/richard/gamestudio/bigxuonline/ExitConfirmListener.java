/*
 * Drops the session before closing the lobby activity.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.GameListener;

/**
 * Confirming the lobby's exit dialog closes the session and leaves the app.
 */
class ExitConfirmListener implements GameListener {
	final ChooseGameActivity activity;

	ExitConfirmListener(ChooseGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent() {
		// The session is nulled after disconnecting, so later checks for a session find none; with
		// no session, only the activity closes.
		if (BaseStudioActivity.session != null) {
			BaseStudioActivity.session.disconnect();
			BaseStudioActivity.session = null;
		}
		activity.finish();
	}
}

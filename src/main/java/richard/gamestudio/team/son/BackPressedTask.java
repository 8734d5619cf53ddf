/*
 * Shows an exit-table dialog and acts as its own confirm listener, so confirming calls the
 * activity's onRoundReset.
 */
package richard.gamestudio.team.son;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.GameListener;
import richard.gamestudio.team.quanglong.suongame.DialogType;
import richard.gamestudio.team.quanglong.suongame.ExitDialog;

/**
 * Back on a card table: asks whether to leave the table; confirming leaves it (onRoundReset).
 */
class BackPressedTask implements Runnable, GameListener {
	final SonBaseBaiActivity activity;

	BackPressedTask(SonBaseBaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Built on the shared BaseStudioActivity.context rather than on the stored activity.
		ExitDialog dialog = new ExitDialog(BaseStudioActivity.context, DialogType.EXIT_TABLE);
		dialog.confirmListener = this;
		dialog.show();
	}

	@Override
	public void onEvent() {
		activity.onRoundReset();
	}
}

/*
 * Subclasses put their work in apply; run is final, so every task of this kind reaches the scene
 * only through the UI thread.
 */
package richard.gamestudio.team.son.tienlenmiennam;

import java.util.TimerTask;

/**
 * A task of the table's timer; its work runs on the UI thread.
 */
abstract class TableTask extends TimerTask {
	final TienLenMienNam_Activity activity;

	TableTask(TienLenMienNam_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.runOnUiThread(this::apply);
	}

	abstract void apply();
}

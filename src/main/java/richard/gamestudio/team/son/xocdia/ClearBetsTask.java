/*
 * Removes every chip entity tracked in the activity's chipAnimations, empties that list and zeroes
 * the local per-slot bet totals; onRollComplete hands it to the engine.
 */
package richard.gamestudio.team.son.xocdia;

import java.util.Arrays;

import richard.gamestudio.team.son.SpriteUtils;

import unnamed.ey;

class ClearBetsTask implements Runnable {

	final XocDia_Activity activity;

	ClearBetsTask(XocDia_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.chipAnimations.size() > 0) {
			ey mover = (ey) activity.chipAnimations.get(0);
			SpriteUtils.removeEntity(mover);
			activity.chipAnimations.remove(0);
		}
		activity.chipAnimations.clear();
		Arrays.fill(activity.totalBets, 0);
	}
}

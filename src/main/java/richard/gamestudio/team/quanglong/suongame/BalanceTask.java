/*
 * Polls in the background for the server's charging options, then stores the resulting switch
 * value on the UI thread in onPostExecute.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.app.Activity;
import android.os.AsyncTask;

import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.engine.Prefs;

/**
 * Settles the charging switch "golbal" from the charging options the server sends after the
 * request that follows this task: 1 when it offers some, 2 (charging closed) when it offers none
 * or sends nothing within 3 s.
 */
public class BalanceTask extends AsyncTask<Void, Void, Integer> {
	static final long WAIT_MILLIS = 3000;
	private final Activity activity;
	/**
	 * The list object at construction; a reply is detected when GameHelper.smsItems is replaced by
	 * another object, not when its contents change.
	 */
	private final Object options = GameHelper.smsItems;

	public BalanceTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		long end = System.currentTimeMillis() + WAIT_MILLIS;
		while (GameHelper.smsItems == options && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				break;
			}
		}
		// && binds first: 2 if no new list arrived, or if both lists are empty; otherwise 1.
		return GameHelper.smsItems == options || GameHelper.smsItems.isEmpty() && GameHelper.cardItems.isEmpty() ? 2 : 1;
	}

	@Override
	protected void onPostExecute(Integer golbal) {
		Prefs.putInt(activity, "golbal", golbal);
	}
}

/*
 * A start while no session is connected stops the service at once. Otherwise START_STICKY asks
 * Android to recreate it if the process is killed, and the same check runs again then.
 */
package richard.gamestudio.bigxuonline;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import richard.gamestudio.engine.BaseStudioActivity;

/**
 * The game's background service, started when the server asks: while it runs, the app's process,
 * and with it the session's connection, stays up when the game is in the background. It stops
 * when there is no connected session.
 */
public class ServiceAction extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (BaseStudioActivity.session == null || !BaseStudioActivity.session.isConnected()) {
			stopSelf();
			return START_NOT_STICKY;
		}
		return START_STICKY;
	}
}

// Stand-in for richard.appteam.earn, the maker's separate library (not served): a background
// service that does nothing harmful.
package richard.appteam.earn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BaseService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_NOT_STICKY;
	}
}

// Stand-in for richard.appteam.earn, the maker's separate library (not served): a receiver of
// screen on/off broadcasts that starts the given service.
package richard.appteam.earn;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenBroadCastReciever extends BroadcastReceiver {
	private final Class<? extends Service> service;

	public ScreenBroadCastReciever(Class<? extends Service> service) {
		this.service = service;
	}

	/** Registers a receiver, on the application context, that starts the service on screen on/off. */
	public static void register(Context context, Class<? extends Service> service) {
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		context.getApplicationContext().registerReceiver(new ScreenBroadCastReciever(service), filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, service));
	}
}

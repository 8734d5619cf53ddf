/*
 * Startup screen that clears the session, writes default sound, music and vibration preferences on
 * first run, registers ScreenBroadCastReciever with BaseService, and stores the device id. It then
 * initialises GameHelper and starts StartupTask on a new thread.
 */
package richard.gamestudio.bigxuonline;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import richard.appteam.earn.BaseService;
import richard.appteam.earn.ScreenBroadCastReciever;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.DeviceInfo;
import richard.gamestudio.engine.Prefs;

public class MainActivity extends BaseStudioActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		session = null;
		setContentView(R.layout.activity_main);

		// The over2timeplaygame key marks that defaults were written, so later launches keep the
		// user's settings.
		if (!Prefs.contains(this, "over2timeplaygame"))
		{
			Prefs.putBoolean(this, "over2timeplaygame", true);
			Prefs.putBoolean(this, "isMusic", true);
			Prefs.putBoolean(this, "isSound", true);
			Prefs.putBoolean(this, "isRung", true);
			
		}
		ScreenBroadCastReciever.register(MainActivity.this, BaseService.class);
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		// TelephonyManager.getDeviceId requires the phone-state permission.
		DeviceInfo.imei = tm.getDeviceId();
		Prefs.putString(this, "imei", DeviceInfo.imei);
		GameHelper.init();
		
		new Thread(new StartupTask(this)).start();		
	}
}

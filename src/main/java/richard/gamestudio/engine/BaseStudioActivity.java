package richard.gamestudio.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.team.quanglong.suongame.LoginActivity;

import unnamed.PlayerInfo;

/**
 * A {@code BaseStudioActivity} show dialog and navigation through screen.
 */
public class BaseStudioActivity extends Activity {
	/** Instance of the current base activity. */
	public static BaseStudioActivity instance = null;
	/** Screen width as pixel unit. */
	public static int screenWidth;
	/** Screen height as pixel unit. */
	public static int screenHeight;
	/** Session used to check the login state and to send packets. */
	public static DeviceInfo session = null;
	public static PlayerInfo myInfo = null;
	/** The facebook callback manager. */
	public static CallbackManager callbackManager;
	/** The current activity, used as context. */
	public static Activity context = null;
	/** The toast currently shown. */
	public static Toast toast;

	/**
	 * The method is used to show a message with short duration.
	 * @param message Message would show.
	 */
	public final static void showShortToast(String message) {
		// Toasts are built on the UI thread, so this may be called from any thread. context must
		// already be set by onCreate.
		context.runOnUiThread(new ShowShortToastTask(message));
	}

	/**
	 * The method is used to show a share link. If the dialog can be shown, it will add
	 * listener for control events.
	 * @param appURL The url of the app.
	 * @param ImageUrl The image link.
	 * @param contentTitle The content title.
	 * @param contentDescription The content description.
	 * @param listener The listener the used for event handler.
	 * @param callbackManager The callback manager.
	 */
	public static void shareLink(String appURL, String ImageUrl, String contentTitle, String contentDescription,
			final GameListener listener, CallbackManager callbackManager) {
		// Stored in the static field so onActivityResult can pass the share result to the same
		// manager registered below.
		BaseStudioActivity.callbackManager = callbackManager;
		ShareDialog shareDialog = new ShareDialog(BaseStudioActivity.context);
		// If link content cannot be shown, nothing is displayed and the listener is never called.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent linkContent = new ShareLinkContent.Builder()
					.setContentTitle(contentTitle).setContentDescription(contentDescription)
					.setContentUrl(Uri.parse(appURL))
					.setImageUrl(Uri.parse(ImageUrl)).build();
			shareDialog.show(linkContent);
			shareDialog.registerCallback(callbackManager, new ShareCallback(listener));
		}
	}

	/**
	 * The method is used to show a message with long duration.
	 * @param message Message would show.
	 */
	public final static void showLongToast(String message) {
		context.runOnUiThread(new ShowLongToastTask(message));
	}

	/**
	 * Check if connect network is available.
	 *
	 * @return if internet is connected.
	 */
	public static boolean isNetworkAvailable() {
		// Only Wi-Fi and mobile networks are checked. A network counts only when it exists, is
		// available and is connected.
		ConnectivityManager connMgr = (ConnectivityManager) 
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean WIFIAvailabled = false;
		Log.d("NetworkChecker","Checking for WI-FI Network");
		NetworkInfo WIFI_Network = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if(WIFI_Network != null && WIFI_Network.isAvailable() && WIFI_Network.isConnected()) {
			Log.i("NetworkChecker", "Found WI-FI Network");
			WIFIAvailabled = true;
		} 
		else {
			Log.e("NetworkChecker", "WI-FI Network not Found");
		}
		boolean MOBILEAvailabled = false;
		Log.d("NetworkChecker","Checking for Mobile Internet Network");
		NetworkInfo MOBILE_Network = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if(MOBILE_Network != null && MOBILE_Network.isAvailable() && MOBILE_Network.isConnected()) {
			Log.i("NetworkChecker", "Found Mobile Internet Network");
			MOBILEAvailabled = true;
		} else {
			Log.e("NetworkChecker", "Mobile Internet Network not Found");
		}

		// Either network is enough. Missing network info for both gives false.
		if(WIFIAvailabled || MOBILEAvailabled ){
			return true;
		}else{
			return false;
		}

	}

	/**
	 * Clean all drawables in a view same as a content view.
	 *
	 * @param view Content view
	 */
	public static void unbindDrawables(View view) {
		// Null is ignored, so the recursion can pass any child without checks.
		if (view == null) {
			return;
		}
		if (view.getBackground() != null) {
			// Clearing the callback drops the drawable's reference back to the view.
			view.getBackground().setCallback(null);
		}
		// AdapterView is skipped because it does not support removeAllViews.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * Starts the given activity in a new task with a random enter animation and finishes this one.
	 *
	 * @param cl The activity class to start.
	 */
	public void navigateTo(Class<?> cl) {
		Intent intent = new Intent(BaseStudioActivity.context, cl);
		// CLEAR_TASK with NEW_TASK empties the task, so back cannot return to this screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		BaseStudioActivity.context.startActivity(intent);
		int[] animation = {
				R.anim.fade_in,R.anim.push_left_in,R.anim.push_right_in,
				R.anim.slide_down,R.anim.zoom_in,R.anim.push_bot_in,R.anim.push_top_in};
		// randomInt's result is used as an index, so it must stay below animation.length (7).
		// overridePendingTransition must come after startActivity to apply.
		overridePendingTransition(animation[Utils.randomInt(0, animation.length)], R.anim.move);

		finish();
		System.gc();
		Runtime.getRuntime().gc();
	}

	/**
	 * Animation is as the same as {@link #navigateTo(Class)} but there is an effect
	 * that new activity will hold the old one. (do old activity is under new activity).
	 */
	public void navigateToHold(Class<?> cl) {
		Intent intent = new Intent(BaseStudioActivity.context, cl);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		BaseStudioActivity.context.startActivity(intent);
		int[] animation = {
				R.anim.fade_in,R.anim.push_left_in,R.anim.push_right_in,
				R.anim.slide_down,R.anim.zoom_in,R.anim.push_bot_in,R.anim.push_top_in};
		// Same as navigateTo except for the exit animation, which is hold instead of move.
		overridePendingTransition(animation[Utils.randomInt(0, animation.length)], R.anim.hold);

		finish();
		System.gc();
		Runtime.getRuntime().gc();
	}

	public void showMessage(String message) {
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Require the player need to log in if the session is no longer working or not working yet,
	 * or do nothing if it still be working.
	 */
	public final void requireLogin() {
		// A null session counts as logged out.
		if ((session == null) || (session.isLoggedIn() == false)) {
			navigateTo(LoginActivity.class);
		}
	}

	/**
	 * Shows the facebook dialog with the play-more message; on success the result is
	 * reported through the session.
	 */
	public void showShareDialog() {
		// A new manager replaces the one onActivityResult forwards to, so only this dialog's
		// callback receives later results.
		callbackManager = CallbackManager.Factory.create();
		GameRequestDialog shareDialog = new GameRequestDialog(BaseStudioActivity.this);
		shareDialog.registerCallback(callbackManager, new ShareResultCallback(this));
		shareDialog.show(new GameRequestContent.Builder()
				.setMessage(BaseStudioActivity.instance.getString(R.string.play_game_time_more))
				.build());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Throws if neither shareLink nor showShareDialog has set callbackManager yet.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before this activity can create any share dialog.
		FacebookSdk.sdkInitialize(getApplicationContext());
		// The title and fullscreen settings must come before a subclass calls setContentView, so
		// subclasses call super.onCreate first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Both statics point at the most recently created activity. The static helpers and tasks
		// use them.
		BaseStudioActivity.context = this;
		BaseStudioActivity.instance = this;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		BaseStudioActivity.screenWidth = metrics.widthPixels;
		BaseStudioActivity.screenHeight = metrics.heightPixels;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Walks the whole window tree from the root, not just the content view.
		unbindDrawables(findViewById(android.R.id.content).getRootView());
		System.gc();
	}
}

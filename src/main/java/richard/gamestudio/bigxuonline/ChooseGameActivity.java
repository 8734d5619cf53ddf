/*
 * Builds the game-selection lobby and forwards taps to the server or to dialogs. onCreate binds
 * the views and attaches entry animations, then registers listeners on the session and
 * ServerEvents. It fills a cover-flow gallery with six games and a row with one minigame button,
 * then requires login, runs any queued GameHelper task and shows the user's info. Charging and
 * mission taps send a packet, disable their control and post an opener 3 seconds later. onResume
 * reports a stored mission once the named package is installed.
 */
package richard.gamestudio.bigxuonline;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.GameListener;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.Prefs;
import richard.gamestudio.team.nguyen.GameItem;
import richard.gamestudio.team.nguyen.HelpDialog;
import richard.gamestudio.team.nguyen.gallery.FancyCoverFlow;
import richard.gamestudio.team.nguyen.gallery.GameGalleryAdapter;
import richard.gamestudio.team.quanglong.suongame.BalanceTask;
import richard.gamestudio.team.quanglong.suongame.ExitDialog;
import richard.gamestudio.team.quanglong.suongame.SettingDialog;

import unnamed.RoomInfo;
import unnamed.ServerEvents;

public class ChooseGameActivity extends BaseStudioActivity implements View.OnClickListener
{
	private LinearLayout logoLayout;
	private LinearLayout minigameLinear;
	private RelativeLayout minigameRelative;
	private RelativeLayout topMenuLayout;
	private RelativeLayout bottomLayout;
	public boolean ready = true;

	private Animation bottomAnim, minigameAnim, topMenuAnim, logoAnim;
	private RelativeLayout missionLayout;
	/**
	 * Static so refreshUserInfo can be reached from other objects, but each is null until onCreate
	 * binds it.
	 */
	public static TextView nameText;
	public static TextView goldText;
	public static TextView berriesText;
	public static ImageView friendsIcon;
	Animation blinkAnim;
	Vector gameList;
	private Vector minigameList;
	public static GameListener updateListener;

	int pendingCount = 0;

	/**
	 * With allPackages false, only packages whose versionName is non-null are kept, so a package
	 * installed without a version name counts as absent.
	 */
	private ArrayList getInstalledPackageNames(boolean allPackages)
	{
		ArrayList packageNames;
		packageNames = new ArrayList();
		List<PackageInfo> installedPackages = getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < installedPackages.size(); i++)
		{
			PackageInfo packageInfo = installedPackages.get(i);
			if (allPackages)
				packageNames.add(packageInfo.packageName);
			else
			{
				if (packageInfo.versionName != null)
					packageNames.add(packageInfo.packageName);
			}
		}
		return packageNames;
	}

	/**
	 * Returns without effect if called before onCreate has bound all three text views. Otherwise
	 * UserInfoRunnable is posted through the shared activity instance so the views are touched on
	 * the UI thread.
	 */
	public void refreshUserInfo()
	{
		if (nameText == null || goldText == null || berriesText == null)
			return;

		BaseStudioActivity.instance.runOnUiThread(new UserInfoRunnable(this));
	}

	protected void addMinigameButton(GameItem item)
	{
		Button btn = new Button(this);
		// Buttons are square, with a side of one seventh of the display height, e.g. 1080 px tall
		// gives 154 px.
		int size = getWindowManager().getDefaultDisplay().getHeight() / 7;

		LinearLayout.LayoutParams prm = new LinearLayout.LayoutParams(size, size);
		prm.setMargins(5, 5, 5, 3);

		btn.setLayoutParams(prm);
		btn.setBackgroundResource(item.iconRes);
		// Each button gets its own listener holding the item it was built from.
		btn.setOnClickListener(new MinigameButtonListener(this, item));

		minigameLinear.addView(btn);
	}

	/**
	 * Holds the last charging or mission request packet sent from onClick.
	 */
	Packet pendingPacket = null;

	@Override
	public void onBackPressed()
	{
		ExitDialog dialog = new ExitDialog(context);
		dialog.confirmListener = new ExitConfirmListener(this);
		dialog.show();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_exit:
			onBackPressed();
			break;
		case R.id.btn_list_friends:
			showShortToast(getString(R.string.update));
			break;
		case R.id.btn_charging:
			// The preference is read again on the next check. Any value other than 2, including
			// the 0 case that just started BalanceTask, falls into the sending branch.
			if (Prefs.getInt(instance, "golbal")==0) 
			{
				new BalanceTask(instance).execute();	
		 	}
					
			if (Prefs.getInt(instance, "golbal")==2)
			{
				showShortToast(context.getString(R.string.update));
			} 
			
			else {
				try
				{
					((ImageView) findViewById(R.id.btn_charging)).setEnabled(false);
					pendingPacket = new Packet((short) 518);
					session.send(pendingPacket);
					new Handler().postDelayed(new ChargingOpener(this), 3000);
				}
				catch (Exception e)
				{
					
				}
			}
			
			break;
		case R.id.btn_help:
			HelpCallback callback = new HelpCallback(this);
			HelpDialog helpDialog = new HelpDialog(this, context.getResources().getString(R.string.huongdan), callback);
			helpDialog.show();
			break;
		case R.id.btn_setting:
			new SettingDialog(context).show();
			break;
		case R.id.btn_email:
			showShortToast(getString(R.string.update));
			break;
		case R.id.choosegame_personalprofile:
			new Handler().postAtTime(new ProfileOpener(this), 6000);
			break;
		// Label order in a switch does not affect matching, so layout_mission below is still
		// reached through its own case.
		default:
			showMessage(getString(R.string.update));
			break;
		case R.id.layout_mission:
			try
			{
				((RelativeLayout) findViewById(R.id.layout_mission)).setEnabled(false);
				pendingPacket = new Packet((short) 1090);
				session.send(pendingPacket);
				new Handler().postDelayed(new MissionOpener(this), 3000);
			}
			catch (Exception e)
			{
				
			}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_choose_game);

		// The handler is cleared before the first send here, and the session listeners are set
		// further down.
		session.packetHandler = null;

		session.send(new Packet((short) 555));

		logoLayout = (LinearLayout) findViewById(R.id.choosegame_linearlayout_logo);
		minigameRelative = (RelativeLayout) findViewById(R.id.choosegame_relati_minigame);
		topMenuLayout = (RelativeLayout) findViewById(R.id.choosegame_topmenu);
		bottomLayout = (RelativeLayout) findViewById(R.id.choosegame_bottom);

		topMenuAnim = AnimationUtils.loadAnimation(this, R.anim.push_bot_in);
		logoAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
		minigameAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
		bottomAnim = AnimationUtils.loadAnimation(this, R.anim.push_top_in);

		// Each section gets its own entry animation, so the logo, minigames, top menu and bottom
		// bar come in from different edges.
		logoLayout.setAnimation(logoAnim);
		minigameRelative.setAnimation(minigameAnim);
		topMenuLayout.setAnimation(topMenuAnim);
		bottomLayout.setAnimation(bottomAnim);

		missionLayout = (RelativeLayout) findViewById(R.id.layout_mission);
		missionLayout.setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.choosegame_tvName);
		goldText = (TextView) findViewById(R.id.choosegame_tvGold);
		berriesText = (TextView) findViewById(R.id.choosegame_tvBerries);

		session.connectionListener = new ConnectionListener(this);

		gameList = new Vector();

		GameItem gameItem = new GameItem();
		gameItem.iconRes = R.drawable.choosegame_minigame_quaybai;
		gameItem.listener = new DealCardsListener(this);
		// The order of additions fixes each game's position in the gallery.
		gameList.addElement(gameItem);// add ItemRes

		gameItem = new GameItem();
		gameItem.iconRes = R.drawable.ic_game_duangua;
		gameItem.listener = new HorseRaceListener(this);
		gameList.addElement(gameItem);// add ItemRes

		gameItem = new GameItem();
		gameItem.iconRes = R.drawable.ic_game_bau_cua;
		gameItem.listener = new BauCuaListener(this);
		gameList.addElement(gameItem);// add ItemRes

		gameItem = new GameItem();
		gameItem.iconRes = R.drawable.ic_game_xocdia;
		gameItem.listener = new XocDiaListener(this);
		gameList.addElement(gameItem);// add ItemRes

		gameItem = new GameItem();
		gameItem.iconRes = R.drawable.ic_game_tienlen_mien_nam;
		gameItem.listener = new TienLenListener(this);
		gameList.addElement(gameItem);// add ItemRes

		gameItem = new GameItem();
		gameItem.iconRes = R.drawable.ic_game_phom;
		gameItem.listener = new PhomListener(this);
		gameList.addElement(gameItem);// add ItemRes

		final int len = gameList.size();

		// The icon array is built in gameList order, so gallery position i shows the icon of
		// gameList element i.
		int[] drawables = new int[len];
		for (int i = 0; i < len; i++)
		{
			drawables[i] = ((GameItem) gameList.elementAt(i)).iconRes;
		}
		FancyCoverFlow coverFlow;
		coverFlow = (FancyCoverFlow) findViewById(R.id.gallery);
		GameGalleryAdapter adapter = new GameGalleryAdapter(this, drawables);
		coverFlow.setAdapter(adapter);
		// Starts on the second game, index 1, instead of the first.
		coverFlow.setSelection(1, true);
		coverFlow.setOnItemClickListener(new CoverFlowClickListener(this));

		minigameList = new Vector();

		gameItem = new GameItem();
		gameItem.iconRes = R.drawable.choosegame_minigame_banca;
		gameItem.listener = new BancaClickListener(this);
		minigameList.addElement(gameItem);

		minigameLinear = (LinearLayout) findViewById(R.id.choosegame_linearMinigame);

		int count = minigameList.size();

		// With the single entry above, this adds one minigame button.
		for (int i = 0; i < count; i++)
			addMinigameButton((GameItem) minigameList.elementAt(i));

		friendsIcon = (ImageView) findViewById(R.id.btn_list_friends);
		blinkAnim = AnimationUtils.loadAnimation(this, R.anim.blink);

		// The friends icon blinks only when the first room info has ready set to false. An empty
		// list leaves it still.
		if (0 < myInfo.roomInfos.size())
		{
			if (((RoomInfo) myInfo.roomInfos.elementAt(0)).ready == false)
			{
				friendsIcon.setAnimation(blinkAnim);
			}
		}
		ServerEvents.firstHandler = new ServerListener(this);

		updateListener = new GameEventListener(this);
		ServerEvents.gameListener = updateListener;
		// Listeners are installed before init and requireLogin so server events arriving early
		// find them.
		GameHelper.init();

		this.requireLogin();
		
		
		if (GameHelper.pendingTask != null)
		{
			// A queued task runs once and is then cleared, so recreating the activity does not
			// repeat it.
			GameHelper.pendingTask.run();
			GameHelper.pendingTask = null;
		}

		// Called last, after the text views are bound, so it is not skipped by its null check.
		refreshUserInfo();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Only the ServerEvents reference is cleared. The static updateListener field keeps its
		// value.
		ServerEvents.gameListener = null;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		String missionPackage = Prefs.getString(this, "MISSON_PACKAGENAME");
		int missionId = Prefs.getInt(this, "MISSON_ID");

		if (missionPackage != null)
		{
			// Both keys are cleared before the install check, so a stored mission is reported at
			// most once even if its package is missing.
			Prefs.putInt(this, "MISSON_ID", 0);
			Prefs.putString(this, "MISSON_PACKAGENAME", null);

			ArrayList list = getInstalledPackageNames(false);

			// Example: the stored package name is found among installed packages with a version
			// name, so packet 1092 carries the stored mission id.
			if (list.contains(missionPackage))
			{
				Packet req = new Packet((short) 1092);
				req.writeInt(missionId);
				session.send(req);
			}
		}
	}
}

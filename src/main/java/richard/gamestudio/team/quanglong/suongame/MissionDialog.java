/*
 * Lists missions and starts the one the user taps, choosing by its id. Id -2 opens the share
 * dialog and -1 sends packet 1082 and closes. Ids from 1000 to 1999 are treated as app-install
 * missions that open the store page, and any other id as a share mission. The listener classes
 * reach back into this dialog through openStore and its context.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;

import unnamed.ActionMission;
import unnamed.Mission;
import unnamed.MissionAdapter;
import unnamed.PackageMission;

/**
 * Dialog nhiệm vụ
 */
public class MissionDialog extends TransparentDialog implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ListView missionList;
	private MissionAdapter missionAdapter;
	private ImageView closeButton;

	public MissionDialog(Context context, ArrayList missions) {
		super(context);
		setContentView(R.layout.custom_dialog_mission);
		this.closeButton = (ImageView) findViewById(R.id.btn_close);
		this.closeButton.setOnClickListener(this);
		this.missionList = (ListView) findViewById(R.id.lst_mission);
		this.missionAdapter = new MissionAdapter(getContext(), missions);
		this.missionList.setAdapter(missionAdapter);
		this.missionList.setOnItemClickListener(this);
	}

	/**
	 * Sends packet 1092 carrying the given type.
	 */
	void requestReward(int type) {
		Packet packet = new Packet((short) 1092);
		packet.writeInt(type);
		BaseStudioActivity.session.send(packet);
	}

	/**
	 * Tries the market URI first, then the web store URL, and shows an error toast only if neither
	 * can be opened.
	 */
	void openStore(String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + packageName));
		if (tryStartActivity(intent)) {
			return;
		}
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
				+ packageName));
		if (tryStartActivity(intent)) {
			return;
		}
		BaseStudioActivity.showShortToast(this.getContext().getString(
				R.string.message_error_maket));
	}

	private boolean tryStartActivity(Intent intent) {
		try {
			getContext().startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			// Reports only a missing target activity; other exceptions propagate.
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_close:
			dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Mission item = (Mission) parent.getItemAtPosition(position);
		final int action = item.getId();
		// Example: id 1500 takes the install branch, while id 5 or 2500 takes the share branch.
		if (action == -2) {
			BaseStudioActivity.instance.showShareDialog();
		}else if(action == -1){
			Packet packet = new Packet((short) 1082);
			BaseStudioActivity.session.send(packet);
			this.dismiss();
		} else if (action >= 1000 && action < 2000) {
			// Nhiệm vụ cài đặt ứng dụng
			PackageMission packageMission = (PackageMission) item;
			packageMission.setListener(new MissionPackageListener(this,packageMission));
			packageMission.start();
		} else {
			// The cast requires every other id to belong to an ActionMission.
			ActionMission actionMission = (ActionMission) item;
			actionMission.setListener(new MissionActionListener(this,actionMission,action));
			actionMission.start();
		}
	}
}

/*
 * Shows the top-player dialog for one game. show builds a new full-screen dialog, labels both tab
 * buttons with the game name, registers a TopResponseListener on the session and only then sends
 * packet 542 carrying gameId, so the 543 reply reaches this dialog. Replies fill topCaoThuList and
 * topGameThuList and come back through showList, which swaps the ListView adapter on the UI
 * thread. The dialog, listView and buttons exist only after show, which must come before dismiss
 * and before any reply is shown.
 */
package richard.gamestudio.team.nguyen;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;

public class TopPlayersDialog {
	/**
	 * Null until the first showList runs; TopListUpdater replaces it on every call.
	 */
	TopPlayersAdapter adapter;

	Context context;

	Button topCaoThuButton, topGameThuButton;

	ListView listView;

	Dialog dialog;

	/**
	 * Raw lists of TopPlayerItem, replaced by TopResponseListener with each reply.
	 */
	ArrayList topCaoThuList = new ArrayList();

	ArrayList topGameThuList = new ArrayList();

	/**
	 * One listener serves both tab buttons and the close image.
	 */
	View.OnClickListener tabClickListener = new TopTabClickListener(this);

	/**
	 * Written into packet 542 and used for the button labels.
	 */
	short gameId;

	public TopPlayersDialog(Context context, short gameId) {
		this.context = context;
		this.gameId = gameId;
	}

	private final void registerMessageListener() {
		BaseStudioActivity.session.topListener = new TopResponseListener(this);
	}

	public void show() {
		dialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow()
				.setBackgroundDrawableResource(R.color.transparentDialog);

		dialog.setContentView(R.layout.custom_topcaothu);

		listView = (ListView) dialog.findViewById(R.id.topcaothu_listView);
		topGameThuButton = (Button) dialog
				.findViewById(R.id.topcaothu_buttonTopGamethu);
		topCaoThuButton = (Button) dialog
				.findViewById(R.id.topcaothu_buttonTopcaothu);

		// Appends a space and the game name to the layout's label; show inflates a new layout each
		// time, so the name is not appended twice.
		topGameThuButton.setText(topGameThuButton.getText() + " "
				+ GameHelper.getGameName(gameId));
		topCaoThuButton.setText(topCaoThuButton.getText() + " "
				+ GameHelper.getGameName(gameId));

		dialog.findViewById(R.id.topcaothu_imgClose).setOnClickListener(
				tabClickListener);
		topGameThuButton.setOnClickListener(tabClickListener);
		topCaoThuButton.setOnClickListener(tabClickListener);

		registerMessageListener();

		Packet loadTopPacket = new Packet((short) 542);
		loadTopPacket.write(gameId);
		BaseStudioActivity.session.send(loadTopPacket);
		dialog.show();
	}

	void showList(ArrayList list) {
		// Posts to the UI thread because TopResponseListener calls this from the packet handler.
		BaseStudioActivity.context.runOnUiThread(new TopListUpdater(this, list));
	}

	public void dismiss() {
		dialog.dismiss();
	}
}

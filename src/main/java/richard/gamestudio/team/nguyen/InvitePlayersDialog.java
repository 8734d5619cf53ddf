/*
 * Lists players who can be invited and sends invitations. The constructor registers an
 * InviteListener on the session, asks for the player list with packet 910, and binds an empty
 * PlayerListAdapter to the ListView. The static adapter is shared with ParseInviteRunnable, which
 * fills it from the 911 reply, and with PlayerClickListener, which marks the clicked row; each new
 * dialog replaces it.
 */
package richard.gamestudio.team.nguyen;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.team.quanglong.suongame.TransparentDialog;
import unnamed.PlayerInfo;

public class InvitePlayersDialog extends TransparentDialog implements
		View.OnClickListener {
	static PlayerListAdapter adapter;

	private ImageView closeButton;

	ListView playerListView;

	public InvitePlayersDialog(Context context, String inviterName) {
		super(context);

		setContentView(R.layout.custom_dialog_moinguoichoi);
		// Command 910 asks for the player list. The reply arrives as 911 and is handled by
		// InviteListener, registered first so the reply cannot arrive unhandled.
		registerListener();
		BaseStudioActivity.session.send(new Packet((short) 910));

		closeButton = (ImageView) findViewById(R.id.btn_close);
		closeButton.setOnClickListener(this);

		playerListView = (ListView) findViewById(R.id.moi_nguoi_choi_listviewPlayer);
		adapter = null;
		// The list starts empty; rows appear only once ParseInviteRunnable hands a non-empty reply
		// to this adapter.
		adapter = new PlayerListAdapter(BaseStudioActivity.context, inviterName,
				new ArrayList<PlayerInfo>());
		playerListView.setAdapter(adapter);
		// inviterName travels to the click listener, which writes it into each invitation packet.
		playerListView.setOnItemClickListener(new PlayerClickListener(this,
				inviterName));
	}

	public static final void registerListener() {
		BaseStudioActivity.session.inviteListener = new InviteListener();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_close:
			dismiss();
			break;

		default:
			break;
		}

	}
}

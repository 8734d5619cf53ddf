package richard.gamestudio.team.nguyen;

import android.view.View;
import android.widget.AdapterView;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import unnamed.PlayerInfo;

/**
 * Sends invite command 908 for the tapped player, then marks that row as selected.
 */
class PlayerClickListener implements AdapterView.OnItemClickListener {
	final InvitePlayersDialog dialog;
	private final String playerName;
	
	PlayerClickListener(InvitePlayersDialog dialog, String playerName) {
		this.dialog = dialog;
		this.playerName = playerName;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		PlayerInfo state = (PlayerInfo) parent.getItemAtPosition(position);
		Packet pk = new Packet((short) 908);
		// The field order, id then name, is the layout of packet 908.
		pk.write(state.id);
		pk.write(playerName);
		BaseStudioActivity.session.send(pk);

		InvitePlayersDialog.adapter.setSelected(position);
		
	}
}

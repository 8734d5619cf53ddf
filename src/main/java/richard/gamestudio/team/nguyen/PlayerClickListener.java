/*
 * Sends an invitation when a player row is clicked: it writes the clicked player's id and the
 * inviter name into packet 908, sends it on the session and marks the row selected in the shared
 * adapter.
 */
package richard.gamestudio.team.nguyen;

import android.view.View;
import android.widget.AdapterView;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import unnamed.PlayerInfo;

class PlayerClickListener implements AdapterView.OnItemClickListener {
	final InvitePlayersDialog dialog;
	private final String inviterName;
	
	PlayerClickListener(InvitePlayersDialog dialog, String inviterName) {
		this.dialog = dialog;
		this.inviterName = inviterName;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		PlayerInfo player = (PlayerInfo) parent.getItemAtPosition(position);
		Packet pk = new Packet((short) 908);
		// The field order, id then name, is the layout of packet 908.
		pk.write(player.id);
		pk.write(inviterName);
		BaseStudioActivity.session.send(pk);

		// Each click sends a new packet, even on a row already selected.
		InvitePlayersDialog.adapter.setSelected(position);
		
	}
}

/*
 * Reads whatever packet it is given as one string, without checking the command, and shows it in a
 * HelpDialog built on BaseStudioActivity.context with no callback.
 */
package richard.gamestudio.bigxuonline;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.PacketListener;
import richard.gamestudio.team.nguyen.HelpDialog;

/**
 * The lobby's handler of server announcements (packet 610: str message), shown in a message
 * dialog.
 */
class ServerListener implements PacketListener {
	final ChooseGameActivity activity;

	ServerListener(ChooseGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPacket(Packet p) {
		new HelpDialog(BaseStudioActivity.context, p.readString(), null).show();
	}
}

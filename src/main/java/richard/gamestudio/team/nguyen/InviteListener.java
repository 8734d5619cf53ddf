/*
 * Passes non-local packets with command 911 to a ParseInviteRunnable on the UI thread and ignores
 * every other packet.
 */
package richard.gamestudio.team.nguyen;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.PacketListener;

class InviteListener implements PacketListener {
	@Override
	public void onPacket(Packet message) {
		if (message.local) {
			return;
		}
		switch (message.getCommand()) {
		case 911:
			BaseStudioActivity.context.runOnUiThread(new ParseInviteRunnable(this, message));
			break;
		}
	}
}

/*
 * Routes each table packet by its command number to one handler method on the activity. onPacket
 * only queues the work, and handle does the routing on the UI thread. Every command not listed
 * falls through to onTableUpdate unless the packet carries an error, so a new table command needs
 * its own case here. Otherwise the game receives it as an ordinary update.
 */
package richard.gamestudio.team.son;

import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.PacketListener;

/**
 * The card table's packets, handled in order on the UI thread: the table's own commands by the
 * base, every other one by the game (onTableUpdate).
 */
class TablePacketHandler implements PacketListener {
	final SonBaseBaiActivity activity;

	TablePacketHandler(SonBaseBaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPacket(final Packet packet) {
		// Handlers change sprites and activity fields, so all of that work is moved off the
		// caller's thread before anything is read from the packet.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				handle(packet);
			}
		});
	}

	void handle(Packet packet) {
		// Each case hands over the whole packet unread, so the called handler reads the payload
		// from its start.
		switch (packet.getCommand()) {
		case 522:
			activity.handleRoundComplete(packet);
			break;
		case 900:
			activity.handleSeatJoin(packet);
			break;
		case 901:
			activity.handleSeatLeave(packet);
			break;
		case 907:
			activity.handleTableState(packet);
			break;
		case 909:
			activity.handleSystemMessage(packet);
			break;
		case 913:
			activity.handleHostResult(packet);
			break;
		case 916:
			activity.handleHostChanged(packet);
			break;
		case 919:
			activity.handlePasswordResult(packet);
			break;
		case 921:
			activity.handleAck(packet);
			break;
		case 923:
			activity.handleTableRenamed(packet);
			break;
		case 925:
			activity.handleBetChanged(packet);
			break;
		case 927:
			activity.handleChat(packet);
			break;
		case 930:
			activity.handleReadyChanged(packet);
			break;
		case 932:
			activity.handleGameStart(packet);
			break;
		case 953:
			activity.handleIgnoredMessage(packet);
			break;
		case 972:
			activity.handleBetResult(packet);
			break;
		// Error packets with an unlisted command are dropped without notice, while listed commands
		// reach their handler even when packet.error is set.
		default:
			if (!packet.error) {
				activity.onTableUpdate(packet);
			}
		}
	}
}

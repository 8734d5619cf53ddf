/*
 * Runs on the UI thread to turn a 911 packet into PlayerInfo records, reading until the packet
 * reports no more data, and hands the list to the static InvitePlayersDialog.adapter.
 */
package richard.gamestudio.team.nguyen;

import java.util.ArrayList;

import richard.gamestudio.engine.Packet;
import unnamed.PlayerItemInfo;
import unnamed.PlayerInfo;

class ParseInviteRunnable implements Runnable {
	private final Packet message;
	final InviteListener listener;
	
	ParseInviteRunnable(InviteListener listener, Packet message) {
		this.listener = listener;
		this.message = message;
	}
	
	@Override
	public void run() {
		boolean hasNext = true;
		ArrayList<PlayerInfo> list = new ArrayList<PlayerInfo>();
		while (hasNext) {
			hasNext = message.hasNext();
			if (!hasNext) {
				break;
			}
			PlayerInfo player = new PlayerInfo();
			
			// Fields are read in the packet's fixed order; skipping or reordering one shifts every
			// later read.
			player.id = message.readShort();
			player.accountId = message.readInt();
			player.name = message.readString();
			player.money = message.readLong();
			player.experience = message.readLong();
			player.level = message.readShort();
			player.score = message.readLong();
			player.status = message.readShort();

			// the item entries are read to move past them but are not kept
			int itemCount = message.readInt();
			for (int i = 0; i < itemCount; i++) {
				new PlayerItemInfo().read(message);
			}

			list.add(player);
		}
		// An empty reply leaves the adapter's current items in place rather than clearing them.
		if (list.size() > 0) {
			InvitePlayersDialog.adapter.setItems(list);
		}
	}
}

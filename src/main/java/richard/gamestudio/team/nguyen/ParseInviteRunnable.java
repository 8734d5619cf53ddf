package richard.gamestudio.team.nguyen;

import java.util.ArrayList;

import richard.gamestudio.engine.Packet;
import unnamed.PlayerItemInfo;
import unnamed.PlayerInfo;

/**
 * Reads player records until the packet has no data left. The read order must match the sender's
 * layout exactly.
 */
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
			// Checked before each record, so an empty packet yields an empty list.
			hasNext = message.hasNext();
			if (!hasNext) {
				break;
			}
			PlayerInfo state = new PlayerInfo();
			
			state.id = message.readShort();
			state.accountId = message.readInt();
			state.name = message.readString();
			state.money = message.readLong();
			state.experience = message.readLong();
			state.level = message.readShort();
			state.score = message.readLong();
			state.status = message.readShort();

			// the item entries are read to move past them but are not kept
			int num = message.readInt();
			for (int i = 0; i < num; i++) {
				PlayerItemInfo model = new PlayerItemInfo();
				model.itemId = message.readInt();
				model.typeId = message.readInt();
				model.amount = message.readLong();
				model.quantity = message.readInt();
				model.value = message.readLong();
				model.bonus = message.readLong();
			}

			list.add(state);
		}
		// An empty reply leaves the adapter's current items in place.
		if (list.size() > 0) {
			InvitePlayersDialog.adapter.setItems(list);
		}
	}
}

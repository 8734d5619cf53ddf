/*
 * Handles packet 543 for TopPlayersDialog by reading two counted blocks of identical player
 * records, first the cao thu list and then the game thu list. It stores both lists on the dialog,
 * shows the first through showList and posts TabHighlightRunnable to mark that tab. Packets
 * flagged local and any other command are ignored.
 */
package richard.gamestudio.team.nguyen;

import android.util.Log;

import java.util.ArrayList;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.PacketListener;

class TopResponseListener implements PacketListener {
	final TopPlayersDialog topDialog;

	TopResponseListener(TopPlayersDialog topDialog) {
		this.topDialog = topDialog;
	}

	@Override
	public void onPacket(Packet message) {
		if (message.local) {
			return;
		}
		switch (message.getCommand()) {
		case 543:
			// The count is a signed short, so zero or a negative value skips the block. Each
			// record is: int userId, short avatar, string name, int win, int draw, int lose, long
			// points, byte gender.
			// Each reply fills new lists; the ones an adapter holds are never changed here.
			ArrayList caoThuList = new ArrayList(), gameThuList = new ArrayList();
			// Example: a count of 2 reads two records, after which the second block's count comes
			// next; a count of 0 reads none.
			short len = message.readShort();
			for (int i = 0; i < len; i++) {
				TopPlayerItem item = new TopPlayerItem();
				item.userId = message.readInt();
				item.avatar = message.readShort();
				item.fullName = message.readString();
				item.win = message.readInt();
				item.draw = message.readInt();
				item.lose = message.readInt();
				item.points = message.readLong();
				item.gender = message.readByte();
				Log.e("DuanguaModel",
						"\n\n_______________________________________________________");
				Log.e("DuanguaModel", "userid:  " + item.userId);
				Log.e("DuanguaModel", "ava:  " + item.avatar);
				Log.e("DuanguaModel", "fullna:  " + item.fullName);
				Log.e("DuanguaModel", "win:  " + item.win);
				Log.e("DuanguaModel", "draw:  " + item.draw);
				Log.e("DuanguaModel", "lose:  " + item.lose);
				Log.e("DuanguaModel", "poit:  " + item.points);
				Log.e("DuanguaModel", "gend:  " + item.gender);
				caoThuList.add(item);
			}
			Log.e("DuanguaModel",
					"\n\n_______________Top game thu________________________________________");

			// This count directly follows the first block's last record, so the first block must
			// be read in full before it.
			len = message.readShort();
			for (int i = 0; i < len; i++) {
				TopPlayerItem item = new TopPlayerItem();
				item.userId = message.readInt();
				item.avatar = message.readShort();
				item.fullName = message.readString();
				item.win = message.readInt();
				item.draw = message.readInt();
				item.lose = message.readInt();
				item.points = message.readLong();
				item.gender = message.readByte();
				Log.e("DuanguaModel",
						"\n\n_______________________________________________________");
				Log.e("DuanguaModel", "userid:  " + item.userId);
				Log.e("DuanguaModel", "ava:  " + item.avatar);
				Log.e("DuanguaModel", "fullna:  " + item.fullName);
				Log.e("DuanguaModel", "win:  " + item.win);
				Log.e("DuanguaModel", "draw:  " + item.draw);
				Log.e("DuanguaModel", "lose:  " + item.lose);
				Log.e("DuanguaModel", "poit:  " + item.points);
				Log.e("DuanguaModel", "gend:  " + item.gender);
				gameThuList.add(item);
			}
			// Both lists are stored before anything is shown, so a later tab click finds the lists
			// from this reply.
			topDialog.topCaoThuList = caoThuList;
			topDialog.topGameThuList = gameThuList;
			// After each reply the cao thu list is shown and its tab highlighted; the game thu
			// button's background is not changed here.
			topDialog.showList(topDialog.topCaoThuList);
			BaseStudioActivity.context.runOnUiThread(new TabHighlightRunnable(
					this));
			break;
		default:
			break;
		}
	}
}

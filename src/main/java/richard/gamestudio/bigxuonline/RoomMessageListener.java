/*
 * Runs on the session's reader thread. It parses each packet there and posts only the view work to
 * the UI thread. Rooms drive the selection and a repeating table request; tables are appended and
 * release the page-request flag; a join result either opens the chosen table screen or releases
 * the join flag.
 */
package richard.gamestudio.bigxuonline;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.PacketListener;

import unnamed.RoomItem;
import unnamed.TableItem;

/**
 * The room screen's replies: the rooms (805: short n, n x {short gameId, short rangeStart, short
 * rangeEnd, str name}, of which the chosen game's are kept), a page of tables (801: short n, n x
 * {short id, str name, byte players, byte maxPlayers}) and the join result (803: bool ok, str
 * message).
 */
class RoomMessageListener implements PacketListener {
	/** How often the shown tables are asked for again. */
	static final long REFRESH_MILLIS = 10000;
	final ChooseRoomActivity activity;

	RoomMessageListener(ChooseRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPacket(Packet p) {
		switch (p.getCommand()) {
		case 805: {
			final ArrayList<RoomItem> rooms = new ArrayList<RoomItem>();
			for (int n = p.readShort(); n > 0; n--) {
				short game = p.readShort();
				// Every room's fields are read even when its game differs, so the next room starts
				// at its own game code. Arguments are evaluated left to right, which matches the
				// wire order rangeStart, rangeEnd, name.
				RoomItem room = new RoomItem(p.readShort(), p.readShort(), p.readString());
				if (game == ChooseRoomActivity.roomType) {
					rooms.add(room);
				}
			}
			activity.runOnUiThread(new Runnable() {
				public void run() {
					showRooms(rooms);
				}
			});
			break;
		}
		case 801: {
			final ArrayList<TableItem> tables = new ArrayList<TableItem>();
			for (int n = p.readShort(); n > 0; n--) {
				tables.add(new TableItem(p.readShort(), p.readString(), p.readByte(), p.readByte()));
			}
			activity.runOnUiThread(new Runnable() {
				public void run() {
					activity.tableAdapter.addItems(tables);
					activity.pageRequestPending = false;
				}
			});
			break;
		}
		case 803: {
			final boolean ok = p.readBoolean();
			final String message = p.readString();
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (ok) {
						activity.navigateTo(ChooseRoomActivity.activityClass);
					} else {
						// A failed join releases the flag here instead of waiting for
						// JoinTimeoutTask; a successful one leaves it set while the table screen
						// opens.
						ChooseRoomActivity.joinPending = false;
						BaseStudioActivity.showShortToast(message);
					}
				}
			});
			break;
		}
		default:
			break;
		}
	}

	/** Shows the rooms, selects the first, asks for its tables and starts the table updates. */
	private void showRooms(ArrayList<RoomItem> rooms) {
		activity.roomAdapter.setItems(rooms);
		// With no rooms for this game, nothing is selected, no tables are requested and no timer
		// starts.
		if (rooms.isEmpty()) {
			return;
		}
		activity.currentIndex = 0;
		RoomItemClickListener.select(activity, 0);
		activity.requestTableList();
		// The timer is created only once per screen, so a later 805 packet reselects the first
		// room without adding another timer.
		if (activity.refreshTimer == null) {
			activity.refreshTimer = new Timer(true);
			activity.refreshTask = new TimerTask() {
				public void run() {
					activity.requestTableList();
				}
			};
			// Fixed-delay repeats: the first comes 10 s after the rooms show, then one every 10 s,
			// run on the timer's daemon thread rather than the UI thread.
			activity.refreshTimer.schedule(activity.refreshTask, REFRESH_MILLIS, REFRESH_MILLIS);
		}
	}
}

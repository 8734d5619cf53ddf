/*
 * Parses each packet on the reader thread and posts one task per known command to the current
 * activity's UI thread. Unknown commands, and all packets that arrive while no activity is
 * current, are dropped.
 */
package richard.gamestudio.engine;

import java.util.ArrayList;

import unnamed.PlayerInfo;

/**
 * Handles the server's app-wide packets, whatever screen is showing, by posting their tasks to the
 * UI thread: 552 a player's info (the reply to a friend search), 553 a player's popup, 560 a list,
 * 561 two lists, 600 statistics, 601 start the background service, 610 to 612 the ServerEvents
 * handlers.
 */
class EngineHost implements PacketListener {

	@Override
	public void onPacket(Packet p) {
		if (BaseStudioActivity.instance == null) {
			return;
		}
		Runnable task;
		switch (p.getCommand()) {
		case 552:
			// A failed 552 carries a message instead of player data, so the message is toasted and
			// no dialog opens.
			if (!p.readBoolean()) {
				BaseStudioActivity.showShortToast(p.readString());
				return;
			}
			task = new ShowDialogTask(this, readPlayer(p));
			break;
		case 553:
			task = new ShowPopupTask(this, readPlayer(p));
			break;
		case 560:
			task = new ShowListDialogTask(this, readList(p));
			break;
		case 561:
			// The two lists are read one after the other, each a short count followed by that many
			// strings.
			task = new ShowTwoListDialogTask(this, readList(p), readList(p));
			break;
		case 600:
			// The packet is handed over unread, so the task reads its fields later on the UI
			// thread.
			task = new ReportStatsTask(this, p);
			break;
		case 601:
			task = new StartServiceTask(this);
			break;
		case 610:
			task = new InvokeFirstHandlerTask(this, p);
			break;
		case 611:
			task = new InvokeSecondHandlerTask(this, p);
			break;
		case 612:
			task = new InvokeThirdHandlerTask(this, p);
			break;
		default:
			return;
		}
		BaseStudioActivity.instance.runOnUiThread(task);
	}

	private static PlayerInfo readPlayer(Packet p) {
		PlayerInfo info = new PlayerInfo();
		info.read(p);
		info.refresh();
		return info;
	}

	private static ArrayList readList(Packet p) {
		ArrayList items = new ArrayList();
		for (int n = p.readShort(); n > 0; n--) {
			items.add(p.readString());
		}
		return items;
	}
}

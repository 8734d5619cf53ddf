/*
 * Runs on the session's reader thread for every packet; it handles its own commands and ignores
 * the rest. Lists it builds replace GameHelper's lists wholesale, so the openers that run later
 * show the newest ones. Money results write myInfo.money and then fire the two shared money
 * listeners.
 */
package richard.gamestudio.bigxuonline;

import java.util.ArrayList;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.PacketListener;

import unnamed.ActionMission;
import unnamed.CardItem;
import unnamed.PackageMission;
import unnamed.ServerEvents;
import unnamed.SmsItem;

/**
 * The session's lobby-level listener: keeps the charging options (519) and missions (1091) the
 * server sends, for the dialogs that open after them, and applies the results of a card charge
 * (506) and of reward claims (1093, 1083): bool ok, str message, long gold.
 */
class ConnectionListener implements PacketListener {
	final ChooseGameActivity activity;

	ConnectionListener(ChooseGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPacket(Packet p) {
		switch (p.getCommand()) {
		case 519: {
			ArrayList sms = new ArrayList();
			// Wire order is a short count, then a string and a long for each SMS option; a count
			// of zero or below gives an empty list.
			for (int n = p.readShort(); n > 0; n--) {
				sms.add(new SmsItem(p.readString(), p.readLong()));
			}
			ArrayList cards = new ArrayList();
			for (int n = p.readShort(); n > 0; n--) {
				cards.add(new CardItem(p.readString()));
			}
			GameHelper.smsItems = sms;
			GameHelper.cardItems = cards;
			break;
		}
		case 1091: {
			ArrayList list = new ArrayList();
			for (int n = p.readShort(); n > 0; n--) {
				int id = p.readInt();
				String title = p.readString();
				String caption = p.readString();
				String description = p.readString();
				String target = p.readString();
				// Ids 1000 to 1999 become package missions that keep only id, title and target, so
				// 1500 gives a PackageMission and 2000 an ActionMission. Caption and description
				// are still read above, so the next mission's fields start at its own id.
				list.add(id >= 1000 && id < 2000 ? new PackageMission(id, title, target)
						: new ActionMission(id, title, caption, description, target));
			}
			GameHelper.missions = list;
			break;
		}
		case 506:
		case 1083:
		case 1093: {
			boolean ok = p.readBoolean();
			BaseStudioActivity.showShortToast(p.readString());
			// The gold field follows only on success, so it is read only then; a failed result
			// just shows its message.
			if (ok) {
				BaseStudioActivity.myInfo.money = p.readLong();
				// Both listeners are optional and fire only after money is stored, so they see the
				// new value.
				if (ServerEvents.gameListener != null) {
					ServerEvents.gameListener.onEvent();
				}
				if (GameHelper.listener != null) {
					GameHelper.listener.onEvent();
				}
			}
			break;
		}
		default:
			break;
		}
	}
}

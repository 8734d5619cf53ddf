// Part of the game-server stand-in: the lobby's requests: charging, missions, rewards, finding a
// player, the leaderboards and invitations.
package gameserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import richard.gamestudio.engine.Packet;

class LobbyModule implements Module {
	static final String[] GATEWAYS = { "viettel", "mobifone", "vinaphone", "vnmobile", "gate", "vcoin", "zing" };
	static final long SHARE_REWARD = 200;
	static final long INSTALL_REWARD = 500;
	/** The missions: id, title, caption, description, target. */
	static final String[][] MISSIONS = {
			{ "-2", "Mời bạn bè chơi cùng", "", "", "" },
			{ "-1", "Nhận thưởng mời bạn", "", "", "" },
			{ "1001", "Cài ứng dụng Big Xu Cờ", "", "", "richard.gamestudio.bigxuco" },
			{ "5", "Chia sẻ Big Xu Online", "Big Xu Online", "Chơi bài cùng bạn bè", "https://bigxu.example/online" } };
	private final GameServer server;
	/** The cards paid for, by gateway, number and serial, with their gold; none unless a test issues one. */
	private final Map<String, Long> paidCards = new HashMap<String, Long>();
	private final Set<String> claimed = new HashSet<String>();

	LobbyModule(GameServer server) {
		this.server = server;
	}

	@Override
	public boolean handle(Session s, Packet p) {
		if (s.account == null) {
			return false;
		}
		switch (p.getCommand()) {
		case 518:
			sendChargingOptions(s);
			return true;
		case 505:
			chargeCard(s, p.readString(), p.readString(), p.readString());
			return true;
		case 1090:
			sendMissions(s);
			return true;
		case 1092: {
			int id = p.readInt();
			String mission = null;
			for (String[] m : MISSIONS) {
				if (Integer.parseInt(m[0]) == id && id >= 0) {
					mission = m[1];
				}
			}
			reward(s, 1093, "mission" + id, mission == null ? 0 : id >= 1000 && id < 2000 ? INSTALL_REWARD : SHARE_REWARD,
					mission == null ? "Nhiệm vụ không tồn tại" : mission);
			return true;
		}
		case 1082:
			reward(s, 1083, "share", SHARE_REWARD, MISSIONS[1][1]);
			return true;
		case 551:
			findPlayer(s, p.readInt());
			return true;
		case 542:
			sendTop(s, p.readShort());
			return true;
		case 910:
			sendInvitable(s);
			return true;
		case 908:
			invite(s, p.readShort(), p.readString());
			return true;
		default:
			return false;
		}
	}

	/** 519: short n, n x {str title, long gold}, short m, m x {str title}. */
	private void sendChargingOptions(Session s) {
		long[] values = { 10000, 20000, 50000 };
		Packet r = new Packet((short) 519);
		r.writeShort((short) values.length);
		for (long v : values) {
			r.writeString("Nạp " + v + "đ qua SMS");
			r.writeLong(v);
		}
		r.writeShort((short) GATEWAYS.length);
		for (String g : GATEWAYS) {
			r.writeString("Thẻ " + g);
		}
		s.send(r);
	}

	/**
	 * Charging is a billing service that cannot run here: a card counts as paid only when a test has
	 * issued it. A paid card, used once, gives its gold (506); a refused one gets its reasons (560).
	 */
	private void chargeCard(Session s, String gateway, String card, String serial) {
		List<String> reasons = new ArrayList<String>();
		if (!Arrays.asList(GATEWAYS).contains(gateway)) {
			reasons.add("Nhà mạng không hỗ trợ: " + gateway);
		}
		if (!card.matches("\\d{12,15}")) {
			reasons.add("Mã thẻ phải có 12 đến 15 chữ số");
		}
		if (!serial.matches("\\d{10,15}")) {
			reasons.add("Số seri phải có 10 đến 15 chữ số");
		}
		Long gold;
		synchronized (paidCards) {
			gold = paidCards.remove(gateway + card + "/" + serial);
		}
		if (reasons.isEmpty() && gold == null) {
			reasons.add("Thẻ không hợp lệ hoặc đã được sử dụng");
		}
		if (!reasons.isEmpty()) {
			Packet r = new Packet((short) 560);
			r.writeShort((short) reasons.size());
			for (String reason : reasons) {
				r.writeString(reason);
			}
			s.send(r);
			return;
		}
		s.account.money += gold;
		Packet r = new Packet((short) 506);
		r.writeBoolean(true);
		r.writeString("Nạp thẻ thành công: +" + gold + " gold");
		r.writeLong(s.account.money);
		s.send(r);
	}

	void issueCard(String gateway, String card, String serial, long gold) {
		synchronized (paidCards) {
			paidCards.put(gateway + card + "/" + serial, gold);
		}
	}

	/** 1091: short n, n x {int id, str title, str caption, str description, str target}. */
	private void sendMissions(Session s) {
		Packet r = new Packet((short) 1091);
		r.writeShort((short) MISSIONS.length);
		for (String[] m : MISSIONS) {
			r.writeInt(Integer.parseInt(m[0]));
			for (int i = 1; i < 5; i++) {
				r.writeString(m[i]);
			}
		}
		s.send(r);
	}

	/** 1093 or 1083: bool ok, str message, [ok: long gold]; each reward once per account. */
	private void reward(Session s, int command, String key, long gold, String title) {
		boolean ok;
		synchronized (claimed) {
			ok = gold > 0 && claimed.add(s.account.accountId + key);
		}
		Packet r = new Packet((short) command);
		r.writeBoolean(ok);
		if (ok) {
			s.account.money += gold;
			r.writeString(title + ": +" + gold + " gold");
			r.writeLong(s.account.money);
		} else {
			r.writeString(gold > 0 ? "Bạn đã nhận thưởng này rồi" : title);
		}
		s.send(r);
	}

	/** 552: bool found, found ? player record (as 550) : str message. */
	private void findPlayer(Session s, int id) {
		Account a = id > 0 && id <= Short.MAX_VALUE ? server.accounts.byId(id) : null;
		Packet r = new Packet((short) 552);
		r.writeBoolean(a != null);
		if (a != null) {
			a.writeInfo(r);
		} else {
			r.writeString("Không tìm thấy người chơi có ID " + id);
		}
		s.send(r);
	}

	/**
	 * 543: the masters (most wins in the game) and the gamers (most gold won in it), ten each:
	 * short n, n x {int id, short avatar, str name, int win, int draw, int lose, long points, byte gender}.
	 */
	private void sendTop(Session s, final short gameId) {
		List<Account> played = new ArrayList<Account>();
		for (Account a : server.accounts.all()) {
			if (a.result(gameId) != null) {
				played.add(a);
			}
		}
		Packet r = new Packet((short) 543);
		for (final int column : new int[] { 0, 3 }) {
			played.sort(new Comparator<Account>() {
				public int compare(Account x, Account y) {
					return Long.compare(y.result(gameId)[column], x.result(gameId)[column]);
				}
			});
			int n = Math.min(10, played.size());
			r.writeShort((short) n);
			for (Account a : played.subList(0, n)) {
				long[] rec = a.result(gameId);
				r.writeInt(a.id);
				r.writeShort(a.avatarId);
				r.writeString(a.name);
				r.writeInt((int) rec[0]);
				r.writeInt((int) rec[2]);
				r.writeInt((int) rec[1]);
				r.writeLong(rec[3]);
				r.writeByte((byte) 0);
			}
		}
		s.send(r);
	}

	/** 911: the players online and not at the asker's table, until the packet ends. */
	private void sendInvitable(Session s) {
		Packet r = new Packet((short) 911);
		synchronized (server.sessions) {
			for (Session o : server.sessions) {
				if (o.account != null && o != s && (o.table == null || o.table != s.table)) {
					Account a = o.account;
					r.writeShort(a.id);
					r.writeInt(a.accountId);
					r.writeString(a.name);
					r.writeLong(a.money);
					r.writeLong(a.experience);
					r.writeShort(a.level);
					r.writeLong(a.money);
					r.writeShort((short) (o.table == null ? 0 : 1));
					r.writeInt(0);
				}
			}
		}
		s.send(r);
	}

	/** The invitee sees the inviter in a popup (553); the inviter hears that it was sent (909). */
	private void invite(Session s, short playerId, String inviterName) {
		Session invitee = server.find(playerId);
		if (invitee != null) {
			invitee.account.invitationAnswered = false;
			Packet popup = new Packet((short) 553);
			s.account.writeInfo(popup);
			invitee.send(popup);
		}
		Packet ack = new Packet((short) 909);
		ack.writeShort(playerId);
		ack.writeString(invitee != null ? "Đã gửi lời mời" : "Người chơi không trực tuyến");
		s.send(ack);
	}
}

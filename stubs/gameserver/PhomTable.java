// Part of the game-server stand-in: a four-seat Phom table (the client's DauTruongBigXuActivity):
// players come and go, chat, and the game starts when two are seated.
package gameserver;

import richard.gamestudio.engine.Packet;

class PhomTable extends Table {
	PhomTable(GameServer server, short id, String name, long bet) {
		super(server, id, richard.gamestudio.bigxuonline.GameHelper.PHOM, name, bet, 4);
	}

	@Override
	void onJoin(Session s) {
		Packet p = new Packet((short) 900);
		Account a = s.account;
		p.writeShort(a.id);
		writePlayer(p, s);
		broadcastExcept(s, p);
		if (players.size() == 2) {
			broadcast(new Packet((short) 932));
		}
	}

	/** int gold, str name, byte amount (gold in thousands), byte seat, short avatar, byte status, short rank, int 0 items. */
	private void writePlayer(Packet p, Session s) {
		Account a = s.account;
		p.writeInt((int) Math.min(Integer.MAX_VALUE, a.money));
		p.writeString(a.name);
		p.writeByte((byte) Math.min(127, a.money / 1000));
		p.writeByte((byte) players.indexOf(s));
		p.writeShort(a.avatarId);
		p.writeByte((byte) 0);
		p.writeShort(a.level);
		p.writeInt(0);
	}

	/** 907: short id, str name, str description, byte mode, short capacity, short n, n players, short host, short 0. */
	@Override
	void sendState(Session s) {
		Packet p = new Packet((short) 907);
		p.writeShort(id);
		p.writeString(name);
		p.writeString("Phỏm " + bet);
		p.writeByte((byte) 0);
		p.writeShort((short) maxPlayers);
		p.writeShort((short) players.size());
		for (Session o : players) {
			p.writeShort(o.account.id);
			p.writeBoolean(false);
			p.writeBoolean(false);
			writePlayer(p, o);
		}
		p.writeShort(host == null ? -1 : host.account.id);
		p.writeShort((short) 0);
		s.send(p);
	}
}

// Part of the game-server stand-in: a player's account, kept in memory.
package gameserver;

import java.util.LinkedHashMap;
import java.util.Map;

import richard.gamestudio.engine.Packet;

class Account {
	final short id;
	final int accountId;
	final String userName;
	String password;
	String name;
	long money = 50000;
	long chips = 100;
	short level = 1;
	long experience;
	short avatarId;
	/** Per game: wins, losses, draws and score. */
	final Map<Short, long[]> records = new LinkedHashMap<Short, long[]>();
	/** The last invitation to a table: null if none, false until he next joins a table. */
	Boolean invitationAnswered;
	/** The login bonus not yet announced. */
	boolean bonusPending = true;

	Account(short id, String userName, String password) {
		this.id = id;
		this.accountId = 100000 + id;
		this.userName = userName;
		this.password = password;
		int at = userName.indexOf('@');
		this.name = at > 0 ? userName.substring(0, at) : userName;
	}

	/** The player record of packet 550 (see unnamed.PlayerInfo.read). */
	void writeInfo(Packet p) {
		p.writeShort(id);
		p.writeInt(accountId);
		p.writeString(name);
		p.writeLong(money);
		p.writeLong(chips);
		p.writeShort(level);
		p.writeLong(experience);
		p.writeShort(avatarId);
		p.writeInt(11);
		p.writeByte((byte) (invitationAnswered == null ? 0 : 1));
		if (invitationAnswered != null) {
			p.writeBoolean(invitationAnswered);
		}
		synchronized (records) {
			p.writeShort((short) records.size());
			for (Map.Entry<Short, long[]> e : records.entrySet()) {
				p.writeShort(e.getKey());
				p.writeInt((int) e.getValue()[0]);
				p.writeInt((int) e.getValue()[1]);
				p.writeInt((int) e.getValue()[2]);
				p.writeLong(e.getValue()[3]);
			}
		}
	}

	/** Wins, losses, draws and score in the game, or null if never played. */
	long[] result(short gameId) {
		synchronized (records) {
			return records.get(gameId);
		}
	}

	/** Adds a round's result: won is 1 for a win, -1 for a loss, 0 for a draw; score is the gold won. */
	void record(short gameId, int won, long score) {
		synchronized (records) {
			long[] r = records.get(gameId);
			if (r == null) {
				records.put(gameId, r = new long[4]);
			}
			r[won > 0 ? 0 : won < 0 ? 1 : 2]++;
			r[3] += score;
		}
	}
}

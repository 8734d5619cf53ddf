// Part of the game-server stand-in: the rooms and tables of each game, joining and leaving.
package gameserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import richard.gamestudio.engine.Packet;

class Rooms implements Module {
	/** Makes a table of one game. */
	interface Factory {
		Table create(GameServer server, short id, String name, long bet);
	}

	static final int TABLES_PER_ROOM = 20;
	static final long[] ROOM_BETS = { 100, 1000, 10000 };
	private final GameServer server;
	private final Map<Short, Factory> games = new LinkedHashMap<Short, Factory>();
	private final Map<Short, Table> tables = new LinkedHashMap<Short, Table>();
	private final List<short[]> rooms = new ArrayList<short[]>();
	/** Rounds played at all tables. */
	volatile long roundsPlayed;

	Rooms(GameServer server) {
		this.server = server;
	}

	/** Adds a game with its rooms; a room's tables have the ids rangeStart..rangeEnd-1. */
	synchronized void addGame(short gameId, Factory factory) {
		games.put(gameId, factory);
		for (int r = 0; r < ROOM_BETS.length; r++) {
			short start = (short) (rooms.size() * TABLES_PER_ROOM);
			rooms.add(new short[] { gameId, start, (short) (start + TABLES_PER_ROOM), (short) r });
		}
	}

	/** The table with this id, made on first use; its name has the number the table screens show (id + 1). */
	synchronized Table table(short id) {
		Table t = tables.get(id);
		if (t != null) {
			return t;
		}
		for (short[] room : rooms) {
			if (id >= room[1] && id < room[2]) {
				t = games.get(room[0]).create(server, id, "Bàn " + (id + 1), ROOM_BETS[room[3]]);
				tables.put(id, t);
				return t;
			}
		}
		return null;
	}

	synchronized short tablesInUse() {
		short n = 0;
		for (Table t : tables.values()) {
			if (!t.players.isEmpty()) {
				n++;
			}
		}
		return n;
	}

	@Override
	public boolean handle(Session s, Packet p) {
		if (s.account == null) {
			return false;
		}
		switch (p.getCommand()) {
		case 804:
			sendRooms(s);
			if (s.summary != null) {
				s.send(s.summary);
				s.summary = null;
			}
			return true;
		case 800:
			sendTables(s, p.readShort(), p.readShort());
			return true;
		case 802:
			join(s, p.readShort());
			return true;
		case 928:
			if (s.table != null) {
				s.table.quit(s);
			}
			return true;
		default:
			return s.table != null && s.table.handle(s, p);
		}
	}

	/** 805: short n, n x {short gameId, short rangeStart, short rangeEnd, str name}. */
	private synchronized void sendRooms(Session s) {
		Packet r = new Packet((short) 805);
		r.writeShort((short) rooms.size());
		for (short[] room : rooms) {
			r.writeShort(room[0]);
			r.writeShort(room[1]);
			r.writeShort(room[2]);
			r.writeString("Phòng " + ROOM_BETS[room[3]]);
		}
		s.send(r);
	}

	/** 801: short n, n x {short id, str name, byte players, byte maxPlayers}. */
	private synchronized void sendTables(Session s, short start, short count) {
		List<Table> page = new ArrayList<Table>();
		for (short[] room : rooms) {
			if (start >= room[1] && start < room[2]) {
				for (int id = start; id < start + count && id < room[2]; id++) {
					page.add(table((short) id));
				}
			}
		}
		Packet r = new Packet((short) 801);
		r.writeShort((short) page.size());
		for (Table t : page) {
			synchronized (t) {
				r.writeShort(t.id);
				r.writeString(t.name);
				r.writeByte((byte) t.players.size());
				r.writeByte((byte) t.maxPlayers);
			}
		}
		s.send(r);
	}

	/** 803: bool ok, str message. */
	private void join(Session s, short id) {
		Table t = table(id);
		if (s.table != null && s.table != t) {
			s.table.leave(s);
		}
		String error = t == null ? "Bàn không tồn tại" : t.join(s);
		Packet r = new Packet((short) 803);
		r.writeBoolean(error == null);
		r.writeString(error == null ? t.name : error);
		s.send(r);
	}

	@Override
	public void left(Session s) {
		if (s.table != null) {
			s.table.leave(s);
		}
	}
}

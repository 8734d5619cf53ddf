// Part of the game-server stand-in: a table of one game; each game's subclass writes its own
// packet layouts and plays its rounds.
package gameserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import richard.gamestudio.engine.Packet;

abstract class Table {
	final GameServer server;
	final short id;
	final short gameId;
	final String name;
	final long bet;
	final int maxPlayers;
	final List<Session> players = new ArrayList<Session>();
	Session host;
	/** Rounds played at this table. */
	int round;
	/** Per player: the rounds won and the rounds lost here, as lines for the summary on leaving. */
	private final Map<Session, List<String>[]> results = new HashMap<Session, List<String>[]>();

	Table(GameServer server, short id, short gameId, String name, long bet, int maxPlayers) {
		this.server = server;
		this.id = id;
		this.gameId = gameId;
		this.name = name;
		this.bet = bet;
		this.maxPlayers = maxPlayers;
	}

	/** Seats the player; returns an error message, or null when the player has joined. */
	synchronized String join(Session s) {
		if (players.contains(s)) {
			return null;
		}
		if (players.size() >= maxPlayers) {
			return "Bàn đã đủ người";
		}
		if (s.account.money < bet) {
			return "Bạn không đủ tiền để vào bàn này";
		}
		players.add(s);
		s.table = this;
		if (s.account.invitationAnswered != null) {
			s.account.invitationAnswered = true;
		}
		if (host == null) {
			host = s;
		}
		onJoin(s);
		return null;
	}

	synchronized void leave(Session s) {
		if (!players.remove(s)) {
			return;
		}
		s.table = null;
		onLeave(s);
		Packet p = new Packet((short) 901);
		p.writeShort(s.account.id);
		broadcast(p);
		if (host == s) {
			host = players.isEmpty() ? null : players.get(0);
			if (host != null) {
				Packet h = new Packet((short) 916);
				h.writeShort(host.account.id);
				broadcast(h);
			}
		}
	}

	/** Handles the commands of a player at this table; 906 asks for the table state. */
	synchronized boolean handle(Session s, Packet p) {
		switch (p.getCommand()) {
		case 906:
			sendState(s);
			return true;
		case 522: {
			// the host asks to remove a player from the table
			Session target = server.find(p.readShort());
			if (s == host && target != null && target != s && players.contains(target)) {
				kick(target);
			}
			return true;
		}
		case 926: {
			Packet chat = new Packet((short) 927);
			chat.writeShort(s.account.id);
			chat.writeString(p.readString());
			broadcast(chat);
			return true;
		}
		default:
			return handleGame(s, p);
		}
	}

	void broadcast(Packet p) {
		for (Session s : players) {
			s.send(p);
		}
	}

	void broadcastExcept(Session except, Packet p) {
		for (Session s : players) {
			if (s != except) {
				s.send(p);
			}
		}
	}

	/** Books a player's result of the current round: the gold won (negative when lost); he gets his new record (550). */
	void recordRound(Session s, long won) {
		s.account.money += won;
		s.account.record(gameId, Long.signum(won), won);
		LoginModule.sendInfo(s);
		List<String>[] lines = results.get(s);
		if (lines == null) {
			results.put(s, lines = new List[] { new ArrayList<String>(), new ArrayList<String>() });
		}
		lines[won >= 0 ? 0 : 1].add("Ván " + round + ": " + (won >= 0 ? "+" : "") + won);
	}

	/** A round has ended. */
	void roundEnded() {
		round++;
		server.rooms.roundsPlayed++;
	}

	/** The player leaves of his own will: he gets the rounds he won and lost here (561) back in the rooms. */
	synchronized void quit(Session s) {
		List<String>[] lines = results.remove(s);
		leave(s);
		if (lines != null) {
			Packet p = new Packet((short) 561);
			for (List<String> list : lines) {
				p.writeShort((short) list.size());
				for (String line : list) {
					p.writeString(line);
				}
			}
			s.summary = p;
		}
	}

	/** Removes a player who can no longer stay, telling him with 522 (short: his id). */
	void kick(Session s) {
		Packet p = new Packet((short) 522);
		p.writeShort(s.account.id);
		s.send(p);
		leave(s);
	}

	/** The start of the card and betting tables' state (907): short id, str name, str "", long bet, short seats, short players. */
	Packet stateHeader(long stake) {
		Packet p = new Packet((short) 907);
		p.writeShort(id);
		p.writeString(name);
		p.writeString("");
		p.writeLong(stake);
		p.writeShort((short) maxPlayers);
		p.writeShort((short) players.size());
		return p;
	}

	/** A player has joined: tell the others. */
	abstract void onJoin(Session s);

	void onLeave(Session s) {
	}

	/** Sends the table state (907 in this game's layout) to the player. */
	abstract void sendState(Session s);

	/** The game's own commands. */
	boolean handleGame(Session s, Packet p) {
		return false;
	}
}

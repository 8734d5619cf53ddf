/*
 * Holds one player's fields, which read() overwrites from a packet in wire order while it rebuilds
 * the invitation list and the per-game records. showReadyIcon is not read from the packet: it
 * changes only when refresh() runs, so callers must call refresh() after read() or after setting
 * ready, spectator or id by hand.
 */
package unnamed;

import java.util.Vector;

import richard.gamestudio.engine.Packet;

/**
 * A player's record: the logged-in player (BaseStudioActivity.myInfo) and the players met
 * at tables, in invite lists and in friend searches.
 */
public class PlayerInfo {
	/** Seat and session id of the player at the server. */
	public short id;
	public int accountId;
	public String name = "";
	/** Gold balance. */
	public long money;
	/** The second currency, shown as berries in the lobby. */
	public long chips;
	public short level;
	public long experience;
	public long score;
	public short avatarId;
	public short rank;
	public short status;
	public byte amount;
	public byte position;
	public boolean ready;
	public boolean online;
	public boolean spectator;
	public boolean showReadyIcon;
	public int sessionId;
	/** Players a table may hold for this player to be sent there by "play now". */
	public int maxPlayers;
	public Vector roomInfos = new Vector();
	public RecordList records = new RecordList();

	/**
	 * Reads the record of packet 550: short id, int accountId, str name, long money, long chips,
	 * short level, long experience, short avatarId, int maxPlayers, byte n, n x bool invitation answered,
	 * short m, m x {short gameId, int win, int lose, int draw, long score}.
	 */
	public void read(Packet p) {
		id = p.readShort();
		accountId = p.readInt();
		name = p.readString();
		money = p.readLong();
		chips = p.readLong();
		level = p.readShort();
		experience = p.readLong();
		avatarId = p.readShort();
		maxPlayers = p.readInt();
		// Cleared first so a repeated read replaces the list instead of appending to it; a count
		// of zero, or a negative byte count, leaves the list empty.
		roomInfos.clear();
		for (int n = p.readByte(); n > 0; n--) {
			RoomInfo room = new RoomInfo();
			room.ready = p.readBoolean();
			roomInfos.addElement(room);
		}
		records.clear();
		// The record count is a short, and each record's fields are read in the order the Record
		// fields are declared.
		for (int n = p.readShort(); n > 0; n--) {
			Record r = new Record();
			r.gameId = p.readShort();
			r.win = p.readInt();
			r.lose = p.readInt();
			r.draw = p.readInt();
			r.score = p.readLong();
			records.add(r);
		}
	}

	/** Brings the derived state up to date after a record is parsed: a seated, not ready player shows the ready icon. */
	public void refresh() {
		// Example: id 3 with ready and spectator both false gives true; the same player with ready
		// true, or any id below zero, gives false.
		showReadyIcon = !ready && !spectator && id >= 0;
	}
}

/*
 * An immutable snapshot of a table: its id, its name, and the players seated against the maximum.
 * TableAdapter treats the id as the table's identity and swaps in a whole new item when a later
 * page repeats that id.
 */
package unnamed;

/**
 * A table in a room's page of tables.
 */
public class TableItem {
	private final short id;
	private final String name;
	private final int playerCount;
	private final int maxPlayers;

	public TableItem(short id, String name, int playerCount, int maxPlayers) {
		this.id = id;
		this.name = name;
		this.playerCount = playerCount;
		this.maxPlayers = maxPlayers;
	}

	public short getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getPlayerCount() {
		return playerCount;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}
}

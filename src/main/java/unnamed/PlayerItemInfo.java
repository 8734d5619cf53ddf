/*
 * Fills the six fields from a packet in the order they are declared, so read() must be called
 * exactly where an item starts in the packet, and it leaves the packet positioned just after that
 * item.
 */
package unnamed;

import richard.gamestudio.engine.Packet;

/**
 * An item a player owns, as it comes after a player record in table and invite packets.
 */
public class PlayerItemInfo {
	public int itemId;
	public int typeId;
	public long amount;
	public int quantity;
	public long value;
	public long bonus;

	public void read(Packet p) {
		itemId = p.readInt();
		typeId = p.readInt();
		amount = p.readLong();
		quantity = p.readInt();
		value = p.readLong();
		bonus = p.readLong();
	}
}

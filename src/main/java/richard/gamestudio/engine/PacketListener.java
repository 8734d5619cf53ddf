/*
 * Callback for packets the session reads, one call per packet.
 */
package richard.gamestudio.engine;

/**
 * Receives every packet the session reads; each listener picks the commands it knows. Called on
 * the session's reader thread.
 */
public interface PacketListener {
	void onPacket(Packet p);
}

// Part of the game-server stand-in: one client connection, read on its own thread.
package gameserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import richard.gamestudio.engine.Packet;

class Session extends Thread {
	final GameServer server;
	private final Socket socket;
	private final DataOutputStream out;
	/** The logged-in account, or null. */
	Account account;
	/** The table the player sits at, or null. */
	Table table;
	/** The rounds summary (561) of the table he left, sent when he is back in the rooms (804), or null. */
	Packet summary;

	Session(GameServer server, Socket socket) throws IOException {
		super("game-server-session");
		setDaemon(true);
		this.server = server;
		this.socket = socket;
		out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
	}

	@Override
	public void run() {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			while (true) {
				server.handle(this, Packet.readFrom(in));
			}
		} catch (IOException e) {
			close();
		} finally {
			server.closed(this);
		}
	}

	void send(Packet p) {
		synchronized (out) {
			try {
				p.writeTo(out);
			} catch (IOException e) {
				close();
			}
		}
	}

	void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}
}

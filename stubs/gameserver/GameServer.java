// Stand-in for the game server, which cannot be had: a plain TCP server on loopback that speaks the
// client's wire format (richard.gamestudio.engine.Packet) and computes every answer it sends.
package gameserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import richard.gamestudio.engine.Packet;

public class GameServer {
	final Accounts accounts = new Accounts();
	final Rooms rooms = new Rooms(this);
	final LobbyModule lobby = new LobbyModule(this);
	final List<Module> modules = new ArrayList<Module>();
	final List<Session> sessions = new ArrayList<Session>();
	private final ServerSocket server;

	public GameServer(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		modules.add(new LoginModule(this));
		modules.add(lobby);
		modules.add(rooms);
		rooms.addGame(richard.gamestudio.bigxuonline.GameHelper.PHOM, PhomTable::new);
		rooms.addGame(richard.gamestudio.bigxuonline.GameHelper.XOC_DIA, XocDiaTable::new);
		rooms.addGame(richard.gamestudio.bigxuonline.GameHelper.DUA_NGUA, DuaNguaTable::new);
		rooms.addGame(richard.gamestudio.bigxuonline.GameHelper.TIEN_LEN, TienLenTable::new);
	}

	/** Starts the server alone: {@code GameServer <port>}. */
	public static void main(String[] args) throws IOException {
		GameServer s = new GameServer(Integer.parseInt(args[0]));
		System.out.println("Game server stand-in listening on 127.0.0.1:" + s.getPort());
		s.accept();
	}

	/** Charging cannot be paid here: a test issues the card it will charge, with the gold it gives. */
	public void issueCard(String gateway, String card, String serial, long gold) {
		lobby.issueCard(gateway, card, serial, gold);
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public GameServer start() {
		Thread t = new Thread(new Runnable() {
			public void run() {
				accept();
			}
		}, "game-server");
		t.setDaemon(true);
		t.start();
		return this;
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				Session session = new Session(this, s);
				synchronized (sessions) {
					sessions.add(session);
				}
				session.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	void handle(Session s, Packet p) {
		for (Module m : modules) {
			if (m.handle(s, p)) {
				return;
			}
		}
	}

	void closed(Session s) {
		synchronized (sessions) {
			sessions.remove(s);
		}
		for (Module m : modules) {
			m.left(s);
		}
	}

	/** The logged-in session of the player with this id, or null. */
	Session find(short playerId) {
		synchronized (sessions) {
			for (Session s : sessions) {
				if (s.account != null && s.account.id == playerId) {
					return s;
				}
			}
		}
		return null;
	}

	public void stop() {
		try {
			server.close();
		} catch (IOException e) {
			// already closed
		}
		synchronized (sessions) {
			for (Session s : new ArrayList<Session>(sessions)) {
				s.close();
			}
		}
	}
}

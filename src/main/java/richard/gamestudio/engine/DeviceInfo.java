/*
 * Packets flow from one reader thread through deliver. deliver first notes a successful login,
 * then gives each set slot its own copy, and holds the table handler's copy until the scene is
 * ready. Packets sent before the socket exists wait in a queue that the reader flushes once
 * connected. disconnect marks the session closed, so the reader ends quietly and later sends are
 * dropped.
 */
package richard.gamestudio.engine;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import richard.gamestudio.bigxuonline.R;

/**
 * The session with the game server. start() connects on a background thread to the host and port
 * of the settings server_host and server_port and reads packets; every packet read is handed, each
 * from its first field, to every listener slot that is set.
 */
public class DeviceInfo {
	public static String imei;
	public static int errorCount;

	public int sessionId;
	/** Table packets are held back from packetHandler until the table scene is ready. */
	public boolean sceneReady;

	public PacketListener packetListener;
	public PacketListener signUpListener;
	public PacketListener connectionListener;
	public PacketListener roomMessageListener;
	public PacketListener inviteListener;
	public PacketListener topListener;
	public PacketListener packetHandler;
	public GameListener connectErrorListener;
	public GameListener disconnectListener;

	private final EngineHost host = new EngineHost();
	private final List<Packet> queue = new ArrayList<Packet>();
	private Socket socket;
	private DataOutputStream out;
	private volatile boolean connected;
	private volatile boolean closed;
	private volatile boolean loggedIn;

	public void start() {
		final String address = BaseStudioActivity.context.getString(R.string.server_host);
		final int port = Integer.parseInt(BaseStudioActivity.context.getString(R.string.server_port));
		// Set before connecting, so isConnected is already true during the attempt. It turns false
		// only when connecting or reading fails, or on disconnect.
		connected = true;
		new Thread(new Runnable() {
			public void run() {
				read(address, port);
			}
		}, "session").start();
	}

	private void read(String address, int port) {
		DataInputStream in;
		try {
			Socket s = new Socket();
			// The attempt gives up after 5000 ms with an IOException, which fires
			// connectErrorListener.
			s.connect(new InetSocketAddress(address, port), 5000);
			in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			// The lock is shared with send, so nothing is written between the queue flush and out
			// being set, and queued packets go out in send order. If disconnect ran during
			// connecting, the socket is closed right here.
			synchronized (this) {
				socket = s;
				out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
				for (Packet p : queue) {
					p.writeTo(out);
				}
				queue.clear();
				if (closed) {
					s.close();
				}
			}
		} catch (IOException e) {
			connected = false;
			Log.e("DeviceInfo", "connect failed: " + e);
			if (connectErrorListener != null) {
				connectErrorListener.onEvent();
			}
			return;
		}
		try {
			while (true) {
				deliver(Packet.readFrom(in));
			}
		} catch (IOException e) {
			connected = false;
			// A read error after disconnect is expected, so only an unexpected drop fires
			// disconnectListener.
			if (!closed && disconnectListener != null) {
				disconnectListener.onEvent();
			}
		}
	}

	private void deliver(Packet p) {
		short cmd = p.getCommand();
		// Example: command 94 carrying true, a string and the int 42 sets sessionId to 42 and
		// marks the session logged in; false changes nothing. Reading a copy leaves the packet
		// unread for the listeners.
		if ((cmd == 94 || cmd == 97) && !p.error) {
			Packet reply = p.copy();
			if (reply.readBoolean()) {
				reply.readString();
				sessionId = reply.readInt();
				loggedIn = true;
			}
		}
		PacketListener[] slots = { packetListener, signUpListener, connectionListener, roomMessageListener,
				inviteListener, topListener, host };
		for (PacketListener listener : slots) {
			offer(listener, p);
		}
		// While a handler is set but its scene is not ready, the reader polls every 10 ms, so no
		// later packet is read until the scene is ready or the session closes.
		while (packetHandler != null && !sceneReady && !closed) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
		offer(packetHandler, p);
	}

	private static void offer(PacketListener listener, Packet p) {
		if (listener == null) {
			return;
		}
		try {
			// Each listener reads its own fresh copy from the first field. A RuntimeException in
			// one listener is logged, so the remaining slots still get the packet.
			listener.onPacket(p.copy());
		} catch (RuntimeException e) {
			Log.e("DeviceInfo", "packet " + p.getCommand() + " failed in " + listener, e);
		}
	}

	public synchronized void send(Packet p) {
		if (closed) {
			return;
		}
		// Before the connection is up, packets wait in the queue instead of being dropped.
		if (out == null) {
			queue.add(p);
			return;
		}
		try {
			p.writeTo(out);
		} catch (IOException e) {
			Log.e("DeviceInfo", "send failed: " + e);
		}
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	/**
	 * Closing the socket makes the blocked read throw, which ends the reader thread; the closed
	 * flag stops that from firing disconnectListener.
	 */
	public synchronized void disconnect() {
		closed = true;
		connected = false;
		loggedIn = false;
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			Log.e("DeviceInfo", "close failed: " + e);
		}
	}
}

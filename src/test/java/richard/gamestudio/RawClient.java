/*
 * Connects a second player to the local server over a raw socket. A daemon thread parses every
 * incoming packet into a queue. send() writes packets built from plain values, and await() takes
 * the first queued packet with the wanted command. login() chains these for the register and
 * log-in exchange.
 */
package richard.gamestudio;

import static org.junit.Assert.assertNotNull;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import richard.gamestudio.engine.Packet;

/** A second player at the server stand-in, speaking the wire format directly. */
public class RawClient {
	private final Socket socket;
	private final DataOutputStream out;
	private final LinkedBlockingQueue<Packet> received = new LinkedBlockingQueue<Packet>();

	public RawClient(int port) throws IOException {
		socket = new Socket("127.0.0.1", port);
		out = new DataOutputStream(socket.getOutputStream());
		final DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		// The thread stops on the first IOException, which includes the socket being closed;
		// packets already queued can still be taken.
		Thread reader = new Thread(() -> {
			try {
				while (true) {
					received.add(Packet.readFrom(in));
				}
			} catch (IOException e) {
				// closed
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	/**
	 * Field order is wire order, and the boxed type picks the writer, so a bare int literal is
	 * written as an int and a short field must be passed as a Short. Anything that is not a
	 * String, Short, Integer, Long or Byte is cast to Boolean.
	 */
	public static Packet packet(int command, Object... fields) {
		Packet p = new Packet((short) command);
		for (Object f : fields) {
			if (f instanceof String) {
				p.writeString((String) f);
			} else if (f instanceof Short) {
				p.writeShort((Short) f);
			} else if (f instanceof Integer) {
				p.writeInt((Integer) f);
			} else if (f instanceof Long) {
				p.writeLong((Long) f);
			} else if (f instanceof Byte) {
				p.writeByte((Byte) f);
			} else {
				p.writeBoolean((Boolean) f);
			}
		}
		return p;
	}

	public RawClient send(int command, Object... fields) throws IOException {
		packet(command, fields).writeTo(out);
		return this;
	}

	/** The next packet with this command, skipping others. */
	public Packet await(int command) throws InterruptedException {
		// The five-second limit covers the whole search, not each poll; packets with other
		// commands are taken off the queue and are lost to later calls.
		long end = System.currentTimeMillis() + 5000;
		for (Packet p; (p = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null;) {
			if (p.getCommand() == command) {
				return p;
			}
		}
		// Fails the test with the message "packet N" once the deadline passes.
		assertNotNull("packet " + command, null);
		return null;
	}

	/** Registers and logs in this player; returns his player id. */
	public short login(String user, String password) throws Exception {
		// Command 204 must be answered with 205 before logging in with 93. The 94 reply is read
		// past a boolean and a string to reach the int id, which is then narrowed to a short.
		send(204, user, password).await(205);
		Packet ok = send(93, user, password).await(94);
		ok.readBoolean();
		ok.readString();
		return (short) ok.readInt();
	}

	public void close() throws IOException {
		socket.close();
	}
}

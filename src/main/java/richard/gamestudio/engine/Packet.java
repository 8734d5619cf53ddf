/*
 * Writes append to an in-memory buffer. The first read snapshots that buffer, so fields written
 * after the first read are never seen by reads. copy, writeTo and readFrom move whole payloads,
 * which is how each listener reads its own copy from the start. Stream errors in field reads and
 * writes surface as IllegalStateException.
 */
package richard.gamestudio.engine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A message between the client and the game server: a command and a payload of typed fields,
 * read in the order they were written. On the socket a packet is the command (short), the flags
 * (byte, bit 0 = error), the payload length (int) and the payload; numbers are big-endian and
 * strings are written as {@link DataOutputStream#writeUTF(String)}.
 */
public class Packet {
	/** True for a packet built on this device, false for one read from the socket. */
	public boolean local = true;
	/** True when the server flags the packet as an error. */
	public boolean error;
	private final short command;
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(buffer);
	private DataInputStream in;

	public Packet(short command) {
		this.command = command;
	}

	public short getCommand() {
		return command;
	}

	/** A copy with the same command, flags and payload, read from its first field. */
	public Packet copy() {
		Packet p = new Packet(command);
		p.local = local;
		p.error = error;
		// The copy has its own buffer and no read position yet, so reading it never moves the
		// original, however far the original has been read.
		p.buffer.writeBytes(buffer.toByteArray());
		return p;
	}

	public void writeByte(byte v) {
		try { out.writeByte(v); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	public void writeBoolean(boolean v) {
		try { out.writeBoolean(v); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	public void writeShort(short v) {
		try { out.writeShort(v); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	public void writeInt(int v) {
		try { out.writeInt(v); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	public void writeLong(long v) {
		try { out.writeLong(v); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	public void writeString(String v) {
		// Null is written as an empty string; writeUTF fails on a string whose encoded form
		// exceeds 65535 bytes.
		try { out.writeUTF(v == null ? "" : v); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	public void write(short v) {
		writeShort(v);
	}

	public void write(String v) {
		writeString(v);
	}

	private DataInputStream input() {
		if (in == null) {
			byte[] data = buffer.toByteArray();
			in = new DataInputStream(new ByteArrayInputStream(data));
		}
		return in;
	}

	/** True while unread payload remains. */
	public boolean hasNext() {
		try {
			// On a byte-array stream, available is the count of payload bytes not yet read.
			return input().available() > 0;
		} catch (IOException e) {
			return false;
		}
	}

	public byte readByte() {
		// Reading past the end of the payload throws IllegalStateException wrapping the
		// EOFException.
		try { return input().readByte(); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	public boolean readBoolean() {
		try { return input().readBoolean(); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	public short readShort() {
		try { return input().readShort(); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	public int readInt() {
		try { return input().readInt(); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	public long readLong() {
		try { return input().readLong(); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	public String readString() {
		try { return input().readUTF(); } catch (IOException e) { throw new IllegalStateException(e); }
	}

	/** Reads a statistic value, sent as a long. */
	public Long readValue() {
		return Long.valueOf(readLong());
	}

	/** Writes this packet as one frame. */
	public void writeTo(DataOutputStream stream) throws IOException {
		// Example frame: command 610, no error, and a payload of writeUTF("hi") (00 02 68 69) give
		// 02 62, 00, 00 00 00 04 and then the four payload bytes, 11 bytes in all.
		byte[] data = buffer.toByteArray();
		stream.writeShort(command);
		stream.writeByte(error ? 1 : 0);
		stream.writeInt(data.length);
		stream.write(data);
		stream.flush();
	}

	/** Reads one frame; the packet read is not local. */
	public static Packet readFrom(DataInputStream stream) throws IOException {
		Packet p = new Packet(stream.readShort());
		// Only bit 0 of the flags byte is used; other bits are ignored.
		p.error = (stream.readByte() & 1) != 0;
		byte[] data = new byte[stream.readInt()];
		// readFully blocks until the whole payload arrives and throws EOFException if the stream
		// ends first, which ends the session's read loop.
		stream.readFully(data);
		p.buffer.writeBytes(data);
		p.local = false;
		return p;
	}
}

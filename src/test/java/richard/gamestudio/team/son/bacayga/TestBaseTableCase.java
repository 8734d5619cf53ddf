/*
 * Serves as the base for table-game tests. It seats the app's player through the lobby and the
 * room list, while other players join as RawClient instances at table ids read from the server's
 * room list. Looper time is advanced in two ways: idle moves the main looper's clock without
 * waiting, and live keeps it in step with real time for server timers that run on the wall clock.
 * window must be set before a table exists, because the server reads the property only when it
 * makes one.
 */
package richard.gamestudio.team.son.bacayga;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import richard.gamestudio.RawClient;
import richard.gamestudio.ServerTestCase;
import richard.gamestudio.bigxuonline.ChooseGameActivity;
import richard.gamestudio.bigxuonline.ChooseRoomActivity;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.team.nguyen.gallery.FancyCoverFlow;

import unnamed.RoomItem;
import unnamed.TableItem;
import unnamed.TouchEvent;
import unnamed.ey;

/** Brings players to a betting table: the app's player through the lobby and the room list, others as raw clients. */
public abstract class TestBaseTableCase extends ServerTestCase {
	/** The server's betting window in ms (read when a table is made). */
	public static void window(long millis) {
		// Sets a system property for the server, which the tests share with this JVM.
		System.setProperty("gameserver.betting.millis", String.valueOf(millis));
	}

	/**
	 * Advances only the main looper's clock, so no real time passes; 3.5 seconds becomes 3500 ms,
	 * and fractions below 1 ms are dropped.
	 */
	public static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Runs the main looper, whose clock the engine runs on, with the wall clock of java.util.Timer, as a phone does, until the condition holds. */
	public static void live(String what, BooleanSupplier condition, double seconds) throws InterruptedException {
		// The deadline is measured in real time from the first call: with 5 seconds, end is the
		// start time plus 5000 ms.
		long last = System.currentTimeMillis(), end = last + (long) (seconds * 1000);
		while (!condition.getAsBoolean()) {
			// The deadline is compared with the previous reading, so one more step may run just
			// past it before the failure.
			if (last > end) {
				throw new AssertionError("no " + what + " in " + seconds + " s");
			}
			Thread.sleep(10);
			long now = System.currentTimeMillis();
			// The looper is advanced by exactly the real time that has passed: if the sleep took
			// 12 ms, the looper also moves 12 ms, so animations and server timers keep the same
			// pace.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
			last = now;
		}
	}

	/** Taps the middle of the entity. */
	public static void tap(TestBaseActivity table, ey entity) {
		// The centre is converted from the entity's own coordinates to scene coordinates, because
		// the engine's touch handling works in scene space; only ACTION_DOWN is sent.
		float[] p = entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		table.engine.onTouchEvent(TouchEvent.ACTION_DOWN, p[0], p[1]);
	}

	/** Logs in, opens the lobby's game entry and joins the first table of the room (0..2); returns the table screen once it has the state. */
	public <T extends TestBaseActivity> T enter(String user, int entry, int room, Class<T> screen) throws Exception {
		ChooseGameActivity lobby = logIn(user, "pw");
		((FancyCoverFlow) lobby.findViewById(R.id.gallery)).performItemClick(null, entry, entry);
		ChooseRoomActivity rooms = next(lobby, ChooseRoomActivity.class);
		ListView tables = rooms.findViewById(R.id.list_table);
		// The table list already shows a room before the room is chosen, so this wait alone cannot
		// tell that room apart.
		waitFor("tables", () -> tables.getCount() > 0);
		AdapterView roomList = rooms.findViewById(R.id.list_room);
		// The room's first table id is read before the click, so the next wait can tell the chosen
		// room's tables from the ones already shown.
		short first = ((RoomItem) roomList.getItemAtPosition(room)).getRangeStart();
		roomList.performItemClick(null, room, room);
		waitFor("room", () -> tables.getCount() > 0 && ((TableItem) tables.getItemAtPosition(0)).getId() == first);
		tables.performItemClick(null, 0, 0);
		T table = next(rooms, screen);
		// myPlayer is set only once the table state has arrived.
		waitFor("table state", () -> table.myPlayer != null);
		// Another 3.5 s of looper time passes, so work the screen scheduled on entry has run
		// before the test starts.
		idle(3.5);
		return table;
	}

	/** A second player, logged in and seated at the table. */
	public static RawClient player(String user, short table) throws Exception {
		RawClient c = new RawClient(port());
		c.login(user, "pw");
		// Waiting for the reply means the seat is taken when this method returns.
		c.send(802, table, "").await(803);
		return c;
	}

	/** The id of the first table of the game's room (0..2), from the room list. */
	public static short firstTable(RawClient c, short game, int room) throws Exception {
		Packet p = c.send(804).await(805);
		// r counts only the records of the given game, so room is an index among that game's
		// rooms; records are read in full, so the packet stays aligned.
		for (int n = p.readShort(), r = 0; n > 0; n--) {
			short g = p.readShort(), start = p.readShort();
			p.readShort();
			p.readString();
			if (g == game && r++ == room) {
				return start;
			}
		}
		throw new AssertionError("no room " + room);
	}
}

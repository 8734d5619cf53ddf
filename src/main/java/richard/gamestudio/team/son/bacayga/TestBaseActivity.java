/*
 * Runs the engine's three creation steps in order: resources, then scene, then population. Between
 * them it calls the abstract hooks each table game fills in. Once the scene is built it registers
 * itself as the session's packet handler and asks for the table state with command 906. The reply
 * fills currentTable, the chip values and the seats. Later packets keep the seats and hostId
 * current, and anything unhandled goes to onServerPacket. The seats list, chipValues, myPlayer and
 * currentTable are shared state that subclasses read directly.
 */
package richard.gamestudio.team.son.bacayga;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import org.andengine.ui.activity.BaseGameActivity;

import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.DeviceInfo;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.PacketListener;
import richard.gamestudio.engine.Utils;
import richard.gamestudio.team.son.PlayerSprite;
import richard.gamestudio.team.son.SpriteUtils;
import richard.gamestudio.team.son.TableInfo;
import richard.gamestudio.team.son.TextureAtlas;

import unnamed.PlayerInfo;
import unnamed.du;
import unnamed.dy;
import unnamed.dz;
import unnamed.eb;
import unnamed.el;
import unnamed.eo;
import unnamed.et;
import unnamed.fw;
import unnamed.ge;
import unnamed.iu;
import unnamed.ix;
import unnamed.lq;
import unnamed.ly;
import unnamed.me;
import unnamed.mf;
import unnamed.mg;
import unnamed.mq;

/**
 * Shared base of the betting tables. It connects the table to the session (906 asks for the table
 * state 907; players joining 900 and leaving 901, host 916, chat 927, kick 522 and the table bet
 * 925 are handled here, every other packet by the game), holds the seats, the shared textures,
 * fonts and chip values (Utils.levelFactor(i) times the table bet), and calls the game's hooks in
 * this order: resources (loadResources, onResourcesLoaded), scene (createChipButtons, the seats,
 * createBetArea), then the table request; in each state updateBetInfo comes before the players
 * and the game's part of onServerState. e() runs onResumeGame, f() muteSounds.
 */
public abstract class TestBaseActivity extends BaseGameActivity implements PacketListener {
	/**
	 * Static, so every table screen shares the most recent camera size. Classes such as BetPanel
	 * compare positions against it.
	 */
	public static int cameraWidth, cameraHeight;
	public DeviceInfo connection;
	public du engine, soundEngine;
	public dz camera;
	public ly vbom;
	public ge scene;
	/** The layer fixed to the camera (HUD). */
	public eb stage;
	public ix font, smallFont;
	/** The regions of anh_chung/player: 7 are the five chips. */
	public lq textureRegions[];
	public lq backgroundRegion;
	public long chipValues[];
	public ArrayList players;
	public PlayerSprite myPlayer;
	public TableInfo currentTable;
	public short hostId;
	/** The length of the betting window and what was left of it at the table state, in ms. */
	public int betPhaseTime, timeLeft;
	public boolean vibrateEnabled;
	public final World world = new World();
	private float seatPositions[];
	private lq focusRegion;

	/** The table's world: bounds is the backdrop under everything, the camera's size at first. */
	public static class World {
		public fw bounds;
	}

	public abstract float[] getSeatPositions();

	public abstract void muteSounds();

	public abstract void loadResources();

	public abstract void onResourcesLoaded();

	public abstract void loadSettings();

	public abstract void onResumeGame();

	public abstract void createChipButtons();

	public abstract void createBetArea();

	public abstract void updateBetInfo(TableInfo table);

	public abstract void updateTurnMarkers(short id);

	public abstract void onServerPacket(Packet p);

	public abstract void onPlayerJoined(PlayerInfo info);

	public abstract void onPlayerUpdated(PlayerInfo info);

	public abstract void onPlayerLeft(short id);

	public abstract void onAvatarChanged(short id, int emoticon);

	public abstract void onChatMessage(short id, String message);

	public abstract void onBetChanged(long bet);

	public abstract void onRemovedFromTable();

	public abstract void exitToLobby();

	public abstract void onSceneUpdate();

	public abstract void onStopGame();

	public abstract void onDestroyView();

	@Override
	public el a() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		cameraHeight = 800;
		// The height is fixed at 800 and the width follows the screen's aspect ratio. A 1280×720
		// display gives 800 × 1280 / 720 = 1422.
		cameraWidth = cameraHeight * metrics.widthPixels / metrics.heightPixels;
		camera = new dz(0, 0, cameraWidth, cameraHeight);
		el options = new el(true, eo.LANDSCAPE_FIXED, new et(), camera);
		options.d().b(true).a(true);
		return options;
	}

	@Override
	public du a(el options) {
		return new dy(options, 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseStudioActivity.context = this;
		connection = BaseStudioActivity.session;
		soundEngine = a;
		// Read once, before the scene exists. The array holds x, y pairs, one pair per seat.
		seatPositions = getSeatPositions();
		players = new ArrayList();
		// One value per chip. The values stay 0 until the first table state arrives.
		chipValues = new long[5];
	}

	@Override
	public final void a(me callback) {
		vbom = i();
		engine = a;
		enableVibration();
		font = iu.a(k(), j(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 22, mq.a.hashCode());
		font.d();
		smallFont = iu.a(k(), j(), 256, 256, Typeface.DEFAULT, 16, mq.a.hashCode());
		smallFont.d();
		TextureAtlas sheet = new TextureAtlas("anh_chung/player/");
		sheet.load(engine, this, "player.xml");
		textureRegions = new lq[12];
		for (int i = 0; i < textureRegions.length; i++) {
			// Each region gets its tile grid: region 7 is cut into 5 rows, regions 5 and 6 into
			// 12, and all others are single images.
			textureRegions[i] = sheet.getRegion(i, 1, i == 7 ? 5 : i == 5 || i == 6 ? 12 : 1);
		}
		backgroundRegion = SpriteUtils.loadTexture(this, "anh_chung/bg.png", 1024, 640, 1, 1);
		focusRegion = SpriteUtils.loadTexture(this, "anh_chung/focus.png", 48, 48, 1, 1);
		loadResources();
		onResourcesLoaded();
		// The engine is told only after the game's own hooks have loaded, so the scene step sees
		// all textures.
		callback.a();
	}

	/**
	 * The seats stand on the scene, above the game's backdrop and below its bet area; then the
	 * table is asked for.
	 */
	@Override
	public final void a(mf callback) {
		scene = new ge();
		stage = new eb();
		camera.a(stage);
		// The backdrop is attached first, so it draws beneath the seats and everything added after
		// it.
		world.bounds = new fw(cameraWidth / 2, cameraHeight / 2, cameraWidth, cameraHeight, vbom);
		world.bounds.a(mq.i);
		scene.d(world.bounds);
		createChipButtons();
		// Seats are built from the x, y pairs. An odd trailing value is ignored.
		for (int i = 0; i + 1 < seatPositions.length; i += 2) {
			PlayerSprite seat = new PlayerSprite(engine, seatPositions[i], seatPositions[i + 1], textureRegions[4],
					textureRegions[0], textureRegions[9], focusRegion, font, vbom);
			// Seats start hidden and become visible only when sit fills them.
			seat.a(false);
			scene.d(seat);
			players.add(seat);
		}
		createBetArea();
		// The handler is set before 906 is sent, so the 907 reply cannot arrive while no handler
		// is listening.
		connection.packetHandler = this;
		connection.send(new Packet((short) 906));
		connection.sceneReady = true;
		callback.a(scene);
	}

	@Override
	public final void a(ge scene, mg callback) {
		callback.a();
	}

	@Override
	public void e() {
		onResumeGame();
	}

	@Override
	public void f() {
		muteSounds();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onSceneUpdate();
	}

	@Override
	protected void onStop() {
		super.onStop();
		onStopGame();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The session is released only if this screen is still its handler, so a newer screen that
		// has taken over stays attached.
		if (connection.packetHandler == this) {
			connection.packetHandler = null;
			connection.sceneReady = false;
		}
		onDestroyView();
	}

	@Override
	public void onBackPressed() {
		leaveTable();
	}

	/** Table packets arrive on the session's thread; they are handled in order on the UI thread. */
	@Override
	public void onPacket(final Packet p) {
		runOnUiThread(() -> handlePacket(p));
	}

	void handlePacket(Packet p) {
		switch (p.getCommand()) {
		case 907:
			onServerState(p);
			break;
		case 900: {
			// The joining player fills the first empty seat. If every seat is taken, the player
			// still reaches onPlayerJoined but has no sprite.
			PlayerInfo info = new PlayerInfo();
			info.read(p);
			sit(info);
			onPlayerJoined(info);
			break;
		}
		case 901: {
			short id = p.readShort();
			PlayerSprite seat = getPlayer(id);
			// A leave for a player with no seat is ignored, and the game's hook runs before the
			// seat is cleared.
			if (seat != null) {
				onPlayerLeft(id);
				empty(seat);
			}
			break;
		}
		case 916:
			hostId = p.readShort();
			updateTurnMarkers(hostId);
			break;
		case 925:
			// The new bet is read only when the leading flag is true.
			if (p.readBoolean()) {
				onBetChanged(p.readLong());
			}
			break;
		case 927: {
			short id = p.readShort();
			String message = p.readString();
			// A message that matches an emoticon name exactly, ignoring case, changes the avatar
			// instead of showing as chat. It returns at once, so onChatMessage is skipped.
			for (int i = 0; i < GameHelper.emoticonNames.length; i++) {
				if (message.equalsIgnoreCase(GameHelper.emoticonNames[i])) {
					onAvatarChanged(id, i);
					return;
				}
			}
			onChatMessage(id, message);
			break;
		}
		case 522:
			onRemovedFromTable();
			break;
		default:
			// Error packets with any other command never reach the game.
			if (!p.error) {
				onServerPacket(p);
			}
		}
	}

	/**
	 * The table state's common part: short tableId, str name, str description, long bet, short
	 * maxPlayers, short n, n x player (the 550 record, PlayerInfo.read), short hostId, int ms left of
	 * the betting window. The game reads its own part after it.
	 */
	public void onServerState(Packet p) {
		// A new TableInfo is made for each state, so references to the previous table keep their
		// old values.
		currentTable = new TableInfo();
		currentTable.tableId = p.readShort();
		currentTable.tableName = p.readString();
		currentTable.description = p.readString();
		currentTable.bet = p.readLong();
		currentTable.maxPlayers = p.readShort();
		currentTable.playerCount = p.readShort();
		// The chip values are scaled from the new bet before updateBetInfo runs, so the game's
		// labels already see them.
		for (int i = 0; i < chipValues.length; i++) {
			chipValues[i] = Utils.levelFactor(i) * currentTable.bet;
		}
		updateBetInfo(currentTable);
		// All seats are cleared before refilling. A repeated state rebuilds the seating in packet
		// order rather than adding to it.
		for (int i = 0; i < players.size(); i++) {
			empty((PlayerSprite) players.get(i));
		}
		for (int i = 0; i < currentTable.playerCount; i++) {
			PlayerInfo info = new PlayerInfo();
			info.read(p);
			sit(info);
			onPlayerUpdated(info);
		}
		// These reads must follow the player records, because the packet is read strictly in
		// sequence.
		hostId = p.readShort();
		updateTurnMarkers(hostId);
		timeLeft = p.readInt();
	}

	private static void empty(PlayerSprite seat) {
		seat.clearSeat();
		seat.a(false);
	}

	/** Seats the player on the first empty seat; the local player's seat is myPlayer. */
	private void sit(PlayerInfo info) {
		for (int i = 0; i < players.size(); i++) {
			PlayerSprite seat = (PlayerSprite) players.get(i);
			// The first seat with a negative id is taken. myPlayer is set only when the local
			// player is seated and is not cleared here.
			if (seat.info.id < 0) {
				seat.setPlayerInfo(info);
				seat.a(true);
				if (isMe(info.id)) {
					myPlayer = seat;
				}
				return;
			}
		}
	}

	/** The table's layout: the seats' betting window (setBetPhaseSeconds). */
	public void setRoomLayout(long layout) {
		// The long is narrowed to int, so only its low 32 bits count as seconds.
		setBetPhaseSeconds((int) layout);
	}

	/** The seats' betting window: a round's betting time, in seconds. */
	public void setBetPhaseSeconds(int seconds) {
		betPhaseTime = seconds * 1000;
	}

	/** Each seat keeps its bets on this many slots. */
	public void setBetSlotCount(int count) {
		// This replaces every seat's array with a zeroed one, so any bets a seat held are dropped.
		// Call it before bets are recorded.
		for (int i = 0; i < players.size(); i++) {
			((PlayerSprite) players.get(i)).bets = new long[count];
		}
	}

	/** Lets the device vibrate for the game's effects. */
	public void enableVibration() {
		engine.a(this);
	}

	public boolean isMe(short id) {
		return id == BaseStudioActivity.myInfo.id;
	}

	/** The seat of the player, or null. */
	public PlayerSprite getPlayer(short id) {
		for (int i = 0; i < players.size(); i++) {
			PlayerSprite seat = (PlayerSprite) players.get(i);
			// The id >= 0 guard keeps a negative id from matching the empty seats, which carry
			// negative ids.
			if (id >= 0 && seat.info.id == id) {
				return seat;
			}
		}
		return null;
	}

	/** The index of the chip of this value, or -1. */
	public int getChipIndex(long amount) {
		for (int i = 0; i < chipValues.length; i++) {
			// Needs an exact match with a chip value. Before the first table state all values are
			// 0, so getChipIndex(0) returns 0.
			if (chipValues[i] == amount) {
				return i;
			}
		}
		return -1;
	}

	public void leaveTable() {
		exitToLobby();
	}

	public void showLongToast(String text) {
		BaseStudioActivity.showLongToast(text);
	}
}

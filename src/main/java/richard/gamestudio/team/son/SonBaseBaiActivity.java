/*
 * Base activity for a seated table game. onCreate takes the shared session, the local player info
 * and the subclass seat layout. The overridden a methods then build the options, load the shared
 * textures and font, and build the scenes, HUD and seat sprites. Last they install
 * TablePacketHandler and request the table. State lives in players, with one seat sprite per seat
 * index, and playerInfos, with PlayerInfo records in the order the server sent them, plus hostId
 * and localPlayerSprite. Each handle method reads one Packet field by field in a fixed order, so
 * one misread field shifts every later one; it then updates this state and calls the abstract
 * hooks.
 */
package richard.gamestudio.team.son;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import org.andengine.ui.activity.BaseGameActivity;

import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.DeviceInfo;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.Prefs;
import richard.gamestudio.team.quanglong.suongame.BetDialog;
import richard.gamestudio.team.quanglong.suongame.PlayerInfoDialog;
import richard.gamestudio.team.son.baucua.TableHud;

import unnamed.du;
import unnamed.dy;
import unnamed.dz;
import unnamed.eb;
import unnamed.el;
import unnamed.eo;
import unnamed.er;
import unnamed.et;
import unnamed.fw;
import unnamed.ge;
import unnamed.gn;
import unnamed.iu;
import unnamed.ix;
import unnamed.lq;
import unnamed.ly;
import unnamed.me;
import unnamed.mf;
import unnamed.mg;
import unnamed.mq;
import unnamed.PlayerItemInfo;
import unnamed.PlayerInfo;

public abstract class SonBaseBaiActivity extends BaseGameActivity {
   /**
    * Passed to dy in a(du) when the engine is created, so a change only counts if made before that
    * call.
    */
   public static int gameTickRate = 60;
   /**
    * These hold device pixels at first. a(el) then overwrites them with game units, screenWidth
    * with gameWidth and screenHeight with 800, and the background in a(mf) uses those units.
    */
   public static int screenWidth, screenHeight = 0, gameWidth;
   /**
    * Both are read from the tail of the table state packet in handleTableState.
    */
   public int roundIndex, roundTime;
   public long lastTime;
   /**
    * seatSlots is half the length of seatPositions. localSeat is the playerInfos index of the
    * local user, set in handleTableState.
    */
   public int seatSlots, localSeat;
   /**
    * Length of seatSprites. a(me) fills indices 0 to 7 and 9 to 11, gives region 8 to avatarSprite
    * instead, and leaves the rest null.
    */
   public static int spriteCount = 20;
   public float moveSpeed;
   /**
    * Flat pairs from getSeatPositions, with x at even and y at odd indices.
    */
   public float seatPositions[];
   public boolean vibrateEnabled, soundEnabled, musicEnabled;
   /**
    * Entry n is 10 to the power n, for n from 0 to 4.
    */
   public static long decimalUnits[] = {1, 10, 100, 1000, 10000};
   /*camera, engine, scenes*/
   public DeviceInfo networkClient;
   public ly vboManager;
   public du engine;
   public eb mainScene;
   public ge tableScene;
   public dz camera;
   /*sprites and textures*/
   public PlayerSprite localPlayerSprite;
   /**
    * Raw lists, cast on each read. players holds PlayerSprite seats whose list index is their seat
    * number. playerInfos holds PlayerInfo in server order; handleTableState rebuilds it,
    * handleSeatJoin appends to it and handleSeatLeave removes from it.
    */
   public ArrayList players, playerInfos;
   public lq seatSprites[];
   public ix font;
   /**UI elements*/
   public TableHud tableUi;
   public BetDialog betDialog;
   public PlayerInfoDialog playerInfoDialog;
   public PlayerInfo localPlayerInfo;
   public lq backgroundTexture, bgTexture, bgXuTexture, betButton, focusTexture, settingButton;
   public lq chatButton, globalChatButton, rankButton, backButton, avatarSprite;
   public TextureAtlas playerSheet;
   /*state variables*/
   public TableInfo tableState;
   /**
    * Set by handleTableState and handleHostChanged. Seats compare their info id against it when
    * setHost is called.
    */
   public short hostId;

   /**
    * handleChat calls this instead of onChatReceived when the message equals a
    * GameHelper.emoticonNames entry, passing that entry's index.
    */
   public abstract void onAvatarChanged(final short playerId, int emoticon);

   public abstract void loadTextures();

   public abstract void setupScoreBoard();

   public abstract void setupGameUi();

   public abstract void setupEffects();

   public abstract void onLayoutUi();

   public abstract void onRoundReset();

   public abstract void onTableUpdate(Packet packet);

   /**
    * Called once in onCreate, before any scene exists. The result needs an even length, one x,y
    * pair per seat, because seatSlots is length / 2.
    */
   public abstract float[] getSeatPositions();

   public abstract void onSetupTable();

   public abstract void onSceneCreated();

   public abstract void onChatReceived(short userId, String chatMsg);

   public abstract void onPlayerInfoReceived(PlayerInfo playerInfo);

   public abstract void onRoundComplete();

   /**
    * Called in handleTableState after the table header is read but before playerInfos is cleared,
    * so playerInfos still holds the previous list here.
    */
   public abstract void onTableStateUpdated(TableInfo tableState);

   /**
    * Called from handleReadyChanged after the ready flag changes, and from handleSeatLeave before
    * the seat is cleared.
    */
   public abstract void onPlayerUpdated(PlayerSprite seat);

   public abstract void onHostChanged(final short newHostId);

   public abstract void onPlayerLeft(final short userId);

   public abstract void onGameStart();

   /**
    * onPause calls f after super.onPause.
    */
   @Override
   public abstract void f();

   public abstract void onBetChanged(long bet);

   /**
    * Called from onRestart after super.onRestart.
    */
   public abstract void onResumeGame();
   /**table messages*/
   public void sendTableRequest() {
      // a(mf) sends this right after installing TablePacketHandler on the session.
      networkClient.send(new Packet((short) 906));
   }

   public void sendHostAction( short action) {
      // Each send method builds a Packet with its own fixed short code, then writes its single
      // argument with the write method matching its type.
      Packet packet = new Packet((short) 920);
      packet.writeShort(action);
      networkClient.send(packet);
   }

   public void sendSeatChange( byte seatIndex) {
      Packet packet = new Packet((short) 954);
      packet.writeByte(seatIndex);
      networkClient.send(packet);
   }

   public void sendBetAmount( long betAmount) {
      Packet packet = new Packet((short) 924);
      packet.writeLong(betAmount);
      networkClient.send(packet);
   }

   public void sendReady( boolean ready) {
      Packet packet = new Packet((short) 929);
      packet.writeBoolean(ready);
      networkClient.send(packet);
   }

   @Override
   public du a(el options) {
      return new dy(options, gameTickRate);
   }

   @Override
   public el a() {
      // The real display size is read first so that gameWidth keeps the device's aspect ratio.
      DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
      screenWidth = displayMetrics.widthPixels;
      screenHeight = displayMetrics.heightPixels;
      // Integer math at a fixed height of 800: a 1920 by 1080 display gives 800 * 1920 / 1080 =
      // 1422, with the remainder dropped.
      gameWidth = 800 * screenWidth / screenHeight;
      camera = new dz(0, 0, gameWidth, 800);
      // From here on, screenWidth and screenHeight hold game units, not pixels.
      screenWidth = gameWidth;
      screenHeight = 800;
      el options = new el(true, eo.LANDSCAPE_FIXED, new et(), camera);
      options.d().b(true).a(true);
      options.a(er.SCREEN_ON);
      options.c().a(true);
      return options;
   }

   @Override
   public void onBackPressed() {
      // Hands the work to BackPressedTask on the UI thread.
      runOnUiThread(new BackPressedTask(this));
   }

   @Override
   public final void a(ge scene, mg callback) {
      // Calls the callback at once, with no other work.
      callback.a();
   }

   @Override
   protected void onCreate(final Bundle bundle) {
      super.onCreate(bundle);
      // Reads context, myInfo and session from BaseStudioActivity statics, so these must be set
      // before this activity is created.
      BaseStudioActivity.context = this;
      localPlayerInfo = BaseStudioActivity.myInfo;
      networkClient = BaseStudioActivity.session;
      moveSpeed = 7.0f;
      // The seat layout and the list capacities come from the subclass here, before createSeats
      // runs in a(mf).
      seatPositions = getSeatPositions();
      seatSlots = seatPositions.length / 2;
      players = new ArrayList<PlayerSprite>(seatSlots);
      playerInfos = new ArrayList<PlayerInfo>(seatSlots);
   }

   public void createSeats() {
      for (int i = 0; i < seatSlots; ++i) {
         // Seat i takes x from entry 2i and y from entry 2i + 1, so seat 2 uses entries 4 and 5.
         // seatSprites 0 to 6 and 9, focusTexture, font and vboManager must already be loaded by
         // a(me).
         PlayerSprite seat = new TableSeat(this, engine, seatPositions[(i * 2)], seatPositions[(i * 2) + 1], seatSprites[4], seatSprites[0], seatSprites[1], seatSprites[3], seatSprites[5], seatSprites[6], seatSprites[9], seatSprites[2], focusTexture, font, vboManager, (byte) (i));
         // The avatar's y comes from the seat's frame.i(), so TableSeat must have built frame by
         // this point.
         seat.avatar = new gn(0, seat.frame.i(), avatarSprite, vboManager);
         seat.d(seat.avatar);
         seat.avatar.a(false);
         tableScene.d(seat);
         tableScene.a(seat);
         // Appending in loop order keeps each seat's list index equal to the byte given to
         // TableSeat, which seatPlayer and handleTableState rely on.
         players.add(seat);
      }
   }

   @Override
   public final void a(me callback) {
      // vboManager and engine are stored first because the setup code below, and later setupHud
      // and createSeats, pass them on.
      vboManager = i();
      engine = a;
      engine.a(this);
      // The subclass loads its own textures before the shared player sheet and font.
      loadTextures();
      seatSprites = new lq[spriteCount];
      // Regions come from the sheet by index. Index 8 goes to avatarSprite rather than
      // seatSprites, and only 5, 6 and 7 pass a third argument other than 1.
      playerSheet = new TextureAtlas("anh_chung/player/");
      playerSheet.load(engine, this, "player.xml");
      seatSprites[0] = playerSheet.getRegion(0, 1, 1);
      seatSprites[1] = playerSheet.getRegion(1, 1, 1);
      seatSprites[2] = playerSheet.getRegion(2, 1, 1);
      seatSprites[3] = playerSheet.getRegion(3, 1, 1);
      seatSprites[5] = playerSheet.getRegion(5, 1, 12);
      seatSprites[6] = playerSheet.getRegion(6, 1, 12);
      seatSprites[9] = playerSheet.getRegion(9, 1, 1);
      seatSprites[4] = playerSheet.getRegion(4, 1, 1);
      seatSprites[10] = playerSheet.getRegion(10, 1, 1);
      seatSprites[11] = playerSheet.getRegion(11, 1, 1);
      seatSprites[7] = playerSheet.getRegion(7, 1, 5);
      avatarSprite = playerSheet.getRegion(8, 1, 1);
      backgroundTexture = SpriteUtils.loadTexture(this, "anh_chung/background.jpg", 300, 300, 1, 1);
      bgTexture = SpriteUtils.loadTexture(this, "anh_chung/bg.png", 1024, 640, 1, 1);
      bgXuTexture = SpriteUtils.loadTexture(this, "anh_chung/bgxu.png", 681, 19, 1, 1);
      focusTexture = SpriteUtils.loadTexture(this, "anh_chung/focus.png", 48, 48, 1, 1);
      font = iu.a(k(), j(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 22.0f, mq.a.hashCode());
      font.d();
      // The subclass hooks run in this order, and callback.a() is reached only after all four
      // return.
      setupGameUi();
      setupScoreBoard();
      setupEffects();
      onLayoutUi();
      callback.a();
   }

   @Override
   public final void a(mf callback) {
      // mainScene goes to camera.a, while tableScene is built separately and goes to engine.a only
      // after all its content is added.
      mainScene = new eb();
      camera.a(mainScene);
      tableScene = new ge();
      tableScene.T();
      tableScene.e(true);
      // Uses the game units set in a(el): with gameWidth 1422 it receives 711, 400, 1422 and 800.
      fw background = new fw(screenWidth / 2, screenHeight / 2, screenWidth, screenHeight, vboManager);
      background.a(mq.c);
      tableScene.d(background);
      // onSetupTable and setupHud run before createSeats and onSceneCreated after it, so only
      // onSceneCreated sees the seats in players.
      onSetupTable();
      setupHud();
      createSeats();
      onSceneCreated();
      engine.a(tableScene);
      callback.a(engine.d());
      // The handler, the table request and sceneReady come last, once the seats exist in players,
      // which handleTableState iterates.
      networkClient.packetHandler = new TablePacketHandler(this);
      sendTableRequest();
      networkClient.sceneReady = true;
   }

   public PlayerSprite findPlayer( short userId) {
      // Linear scan in seat order. Returns the first seat whose info.id equals userId, or null if
      // none does.
      for (int i = 0; i < players.size(); i++) {
         if (((PlayerSprite) players.get(i)).info.id == userId) {
            return (PlayerSprite) players.get(i);
         }
      }
      return null;
   }

   @Override
   protected void onPause() {
      super.onPause();
      f();
   }

   @Override
   protected void onRestart() {
      super.onRestart();
      onResumeGame();
   }

   public void seatPlayer(final short userId, final byte seatIndex) {
      // Any seat already showing this user is cleared first, so the user is moved rather than
      // shown twice.
      PlayerSprite oldSeat = findPlayer(userId);
      if (oldSeat != null && oldSeat.info.id == userId) {
         oldSeat.clearSeat();
      }
      // If userId is not in playerInfos, the loop ends and only the old seat has been cleared.
      for (int i = 0; i < playerInfos.size(); i++) {
         PlayerInfo playerInfo = (PlayerInfo) playerInfos.get(i);
         if (playerInfo.id == userId) {
            // seatIndex must be below players.size(). infoIndex records where the info sits in
            // playerInfos.
            PlayerSprite seat = ((PlayerSprite) players.get(seatIndex));
            if (seat != null) {
               seat.setHost(hostId == playerInfo.id);
               seat.setPlayerInfo(playerInfo);
               seat.infoIndex = i;
               if (userId == localPlayerInfo.id) {
                  localPlayerSprite = seat;
               }
            }
            break;
         }
      }
   }

   public void handleTableState(final Packet packet) {
      tableState = new TableInfo();
      // Read strictly in wire order: header, one record per player, host id, seat list, then round
      // index and time.
      tableState.tableId = packet.readShort();
      tableState.tableName = packet.readString();
      tableState.description = packet.readString();
      tableState.bet = packet.readLong();
      tableState.maxPlayers = packet.readShort();
      tableState.playerCount = packet.readShort();
      onTableStateUpdated(tableState);
      playerInfos.clear();
      // playerCount from the header sets how many player records follow.
      for (int i = 0; i < tableState.playerCount; i++) {
         PlayerInfo info = new PlayerInfo();
         info.id = packet.readShort();
         info.ready = packet.readBoolean();
         info.online = packet.readBoolean();
         info.accountId = packet.readInt();
         info.name = packet.readString();
         info.money = packet.readLong();
         info.chips = packet.readLong();
         info.level = packet.readShort();
         info.experience = packet.readLong();
         info.avatarId = packet.readShort();
         playerInfos.add(info);
         info.refresh();
         // Item records are read and dropped only to move the read position past them.
         int itemCount = packet.readInt();
         for (int index = 0; index < itemCount; index++) {
            new PlayerItemInfo().read(packet);
         }
      }
      hostId = packet.readShort();
      short seatCount = packet.readShort();
      // Every seat is cleared and renumbered, and the first playerInfos.size() seats get alpha 1.
      // localSeat and localPlayerSprite are set from the playerInfos index, and seatPlayer may
      // reassign localPlayerSprite from the seat list below.
      for (int i = 0; i < players.size(); i++) {
         PlayerSprite seat = (PlayerSprite) players.get(i);
         seat.clearSeat();
         seat.seatIndex = (short) i;
         if (i < playerInfos.size()) {
            SpriteUtils.setAlpha(seat, 1.0f);
            if (((PlayerInfo) playerInfos.get(i)).id == localPlayerInfo.id) {
               localSeat = i;
               localPlayerSprite = seat;
            }
         }
         seat.setHost(hostId == seat.info.id);
         seat.refreshState();
      }
      // each entry holds the user sitting at that seat, or a negative id for an empty seat
      for (int i = 0; i < seatCount; i++) {
         // Example: for a seat list of 5, -1, 7, users 5 and 7 go to seats 0 and 2, and seat 1
         // stays as cleared above.
         short userId = packet.readShort();
         if (userId >= 0) {
            seatPlayer(userId, (byte) i);
         }
      }
      roundIndex = packet.readInt();
      roundTime = packet.readInt();
   }

   public void handleHostChanged(final Packet packet) {
      // Stored before the hook, so onHostChanged and any later setHost check see the new id.
      hostId = packet.readShort();
      onHostChanged(hostId);
   }

   public void handleHostResult(final Packet packet) {
      if (packet.readBoolean()) {
         showToast(getResources().getString(richard.gamestudio.bigxuonline.R.string.you_are_host));
      } else {
         showToast(getResources().getString(richard.gamestudio.bigxuonline.R.string.you_are_no_host));
      }
   }

   public void handleAck(final Packet packet) {
      // The flag is read only to consume it.
      packet.readBoolean();
   }

   public void handleGameStart(final Packet packet) {
      // The short is read and dropped before onGameStart runs.
      packet.readShort();
      onGameStart();
   }

   public void handlePasswordResult(final Packet packet) {
      if (packet.readBoolean()) {
         showToast(getResources().getString(richard.gamestudio.bigxuonline.R.string.table_password_changed));
      } else {
         showToast(getResources().getString(richard.gamestudio.bigxuonline.R.string.you_are_no_host));
      }
   }

   public void handleTableRenamed(final Packet packet) {
      showToast(new StringBuilder(String.valueOf(getResources()
            .getString(richard.gamestudio.bigxuonline.R.string.new_table_name))).append(" ").append(packet.readString())
            .toString());
   }

   public void handleBetChanged(final Packet packet) {
      // The amount is read only when the flag is true; a false flag leaves it unread.
      if (packet.readBoolean()) {
         onBetChanged(packet.readLong());
      }
   }

   public void handleSystemMessage(final Packet packet) {
      // Both fields are read and dropped.
      packet.readShort();
      packet.readString();
   }

   public void handleChat(final Packet packet) {
      short userId = packet.readShort();
      String chatMsg = packet.readString();
      // predefined quick chats are passed on by their index
      for (int i = 0; i < GameHelper.emoticonNames.length; i++) {
         // Matching ignores case, and a match returns early, so neither onChatReceived nor the
         // engine.b call runs for it.
         if (chatMsg.equalsIgnoreCase(GameHelper.emoticonNames[i])) {
            onAvatarChanged(userId, i);
            return;
         }
      }
      onChatReceived(userId, chatMsg);
      if (vibrateEnabled) {
         engine.b(500L);
      }
   }

   public void handleReadyChanged(final Packet packet) {
      short userId = packet.readShort();
      boolean ready = packet.readBoolean();
      // A user with no seat is ignored, after both fields have been read.
      PlayerSprite seat = findPlayer(userId);
      if (seat != null) {
         seat.info.ready = ready;
         onPlayerUpdated(seat);
      }
   }

   public void handleIgnoredMessage(final Packet packet) {
   }

   public void handleBetResult(final Packet packet) {
      // Wire order: user id, account id, message, amount, a dropped long, balance, a dropped long,
      // a dropped short. All are read before any check, so the packet is always fully consumed.
      short userId = packet.readShort();
      int accountId = packet.readInt();
      String message = packet.readString();
      long winAmount = packet.readLong();
      packet.readLong();
      long money = packet.readLong();
      packet.readLong();
      packet.readShort();
      PlayerSprite seat = findPlayer(userId);
      // The account id must match too, so a result is dropped when the seat holds another account.
      // Winnings grow only when betAmount is nonzero: with betAmount 0, winnings stay as they are
      // while the balance and message still apply.
      if (seat != null && seat.info != null && seat.info.accountId == accountId) {
         if (seat.betAmount != 0) {
            seat.winnings += winAmount;
         }
         seat.setBalance(money);
         showLongToast(message);
      }
   }

   public void handleRoundComplete(final Packet packet) {
      onRoundComplete();
   }

   public void loadVibrateSetting() {
      // Stored under "isRung". vibrateEnabled gates the extra engine call in handleChat.
      vibrateEnabled = Prefs.getBoolean(this, "isRung");
   }

   public void setupHud() {
      // The six 64 by 64 button textures load here, after mainScene and seatSprites exist, because
      // the SonTableHud constructor below takes them.
      chatButton = SpriteUtils.loadTexture(this, "anh_chung/btn_chat.png", 64, 64, 1, 1);
      globalChatButton = SpriteUtils.loadTexture(this, "anh_chung/btn_chatGlobal.png", 64, 64, 1, 1);
      settingButton = SpriteUtils.loadTexture(this, "anh_chung/btn_setting.png", 64, 64, 1, 1);
      backButton = SpriteUtils.loadTexture(this, "anh_chung/btn_back.png", 64, 64, 1, 1);
      rankButton = SpriteUtils.loadTexture(this, "anh_chung/btn_rank.png", 64, 64, 1, 1);
      betButton = SpriteUtils.loadTexture(this, "anh_chung/btn_datcuoc.png", 64, 64, 1, 1);
      tableUi = new SonTableHud(this, mainScene, gameWidth, 800.0f, seatSprites[0], rankButton, chatButton, globalChatButton, settingButton, backButton, betButton, vboManager);
      // the overlay takes the panel's place and the panel is parked off-screen
      tableUi.overlay.b(tableUi.panel.h(), tableUi.panel.i());
      tableUi.overlay.i(1.0f, 0.0f);
      tableUi.panel.b(5000.0f, 5000.0f);
      tableUi.listener = new HudMenuListener(this);
   }

   public void showPlayerDialog(Context context, PlayerInfo playerInfo) {
      // Opens the dialog through ShowPlayerInfoTask on the UI thread.
      runOnUiThread(new ShowPlayerInfoTask(this, context, playerInfo));
   }

   public void showPlayerDialogFor(final Context context, final PlayerSprite seat) {
      showPlayerDialog(context, seat.info);
   }

   public void handleSeatJoin(final Packet packet) {
      // Unlike handleTableState, a joining record has no ready or online flags, so the two field
      // orders differ.
      PlayerInfo info = new PlayerInfo();
      info.id = packet.readShort();
      info.accountId = packet.readInt();
      info.name = packet.readString();
      info.money = packet.readLong();
      info.chips = packet.readLong();
      info.level = packet.readShort();
      info.experience = packet.readLong();
      info.avatarId = packet.readShort();
      playerInfos.add(info);
      onPlayerInfoReceived(info);
      // The item count is read here but the items only after the seat scan. The scan reads
      // nothing, so the order stays intact.
      int itemCount = packet.readInt();
      PlayerSprite seat;
      for (int i = 0; i < players.size(); i++) {
         seat = (PlayerSprite) players.get(i);
         // Only the first seat with a negative info id is cleared and given alpha 1; the new
         // player is not assigned to it here.
         if (seat.info.id < 0) {
            seat.clearSeat();
            SpriteUtils.setAlpha(seat, 1.0f);
            break;
         }
      }
      for (int index = 0; index < itemCount; index++) {
         new PlayerItemInfo().read(packet);
      }
   }

   public void handleSeatLeave(final Packet packet) {
      short userId = packet.readShort();
      // If a seat shows the user, this resets ready, calls onPlayerUpdated then onPlayerLeft,
      // clears the seat and removes the record. If no seat shows the user, the record stays.
      for (int i = 0; i < playerInfos.size(); i++) {
         PlayerInfo playerInfo = (PlayerInfo) playerInfos.get(i);
         if (playerInfo.id == userId) {
            PlayerSprite seat = findPlayer(userId);
            if (seat != null) {
               playerInfo.ready = false;
               onPlayerUpdated(seat);
               onPlayerLeft(userId);
               seat.clearSeat();
               playerInfos.remove(i);
            }
            break;
         }
      }
   }

   public void showToast(final String text) {
      BaseStudioActivity.showShortToast(text);
   }

   public void showLongToast(final String text) {
      BaseStudioActivity.showLongToast(text);
   }
}

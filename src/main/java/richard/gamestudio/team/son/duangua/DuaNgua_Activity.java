/*
 * Runs a horse-race betting table: it loads a tiled track with six horses and a bet panel of
 * fifteen cells, one per pair of horses, and stays in step with the server through numbered
 * packets. Bets go out as command 902 with one long per cell. Command 903 refreshes money and chip
 * level, 917 animates another seat's new chips, and 968 ends a round by settling money, reordering
 * the horse rankings around the winning pair and timing the race. loadResources has to run before
 * createBetArea, because the track, panels and cells fill the arrays and textures it creates. The
 * shared Timer then carries the bet timeouts and race tasks.
 */
package richard.gamestudio.team.son.duangua;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Utils;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.Prefs;
import richard.gamestudio.team.son.SpriteUtils;
import richard.gamestudio.team.son.PlayerSprite;
import richard.gamestudio.team.son.TableInfo;
import richard.gamestudio.team.son.TextLabel;
import richard.gamestudio.team.son.bacayga.TestBaseActivity;

import unnamed.SoundStream;
import unnamed.StreamLoader;
import unnamed.SoundClip;
import unnamed.SoundLoader;
import unnamed.MapConfig;
import unnamed.DelayedAction;
import unnamed.MoveParams;
import unnamed.MoveAction;
import unnamed.FinishZone;
import unnamed.ChipSprite;
import unnamed.ImageSprite;
import unnamed.TextSprite;
import unnamed.ResourceLoader;
import unnamed.MapObject;
import unnamed.MapLayer;
import unnamed.TiledMap;
import unnamed.MapException;
import unnamed.TextureMode;
import unnamed.ImageFrame;
import unnamed.MapCallback;
import unnamed.TextAlign;
import unnamed.TextColor;
import unnamed.EaseCurve;
import unnamed.PlayerInfo;

public class DuaNgua_Activity extends TestBaseActivity
{
  /**
   * Shared x coordinate of the finish line. Each object in the map's Finish layer overwrites it,
   * so the last one read wins.
   */
  public static float finishLine;
  /**
   * Speed given to every horse when a round result arrives; loadResources sets it to 100.
   */
  public static float horseSpeed;
  /**
   * Horse objects in lane order 0 to 5, created by initTrack.
   */
  public ArrayList horses;
  /**
   * Flat list holding two entries per round: the winning cell index, then that cell's odds. It is
   * trimmed to at most 20 entries, which is ten rounds.
   */
  public ArrayList history;
  int startFrame;
  public TiledMap trackMap;
  boolean musicOn;
  boolean soundOn;
  boolean betsOpen;
  TextSprite rankLabel;
  SoundClip waitSound;
  SoundClip winSound;
  private SoundClip startSound;
  private SoundClip gunSound;
  private SoundClip coinSound;
  private SoundStream runSound;
  SoundStream footSound;
  ProgressWheel progressWheel;
  int lastProgress;
  /**
   * Time left in the betting window in milliseconds; each whole second is 6 degrees of the
   * progress wheel.
   */
  int remainingTime;
  /**
   * Index into chipValues of the chip the player has chosen.
   */
  int selectedLevel;
  private ImageFrame[] horseSprites;
  private Horse firstHorse;
  /**
   * Y value of each object in the Rank layer plus 32, in object order; at most six fit.
   */
  private float[] rankPositions;
  /**
   * One value per horse from the round result, reordered by assignRanks.
   */
  private short[] rankings;
  RelativeLayout rootLayout;
  ImageView loadingImage;
  ArrayList cellList;
  private TextLabel bankLabel;
  private TextLabel idLabel;
  private ImageFrame bangSprite;
  private ImageFrame cellSprite;
  private ImageFrame moveBackground;
  private ImageFrame moveSprite;
  Table table;
  ImageSprite betPanel;
  private ImageSprite moveIcon;
  /**
   * The local player's bet per cell, fifteen in all, sent in cell order by sendBets and zeroed at
   * each new round.
   */
  long[] betAmounts;
  short[] cellOdds;
  /**
   * Cell index of the last winning pair, 0 to 14, used by getPairValues.
   */
  byte lastWinner;
  private Timer timer;
  private DelayedAction ticker;
  TextSprite timerLabel;
  /**
   * Chip flight speed in pixels per second: a 600 px flight takes 600 / 1200 = 0.5 s.
   */
  private final float CHIP_SPEED = 1200.0F;
  int winnersToPick = 2;
  private final float MESSAGE_DURATION = 5.0F;

  private void scheduleUiUpdate()
  {
    // Posts UiUpdateTask to the Android UI thread; createBetArea calls this last, after the scene
    // is built.
    runOnUiThread(new UiUpdateTask(this));
  }

  private void initTrack()
  {
    // The map has to load, since a null from loadTiledMap would reach getWidth on the next line.
    this.trackMap = loadTiledMap("nguyen/duangua/gfx/mapnguyen.tmx", this, this.engine, getGameContext());
    this.camera.setBounds(0.0F, 0.0F, this.trackMap.getWidth(), this.trackMap.getHeight());
    this.scene.attachChild(this.trackMap);

    for (int i = 0; i < 6; i++)
    {
      this.horseSprites[i] = SpriteUtils.loadTexture(this, "nguyen/duangua/gfx/horse" + (i + 1) + ".png", 972, 330, 3, 6);

      // Horse i starts at y = sprite height × (i + 1), so the six are stacked; the Ngua layer
      // below then sets each lane.
      Horse horse = new HorseSprite(this, i, this.horseSprites[i].getWidth(), this.horseSprites[i].getHeight() * (i + 1), this.font, this.horseSprites[i], getGameContext(), i);

      horse.setScale(1.5F);
      this.horses.add(horse);
      this.scene.attachChild(horse);
    }

    this.firstHorse = ((Horse)this.horses.get(0));

    for (MapLayer layer : this.trackMap.getObjectGroups()) {
      // k restarts for each object layer and counts objects only within Ngua or Rank, so the n-th
      // object of those layers goes to horse n or rank slot n.
      int k = 0;
      for (MapObject object : layer.getObjects()) {
        if (layer.getName().equals("Finish")) {
          finishLine = object.getX();
          FinishZone zone = new FinishZone(object.getX(), object.getY(), 10.0F, 10.0F, getGameContext());
          zone.setZIndex(1000);
          this.scene.sortChildren();
          this.scene.attachChild(zone);
        }

        if (layer.getName().equals("Ngua")) {
          ((Horse)this.horses.get(k)).setLaneY(cameraHeight - object.getY() + object.getHeight() / 2);
          k++;
        }
        if (layer.getName().equals("Rank")) {
          // A seventh Rank object would throw, since rankPositions holds six.
          this.rankPositions[k] = (object.getY() + 32);
          k++;
        }
      }
    }
  }

  private void initPanels()
  {
    // Centres the panel horizontally, 60 px above the point where half the board texture's height
    // meets the camera height.
    this.betPanel = new BetPanel(this, cameraWidth / 2, 60.0F + (cameraHeight - this.bangSprite.getHeight() / 2.0F), this.bangSprite, getGameContext());

    // Puts the inner panel at the bet panel's right edge, less half of its own background width,
    // and registers it for touches.
    ImageSprite panel = new InnerPanel(this, this.betPanel.getWidth() - this.moveBackground.getWidth() / 2.0F, 69.0F, this.moveBackground, getGameContext());
    this.stage.registerTouchArea(panel);
    this.betPanel.attachChild(panel);
    this.moveIcon = new ImageSprite(100.0F, 63.0F, this.moveSprite, getGameContext());
    panel.attachChild(this.moveIcon);

    // Rank text is anchored by its top edge and centred, drawn inside the bet panel.
    this.rankLabel = new TextSprite(703.0F, 555.0F, this.font, "", 100, this.vbom);
    this.rankLabel.setAnchorY(1.0F);
    this.rankLabel.setScale(1.5F);
    this.rankLabel.setColor(TextColor.PRIMARY);
    this.rankLabel.setHorizontalAlign(TextAlign.CENTER);

    this.betPanel.attachChild(this.rankLabel);
  }

  private void initCells()
  {
    // Builds a triangle of cells: row i holds 5 − i cells, so 5+4+3+2+1 = 15. The indices run 0–4,
    // 5–8, 9–11, 12–13 and 14, which matches the pairs in getPairValues. For example, cell 14 (i =
    // 4, j = 0) sits at (155, 145).
    for (int i = 0; i < 5; i++)
      for (int j = 0; j < 5 - i; j++)
      {
        // cellList.size() is read before the add, so each cell's index equals its place in
        // cellList.
        Cell cell = new CellSprite(this, this.cellList.size(), 155 + j * 80, 545 - i * 100, this.font, 100, this.cellSprite, getGameContext());

        // These limits hold only until server state arrives, which sets both to 0.
        cell.setMinBet(100L);
        cell.setMaxBet(10000L);
        this.betPanel.attachChild(cell);
        this.cellList.add(cell);
        this.stage.registerTouchArea(cell);
      }
  }

  final void sendBets()
  {
    // Writes the fifteen longs in cell order, so the server reads cell i as the i-th long;
    // betString only feeds the log.
    Packet packet = new Packet((short) 902);

    String betString = "";
    for (int i = 0; i < this.betAmounts.length; i++)
    {
      packet.writeLong(this.betAmounts[i]);
      betString = betString + this.betAmounts[i] + ", ";
    }

    Log.e("Bet: ", betString);
    this.connection.send(packet);
  }

  // Gives the two horses of the winning pair the lowest values and hands out the rest in order.
  private void assignRanks()
  {
    int k = 0;
    // Pair values are horse numbers 1–6, so subtracting 1 gives the horse index. For cell 4
    // (horses 1 and 2), first = 0 and second = 1.
    short first = (short)(getPairValues(this.lastWinner)[0] - 1);

    short second = (short)(getPairValues(this.lastWinner)[1] - 1);

    // Example: rankings [30,10,50,20,60,40] sort to [10,20,30,40,50,60]. Horses 0 and 1 get 10 and
    // 20, and horses 2–5 get 30, 40, 50 and 60 in index order.
    short[] sorted = this.rankings.clone();
    Arrays.sort(sorted);

    this.rankings[first] = sorted[0];
    this.rankings[second] = sorted[1];
    k = 2;

    for (int i = 0; i < sorted.length; i++) {
      if ((i != first) && (i != second)) {
        this.rankings[i] = sorted[k];
        k++;
      }
    }
  }

  // Maps a bet cell index to the pair of horse numbers (1-6) it stands for.
  public static byte[] getPairValues(byte cellIndex)
  {
    // An index outside 0–14 matches no case and returns {0, 0}.
    byte[] pair = new byte[2];
    switch (cellIndex) {
    case 0:
      pair[0] = 1; pair[1] = 6;
      break;
    case 1:
      pair[0] = 1; pair[1] = 5;
      break;
    case 2:
      pair[0] = 1; pair[1] = 4;
      break;
    case 3:
      pair[0] = 1; pair[1] = 3;
      break;
    case 4:
      pair[0] = 1; pair[1] = 2;
      break;
    case 5:
      pair[0] = 2; pair[1] = 6;
      break;
    case 6:
      pair[0] = 2; pair[1] = 5;
      break;
    case 7:
      pair[0] = 2; pair[1] = 4;
      break;
    case 8:
      pair[0] = 2; pair[1] = 3;
      break;
    case 9:
      pair[0] = 3; pair[1] = 6;
      break;
    case 10:
      pair[0] = 3; pair[1] = 5;
      break;
    case 11:
      pair[0] = 3; pair[1] = 4;
      break;
    case 12:
      pair[0] = 4; pair[1] = 6;
      break;
    case 13:
      pair[0] = 4; pair[1] = 5;
      break;
    case 14:
      pair[0] = 5; pair[1] = 6;
    }

    return pair;
  }

  private void setBetsOpen(boolean enabled)
  {
    // The flag is stored even with no local player; only the button colours depend on one.
    this.betsOpen = enabled;
    if (this.myPlayer != null) {
      if (!enabled) {
        for (int i = 0; i < this.table.chipButtons.length; i++)
          this.table.chipButtons[i].setColor(0.5F, 0.5F, 0.5F);
      }
      else
        for (int i = 0; i < this.table.chipButtons.length; i++)
          if (myPlayer.info.money >= chipValues[i])
            this.table.chipButtons[i].setColor(TextColor.PRIMARY);
          else
            this.table.chipButtons[i].setColor(0.5F, 0.5F, 0.5F);
    }
  }

  @Override
  public void loadSettings()
  {
    // Reads both preferences again on every call, so onResumeGame applies changes and restores
    // volume after muteSounds.
    this.musicOn = Prefs.getBoolean(this, "isMusic");
    this.soundOn = Prefs.getBoolean(this, "isSound");

    enableVibration();
    // Sound and music volume follow their own preferences.
    this.engine.getSoundManager().setMasterVolume(this.soundOn ? 1 : 0);
    this.engine.getMusicManager().setMasterVolume(!this.musicOn ? 0 : 1);
  }

  @Override
  public void exitToLobby()
  {
    // Cancelling drops any pending bet timeout and race tasks. loadResources is the only place
    // that makes a new Timer.
    this.timer.cancel();
    this.timer = null;
    // Chat history lives in GameHelper and is shared, so leaving clears it for the next table.
    GameHelper.chatLog.clear();
    runOnUiThread(new UiRefresh(this));
  }

  /**
   * Counts entries strictly below values[picked], which is its 0-based rank. For [30,10,50] with
   * picked 0 the result is 1; equal values don't count.
   */
  public int countLess(short[] values, int picked) {
    int count = 0;
    for (int i = 0; i < values.length; i++) {
      if (values[i] < values[picked]) {
        count++;
      }
    }
    return count;
  }

  public TiledMap loadTiledMap(String mapFile, Activity gameActivity, MapConfig engine, MapCallback callback)
  {
    // The callback given here goes to the resource loader for the map's load events.
    ResourceLoader resourceManager = new ResourceLoader(gameActivity.getAssets(), engine.getTextureManager(), TextureMode.DEFAULT, callback);

    TiledMap result = null;
    try
    {
      result = resourceManager.loadFromAsset(mapFile);

      result.setPosition(0.0F, 0.0F);
    }
    catch (MapException e)
    {
      // On a parse failure the error is logged and null is returned instead of a map.
      result = null;
      Log.e("Error in class: ResourceManager", e.toString());
    }
    return result;
  }

  @Override
  public void onBetChanged(long amount)
  {
  }

  @Override
  public void onPlayerJoined(PlayerInfo info)
  {
  }

  @Override
  public void onServerState(Packet packet)
  {
    super.onServerState(packet);

    // Fifteen odds come first, one per cell, and each cell's bet limits are set to 0.
    for (int i = 0; i < 15; i++) {
      this.cellOdds[i] = packet.readShort();
      ((Cell)this.cellList.get(i)).setOdds(this.cellOdds[i]);
      ((Cell)this.cellList.get(i)).setMinBet(0L);
      ((Cell)this.cellList.get(i)).setMaxBet(0L);
    }

    // Fifteen byte/short pairs follow, which are read only to move past them.
    for (int i = 0; i < 15; i++) {
      packet.readByte();
      packet.readShort();
    }

    byte userCount = packet.readByte();
    for (int i = 0; i < userCount; i++) {
      PlayerSprite seat = getPlayer(packet.readShort());

      // All fifteen longs are read even for an unknown seat, which keeps the stream aligned for
      // the next user.
      for (int j = 0; j < 15; j++) {
        long amount = packet.readLong();
        ((Cell)this.cellList.get(j)).addBet(amount);
        // The seat's totals so far, from which its next bets (917) are counted; the money sent is
        // from before the round's bets.
        if (seat != null) {
          seat.addBet(amount, j);
          seat.setBalance(seat.info.money - amount);
        }
      }
    }

    // timeLeft comes from the base class's handling of the same packet in super.onServerState.
    this.remainingTime = timeLeft;
    // The window the player joins ends as the next ones do, and the chip levels follow his money.
    this.timer.schedule(new BetTimeout(this), timeLeft);
    this.table.setMoney(this.myPlayer.info.money);
    // Example: 24 500 ms left → 24 500 / 1000 = 24 (integer division) → 24 × 6 = 144 → progress
    // 216 of 360.
    this.progressWheel.setProgress(360 - this.remainingTime / 1000 * 6);
  }

  public void showBetChip(PlayerSprite seat, int cellIndex, long amount) {
    int level = getChipIndex(amount);
    // Only chip levels 0–4 have a chip image. Any other amount is logged and dropped with no chip,
    // sound or balance change.
    if (level < 0 || level > 4) {
      Log.e("Lỗi đặt cược", "Lỗi: " + amount + " -> " + level);
    }
    else
    {
      // The chip starts far off-screen at x = −1000 until the flight modifier moves it.
      ChipSprite phinh = new ChipSprite(-1000.0F, 0.0F, this.textureRegions[7], getGameContext());

      // Moves the cell's position inside the panel into stage coordinates by offsetting it from
      // the panel's position less half its size.
      float targetX = this.betPanel.getX() - this.betPanel.getWidth() / 2.0F + ((Cell)this.cellList.get(cellIndex)).getX();

      float targetY = this.betPanel.getY() - this.betPanel.getHeight() / 2.0F + ((Cell)this.cellList.get(cellIndex)).getY();

      float distance = SpriteUtils.distance(seat.getX(), seat.getY(), targetX, targetY);
      ChipDropTask flight = new ChipDropTask(this, distance / CHIP_SPEED, seat.getX(), seat.getY(), targetX, targetY, EaseCurve.getInstance(), cellIndex, amount, seat);

      // The seat's balance drops when the chip is launched, before it lands.
      seat.setBalance(seat.info.money - amount);

      phinh.setCurrentTileIndex(getChipIndex(amount));
      Log.e("phinh size: ", phinh.getWidth() + " , " + phinh.getHeight());
      phinh.setScale(0.8F);
      Log.e("phinh size: ", phinh.getWidth() + " , " + phinh.getHeight());
      phinh.registerEntityModifier(flight);
      this.stage.attachChild(phinh);
      Log.e("phinh size: ", phinh.getWidth() + " , " + phinh.getHeight());

      if ((this.coinSound != null) && (this.coinSound.isLoaded()))
        this.coinSound.play();
    }
  }

  @Override
  public void updateBetInfo(TableInfo tableInfo)
  {
    // Each call creates and attaches a new pair of labels; their placeholder text is replaced just
    // below.
    this.idLabel = new TextLabel(200.0F, cameraHeight - 32, this.font, "Bàn chơi: 10", 20, this.vbom);
    this.bankLabel = new TextLabel(cameraWidth - 200, cameraHeight - 32, this.font, "Bàn chơi: 10", 20, this.vbom);

    this.idLabel.setAnchorX(0.0F);
    this.bankLabel.setAnchorX(1.0F);

    this.stage.attachChild(this.idLabel);
    this.stage.attachChild(this.bankLabel);

    this.bankLabel.setText(getString(richard.gamestudio.bigxuonline.R.string.table_betbet) + Utils.formatMoney(tableInfo.bet));
    this.idLabel.setText(getString(richard.gamestudio.bigxuonline.R.string.table_id) + (tableInfo.tableId + 1));

    // Chip value i is the table bet scaled by Utils.levelFactor(i), so all levels follow the
    // table's stake.
    for (int i = 0; i < this.chipValues.length; i++) {
      this.chipValues[i] = (Utils.levelFactor(i) * tableInfo.bet);
    }

    this.table.setBetLevels(this.chipValues);
  }

  @Override
  public void updateTurnMarkers(short seatId)
  {
    for (int i = 0; i < this.players.size(); i++) {
      PlayerSprite seat = (PlayerSprite)this.players.get(i);
      // Exactly the seat whose id matches is highlighted, and all others are cleared.
      seat.setHighlighted(seatId == seat.info.id);
    }
  }

  @Override
  public void onAvatarChanged(short seatId, int avatarIndex)
  {
    PlayerSprite seat = getPlayer(seatId);

    // The avatar index picks an id in GameHelper.avatarIds, and that id picks the image path.
    seat.setAvatar(SpriteUtils.createEffect(this, GameHelper.avatarPaths.get(GameHelper.avatarIds[avatarIndex]), getAvatarOptions()));
  }

  @Override
  public void onChatMessage(short seatId, String message)
  {
    PlayerSprite seat = getPlayer(seatId);
    if (seat == null) {
      return;
    }

    // The bubble stays for MESSAGE_DURATION seconds, and the line is also added to the shared chat
    // log.
    seat.showMessage(message, MESSAGE_DURATION);

    GameHelper.chatLog.add(seat.info.name + " : " + message);
  }

  public void scheduleRace(short[] rankings) {
    if (this.gunSound != null) {
      this.gunSound.play();
    }
    if (this.runSound != null) {
      this.runSound.play();
    }
    // Both tasks share the one Timer, so they run on its thread: the result task after 1.25 s,
    // well before the start task at 21 s.
    this.timer.schedule(new RaceStartTask(this), 21000L);

    this.timer.schedule(new RaceResultTask(this, rankings), 1250L);
  }

  @Override
  public void onPlayerUpdated(PlayerInfo info)
  {
  }

  @Override
  public void onServerPacket(Packet packet)
  {
    int affordableLevel = 0;
    switch (packet.getCommand()) {
    case 903:
      // The leading int is read and not used.
      packet.readInt();

      // Only levels up to the current selectedLevel are scanned, so the selection can only stay or
      // drop to the highest affordable level. If none is affordable, it drops to 0.
      for (int i = 0; i <= this.selectedLevel; i++) {
        // Example: chip values [100, 500, 1000], level 2 and 600 money. Levels 0 and 1 pass and
        // 1000 fails, so the level becomes 1.
        if (this.myPlayer.info.money >= chipValues[i]) {
          affordableLevel = i;
        }
      }
      this.selectedLevel = affordableLevel;
      this.table.setMoney(this.myPlayer.info.money);
      this.table.selectLevel(this.selectedLevel);
      break;
    case 917:
      // With an unknown seat the fifteen totals are not read and the rest of the packet is left
      // unread.
      PlayerSprite seat = getPlayer(packet.readShort());

      if (seat != null) {
        String betString = "";
        for (int i = 0; i < 15; i++) {
          long betTotal = packet.readLong();
          betString = betString + betTotal + " , ";
          if (betTotal > 0L) {
            // The seat keeps the last total seen per cell. Only the positive difference is
            // animated, so a repeated total adds no chip.
            long deltaAmount = seat.applyBetTotal(betTotal, i);
            if (deltaAmount > 0L) {
              seat.addBet(deltaAmount, i);
              showBetChip(seat, i, deltaAmount);
            }
          }
        }

        Log.e("BET", "BET: " + betString);
      }

      break;
    case 968:
      // A new round clears the seats' seen totals and local bets, then starts a 24 s betting window.
      for (int j = 0; j < this.players.size(); j++) {
        ((PlayerSprite)this.players.get(j)).onGameEnd();
      }
      Arrays.fill(this.betAmounts, 0L);
      // The 24 000 ms timeout matches the 24 s set by setBetPhaseSeconds in createBetArea.
      this.timer.schedule(new BetTimeout(this), 24000L);
      this.remainingTime = betPhaseTime;
      this.progressWheel.setProgress(0);

      // Slides the bet panel aside while the race runs.
      moveTable(false);
      this.lastWinner = packet.readByte();
      // Two entries are removed at 20 before two are added, so the list never passes 20 entries.
      if (this.history.size() >= 20) {
        this.history.remove(0);
        this.history.remove(0);
      }
      this.history.add(Byte.valueOf(this.lastWinner));
      // This stores the odds the cell still holds. The odds read later in this packet go only into
      // cellOdds.
      this.history.add(Byte.valueOf((byte)((Cell)this.cellList.get(this.lastWinner)).odds));

      for (int k = 0; k < 6; k++) {
        this.rankings[k] = packet.readShort();
      }
      assignRanks();

      // The order of reads must match the packet layout: two skipped longs, players, 15 odds,
      // then 15 skipped byte/short pairs.
      packet.readLong();
      packet.readLong();

      int playerCount = packet.readByte();
      for (int j = 0; j < playerCount; j++) {
        short playerId = packet.readShort();

        long betMoney = packet.readLong();
        long winMoney = packet.readLong();
        long totalMoney = packet.readLong();

        PlayerSprite player = getPlayer(playerId);
        if (player != null) {
          // A loss is reported as a negative amount. Adding back the stake gives, for a 500 bet
          // and −500, a winnings figure of 0.
          if (winMoney < 0L) {
            winMoney += betMoney;
          }
          player.winnings = winMoney;
          player.balance = totalMoney;
        }
      }

      for (int i = 0; i < 15; i++) {
        this.cellOdds[i] = packet.readShort();
      }

      for (int i = 0; i < 15; i++) {
        packet.readByte();
        packet.readShort();
      }

      // Each horse's running modifiers are cleared and its speed is reset before the race tasks
      // are scheduled.
      for (int i = 0; i < this.horses.size(); i++) {
        ((Horse)this.horses.get(i)).clearEntityModifiers();
        ((Horse)this.horses.get(i)).setSpeed(horseSpeed);
      }

      scheduleRace(this.rankings);
    }
  }

  @Override
  public void onPlayerLeft(short seatId)
  {
  }

  public void moveTable(boolean isBet)
  {
    // true brings the panel to the horizontal centre; false moves its x to 150 − width / 2, for
    // example −320.5 for a 941 px wide panel. The y position is kept in both cases.
    if (isBet)
    {
      MoveAction action = new MoveAction(new MoveParams(0.5F, this.betPanel.getX(), this.betPanel.getY(), cameraWidth / 2, this.betPanel.getY()));

      // Clearing first stops a slide in progress, and the new one starts from wherever the panel
      // is now.
      this.betPanel.clearEntityModifiers();
      this.betPanel.registerEntityModifier(action);
    }
    else
    {
      MoveAction action = new MoveAction(new MoveParams(0.5F, this.betPanel.getX(), this.betPanel.getY(), 150.0F - this.betPanel.getWidth() / 2.0F, this.betPanel.getY()));

      this.betPanel.clearEntityModifiers();
      this.betPanel.registerEntityModifier(action);
    }

    // The move icon shows only while the panel is moved aside.
    if (this.moveIcon != null)
      this.moveIcon.setVisible(!isBet);
  }

  @Override
  public void muteSounds()
  {
    // Both volumes go to 0 without touching the stored preferences, so loadSettings can bring them
    // back.
    this.engine.getMusicManager().setMasterVolume(0.0F);
    this.engine.getSoundManager().setMasterVolume(0.0F);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    showLongToast("Choose 2 horses to finish first");

    // From here on engine and soundEngine are the same object, so the sound and music managers
    // used elsewhere come from it.
    this.engine = this.soundEngine;

    BaseStudioActivity.context = this;

    // The wheel uses the application context rather than the activity.
    this.progressWheel = new ProgressWheel(getApplicationContext(), null);

    this.rootLayout = new RelativeLayout(this);

    int screenHeight = getResources().getDisplayMetrics().heightPixels;

    // The wheel is a square one fifth of the screen height on each side.
    RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(screenHeight / 5, screenHeight / 5);

    this.progressWheel.setRimWidth(20);
    this.progressWheel.setBarWidth(20);
    this.progressWheel.setBarColor(TextColor.PRIMARY.toArgb());
    this.progressWheel.setBarLength(60);
    this.progressWheel.setSpinSpeed(3);

    // This pins the wheel to the bottom-right corner.
    progressParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
    progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

    this.rootLayout.addView(this.progressWheel, progressParams);

    // The wheel keeps its layout space but isn't drawn.
    this.progressWheel.setVisibility(View.INVISIBLE);

    this.loadingImage = new ImageView(this);
    this.loadingImage.setImageBitmap(SpriteUtils.loadBitmap(this, "nguyen/duangua/gfx/loading.png"));

    // The loading image fills the layout.
    this.rootLayout.setBackgroundColor(Color.RED);

    this.rootLayout.addView(this.loadingImage, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

    // addContentView lays the loading layout over the content already set, filling the window.
    addContentView(this.rootLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
  }

  @Override
  public float[] getSeatPositions() {
    // Ten seats as x,y pairs: five in a row at y = 80 and five near y = 700–710, at centre offsets
    // of 0, ±190 and ±380.
    float[] result = { cameraWidth / 2, 80.0F, cameraWidth / 2 - 190, 80.0F, cameraWidth / 2 + 190, 80.0F, cameraWidth / 2 - 380, 80.0F, cameraWidth / 2 + 380, 80.0F, cameraWidth / 2, 700.0F, cameraWidth / 2 - 380, 710.0F, cameraWidth / 2 - 190, 710.0F, cameraWidth / 2 + 190, 710.0F, cameraWidth / 2 + 380, 710.0F };

    return result;
  }

  @Override
  public void loadResources() {
    this.betAmounts = new long[15];
    this.cellOdds = new short[15];
    this.timer = new Timer();
    this.betsOpen = true;
    this.rankings = new short[6];
    this.startFrame = 3;
    this.rankPositions = new float[6];
    // createBetArea resets this to 6400, and the map's Finish layer then overrides that.
    finishLine = 11300.0F;
    horseSpeed = 100.0F;
    this.camera.setBoundsEnabled(true);
    this.history = new ArrayList();
    this.cellList = new ArrayList();
    this.horses = new ArrayList();
    // Sized from rankings, so there is one horse texture per ranked horse, six in all.
    this.horseSprites = new ImageFrame[this.rankings.length];
    this.bangSprite = SpriteUtils.loadTexture(this, "nguyen/duangua/gfx/bangcuoc.png", 941, 720, 1, 1);
    this.cellSprite = SpriteUtils.loadTexture(this, "nguyen/duangua/gfx/cell.png", 88, 98, 1, 1);
    this.moveSprite = SpriteUtils.loadTexture(this, "nguyen/duangua/gfx/move.png", 33, 48, 1, 1);
    this.moveBackground = SpriteUtils.loadTexture(this, "nguyen/duangua/gfx/movebackground.png", 159, 110, 1, 1);
    // If one sound fails to load, the rest of its try block is skipped and those clips stay null,
    // which is why they are null-checked before playing.
    try {
      this.coinSound = SoundLoader.load(this.soundEngine.getSoundManager(), this, "soundchung/coin_drop.mp3");

      this.gunSound = SoundLoader.load(sfxLoader(), this, "nguyen/duangua/gfx/sgun.wav");
      this.startSound = SoundLoader.load(sfxLoader(), this, "nguyen/duangua/gfx/shi.mp3");
      this.waitSound = SoundLoader.load(sfxLoader(), this, "nguyen/duangua/gfx/swait.mp3");
      this.winSound = SoundLoader.load(sfxLoader(), this, "nguyen/duangua/gfx/swin.mp3");
    } catch (IOException e) {
      e.printStackTrace();
    }
    try {
      this.runSound = StreamLoader.load(streamLoader(), this, "nguyen/duangua/gfx/srun.mp3");
      this.footSound = StreamLoader.load(streamLoader(), this, "nguyen/duangua/gfx/sfoot.mp3");
    } catch (IOException e1) {
      e1.printStackTrace();
    }
  }

  @Override
  public void onResourcesLoaded()
  {
  }

  @Override
  public void createChipButtons()
  {
  }

  @Override
  public void createBetArea()
  {
    finishLine = 6400.0F;

    // The order is needed: initPanels builds betPanel, and initCells and the table below attach to
    // it.
    initTrack();
    initPanels();
    initCells();

    this.table = new TableSprite(this, this.stage, this.font, 375.0F, 63.0F, this.textureRegions[7], getGameContext());

    this.betPanel.attachChild(this.table);
    this.stage.attachChild(this.betPanel);
    this.stage.registerTouchArea(this.betPanel);

    this.timerLabel = new TextSprite(cameraWidth - 350, cameraHeight / 2, this.font, "", 20, getGameContext());
    this.timerLabel.setHorizontalAlign(TextAlign.CENTER);
    this.timerLabel.setColor(TextColor.SECONDARY);
    this.timerLabel.setEnabled(false);
    this.timerLabel.setScale(3.0F);

    this.stage.attachChild(this.timerLabel);

    // Moves each seat from the track scene to the stage, where the bet panel and labels are drawn.
    for (int i = 0; i < this.players.size(); i++) {
      PlayerSprite seat = (PlayerSprite)this.players.get(i);
      this.scene.detachChild(seat);
      this.stage.attachChild(seat);
    }

    setBetPhaseSeconds(24);

    this.world.bounds.setSize(5000.0F, 5000.0F);

    // Repeats every second on the scene's update loop, running TickerTask each time.
    this.ticker = new DelayedAction(1.0F, true, new TickerTask(this));
    this.ticker.setAutoReset(true);
    this.scene.registerUpdateHandler(this.ticker);

    scheduleUiUpdate();
  }

  @Override
  public void onSceneUpdate()
  {
  }

  @Override
  public void onResumeGame()
  {
    // Puts back the volumes from preferences, which also undoes muteSounds.
    loadSettings();
  }

  @Override
  public void onRemovedFromTable()
  {
    // Shows the removal notice, then leaves the table.
    showLongToast(getResources().getString(richard.gamestudio.bigxuonline.R.string.textToastMoiRaKhoiBan));
    leaveTable();
  }

  @Override
  public void onDestroyView()
  {
  }

  @Override
  public void onStopGame()
  {
  }
}

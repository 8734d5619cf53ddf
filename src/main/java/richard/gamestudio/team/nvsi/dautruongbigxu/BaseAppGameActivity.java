/*
 * Holds the table state shared by the game screen, namely tableInfo, the seats list of PlayerInfo
 * and the host id, and decodes table packets into it. onCreate takes the shared session and player
 * from BaseStudioActivity and installs an ActivityCommandDispatcher, which calls the handle
 * methods here. Each handler reads fields in the exact order they sit in the packet, then calls an
 * abstract on* hook that a subclass turns into UI updates. Packet reads are sequential, so every
 * field must be read, even when its value is discarded, for the later fields to line up.
 */
package richard.gamestudio.team.nvsi.dautruongbigxu;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.DeviceInfo;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.team.son.TableInfo;

import unnamed.PlayerInfo;
import unnamed.PlayerItemInfo;

public abstract class BaseAppGameActivity extends Activity {
    /**
     * Used only as the initial capacity of seats; it does not cap how many players are added.
     */
    private final int maxPlayers = 8;
    public TableInfo tableInfo;
    /**
     * Raw list of PlayerInfo. handleTableState clears and refills it, handleJoin appends to it,
     * and the subclass removes from it when a player leaves.
     */
    public ArrayList seats;
    public PlayerInfo myInfo;
    /**
     * Set from the table snapshot and from host-change packets; outside this class it is only
     * passed to onHostChanged.
     */
    private short hostId;
    public DeviceInfo session;

    /**
     * Sends command 906 with an empty body. The subclass calls it at the end of its onCreate,
     * after the dispatcher has been installed.
     */
    public void sendRequest() {
        Packet packet = new Packet((short)906);
        session.send(packet);
    }

    public abstract void onMaxBetChanged(long maxBet);

    public void showToast(String message) {
        BaseStudioActivity.showShortToast(message);
    }

    public abstract void onPlayerEntered(PlayerInfo playerInfo);

    /**
     * Reads a new player's fields in packet order, appends the player to seats and notifies the
     * subclass before the item list is read. Items are decoded into throwaway objects only to move
     * the packet past them; a count of zero or less reads nothing.
     */
    public void handleJoin(Packet packet) {
        PlayerInfo player = new PlayerInfo();
        player.id = packet.readShort();
        player.money = packet.readInt();
        player.name = packet.readString();
        player.amount = packet.readByte();
        player.position = packet.readByte();
        player.avatarId = packet.readShort();
        player.status = packet.readByte();
        player.rank = packet.readShort();
        this.seats.add(player);
        this.onPlayerEntered(player);
        int itemCount = packet.readInt();

        for(int i = 0; i < itemCount; ++i) {
            PlayerItemInfo item = new PlayerItemInfo();
            item.read(packet);
        }

    }

    public abstract void onTableInfo(TableInfo tableInfo);

    public abstract void onHostChanged(short hostId);

    public abstract void onChat(short playerId, String message);

    public abstract void onEmoticon(short playerId, int emoticonIndex);

    public void onStartGame() {
        this.onGameStart();
    }

    public void showLongToast(String message) {
        BaseStudioActivity.showLongToast(message);
    }

    public void handleLeave(Packet packet) {
        short playerId = packet.readShort();
        this.onPlayerLeft(playerId);
    }

    public abstract void onPlayerLeft(short playerId);

    public void handleChatInfo(Packet packet) {
        // myInfo is replaced with a fresh PlayerInfo whether or not the flag is set, so when the
        // flag is false it keeps only default values.
        this.myInfo = new PlayerInfo();
        boolean hasInfo = packet.readBoolean();
        if(hasInfo) {
            this.myInfo.money = packet.readInt();
            this.myInfo.id = packet.readShort();
            // The int and short read here come after money and id and are used only for this log
            // line, but reading them still advances the packet.
            System.out.println("lấy thông tin nội dung chát " + packet.readInt() + "  " + packet.readShort());
        }
    }

    public abstract void onExitTable();

    public abstract void onKicked();

    /**
     * Rebuilds the table from a full snapshot: header fields, then playerCount player records,
     * then the host id and one more short that is discarded. onTableInfo runs before seats is
     * cleared, so at that point seats still holds the previous players.
     */
    public void handleTableState(Packet packet) {
        this.tableInfo = new TableInfo();
        this.tableInfo.tableId = packet.readShort();
        this.tableInfo.tableName = packet.readString();
        this.tableInfo.description = packet.readString();
        this.tableInfo.mode = packet.readByte();
        this.tableInfo.maxPlayers = packet.readShort();
        this.tableInfo.playerCount = packet.readShort();
        this.onTableInfo(this.tableInfo);
        this.seats.clear();
        int playerIndex = 0;

        // Example: a playerCount of 2 reads two player records, each followed by its item list,
        // and only then the host id. A playerCount of 0 goes straight to the host id.
        while(true) {
            if(playerIndex >= this.tableInfo.playerCount) {
                this.hostId = packet.readShort();
                packet.readShort();
                break;
            }

            PlayerInfo player = new PlayerInfo();
            player.id = packet.readShort();
            player.ready = packet.readBoolean();
            player.spectator = packet.readBoolean();
            player.money = packet.readInt();
            player.name = packet.readString();
            player.amount = packet.readByte();
            player.position = packet.readByte();
            player.avatarId = packet.readShort();
            player.status = packet.readByte();
            player.rank = packet.readShort();
            this.seats.add(player);
            // refresh runs once the player is in seats. The item list that follows is read and
            // discarded, as in handleJoin.
            player.refresh();
            int itemCount = packet.readInt();

            for(int i = 0; i < itemCount; ++i) {
                PlayerItemInfo item = new PlayerItemInfo();
                item.read(packet);
            }

            ++playerIndex;
        }

    }

    public abstract void onGameStart();

    public void handleHostChange(Packet packet) {
        this.hostId = packet.readShort();
        this.onHostChanged(this.hostId);
    }

    public void handleBecomeHost(Packet packet) {
        boolean success = packet.readBoolean();
        if(success) {
            this.showToast("Bạn đã làm chủ bàn");
        } else {
            this.showToast("Không giành được quyền chủ bàn");
        }

    }

    public void handleAck(Packet packet) {
        packet.readBoolean();
    }

    public void handleKicked(Packet packet) {
        packet.readShort();
        this.onKicked();
    }

    public void handlePasswordChanged(Packet packet) {
        boolean success = packet.readBoolean();
        if(success) {
            this.showToast("Mật khẩu bàn đã được đổi");
        } else {
            this.showToast("Không đổi được mật khẩu trong bàn");
        }

    }

    public void handleTitleChanged(Packet packet) {
        this.showToast("Tiêu đề bàn mới: " + packet.readString());
    }

    public void handleNotice(Packet packet) {
        // The new maximum bet is present only when the flag is true, and it is read as a single
        // byte widened to long.
        boolean changed = packet.readBoolean();
        if(changed) {
            long maxBet = packet.readByte();
            this.onMaxBetChanged(maxBet);
        }

    }

    /**
     * Reads and discards a short and a string, leaving the packet cursor past them.
     */
    public void handleNoOp(Packet packet) {
        packet.readShort();
        packet.readString();
    }

    public void handleEmoteByName(Packet packet) {
        short playerId = packet.readShort();
        String text = packet.readString();

        // Compares the text with GameHelper.emoticonNames, ignoring case. The first match is
        // reported as an emoticon index and ends the method; otherwise the text goes to onChat.
        // Example: text equal to entry 3 in any casing calls onEmoticon with 3.
        for(int index = 0; index < GameHelper.emoticonNames.length; ++index) {
            if(text.equalsIgnoreCase(GameHelper.emoticonNames[index])) {
                this.onEmoticon(playerId, index);
                return;
            }
        }

        this.onChat(playerId, text);
    }

    public void handleNoOpFlag(Packet packet) {
        packet.readShort();
        packet.readBoolean();
    }

    public void handleEmpty(Packet packet) {
    }

    @Override
    public void onBackPressed() {
        // Only shows the exit confirmation on the UI thread. Leaving happens only if the dialog's
        // confirm listener fires onExitTable.
        this.runOnUiThread(new ExitTableDialogRunnable(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dautruongbigxu);
        // The context, myInfo, session and seats are all set before the dispatcher is installed on
        // the last line, because handlers use them as soon as packets are dispatched.
        BaseStudioActivity.context = this;
        this.myInfo = BaseStudioActivity.myInfo;
        this.session = BaseStudioActivity.session;
        this.seats = new ArrayList(maxPlayers);
        this.session.packetListener = new ActivityCommandDispatcher(this);
    }

    /**
     * Reads a short, an int, a string, four bytes and a short and uses none of them, so the packet
     * cursor ends past the whole record.
     */
    public void handleIgnored(Packet packet) {
        packet.readShort();
        packet.readInt();
        packet.readString();
        packet.readByte();
        packet.readByte();
        packet.readByte();
        packet.readByte();
        packet.readShort();
    }

    public abstract void onUnknownCommand(Packet packet);
}

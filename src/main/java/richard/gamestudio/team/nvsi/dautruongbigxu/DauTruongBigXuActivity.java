/*
 * Draws the four-seat table screen and turns the base class's table events into seat updates.
 * onCreate allocates the view arrays and the seat list before the base onCreate, then binds the
 * views, wraps each index's four views into a SeatView, wires the clicks, and sends the initial
 * request last. Packets then arrive through the dispatcher: snapshots and joins fill SeatViews
 * from seats, chat text appears on the sender's seat, and leaving or being kicked posts
 * LeaveTableRunnable to return to the room list. Many other events only show a short toast.
 */
package richard.gamestudio.team.nvsi.dautruongbigxu;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.team.nguyen.DepositDialog;
import richard.gamestudio.team.nguyen.InvitePlayersDialog;
import richard.gamestudio.team.quanglong.suongame.ChatDialog;
import richard.gamestudio.team.quanglong.suongame.DialogType;
import richard.gamestudio.team.quanglong.suongame.ExitDialog;
import richard.gamestudio.team.quanglong.suongame.FindFriendDialog;
import richard.gamestudio.team.quanglong.suongame.SettingDialog;
import richard.gamestudio.team.son.TableInfo;

import unnamed.PlayerInfo;

public class DauTruongBigXuActivity extends BaseAppGameActivity implements View.OnClickListener {
    ImageView extraImage;
    ImageView[] playImages;
    Button buttonA;
    Button buttonB;
    Button buttonC;
    Button buttonD;
    TextView amountText4;
    TextView amountText3;
    TextView amountText2;
    TextView amountText1;
    TextView[] playTexts;
    ImageView inviteImage;
    ImageView chatImage;
    TextView[] amountTexts;
    ImageView settingsImage;
    /**
     * Seat view holding the local player after the latest snapshot; it stays null until a snapshot
     * contains that player.
     */
    SeatView selfSeat;
    ImageView rechargeImage;
    ImageView exitImage;
    ImageView phoneImage;
    TextView[] contentTexts;
    /**
     * SeatView objects in screen order, indexes 0 to 3. Seat i is built from contentTexts[i], so
     * indexes here also index contentTexts.
     */
    ArrayList seatViews = null;

    /**
     * Linear scan for the seat whose player has the given id, skipping empty seats whose player is
     * null. Returns -1 when nothing matches, and callers check for that before indexing.
     */
    int indexOfSeat(short playerId) {
        for(int i = 0; i < this.seatViews.size(); ++i) {
            if(((SeatView)this.seatViews.get(i)).getPlayer() != null && ((SeatView)this.seatViews.get(i)).getPlayer().id == playerId) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Same scan as indexOfSeat, but it returns the SeatView itself, or null when nothing matches.
     */
    private SeatView findSeat(short playerId) {
        for(int i = 0; i < this.seatViews.size(); ++i) {
            if(((SeatView)this.seatViews.get(i)).getPlayer() != null && ((SeatView)this.seatViews.get(i)).getPlayer().id == playerId) {
                return (SeatView)this.seatViews.get(i);
            }
        }

        return null;
    }

    @Override
    public void onMaxBetChanged(long maxBet) {
        this.showToast("Change max bet");
    }

    @Override
    public void onPlayerEntered(PlayerInfo playerInfo) {
        // Fills the first seat whose name view is INVISIBLE, which is how a seat not shown as
        // occupied is recognised. If every name view is visible, no seat view changes.
        for(int i = 0; i < this.seatViews.size(); i++) {
            if(((SeatView)this.seatViews.get(i)).getNameText().getVisibility() == View.INVISIBLE) {
                ((SeatView)this.seatViews.get(i)).setPlayer(playerInfo);
                break;
            }
        }
    }

    @Override
    public void onTableInfo(TableInfo tableInfo) {
        // The table header is not displayed; the base class still keeps it in tableInfo.
        ;
    }

    @Override
    public void onHostChanged(short hostId) {
        this.showToast("Change host");
    }

    @Override
    public void onEmoticon(short playerId, int emoticonIndex) {
        this.showToast("Co nguoi chat bieu tuong");
    }

    @Override
    public void onChat(short playerId, String message) {
        // SeatContentRunnable writes the text into contentTexts at the sender's seat index.
        // showMessage then posts the same text to the seat's messageText, which is that same
        // TextView because onCreate builds each seat from contentTexts.
        BaseStudioActivity.context.runOnUiThread(new SeatContentRunnable(this, playerId, message));
        SeatView seat = this.findSeat(playerId);
        if(seat != null) {
            seat.showMessage(message, 1000L);
            Log.e("thông tin chat", message);
        }

    }

    @Override
    public void onPlayerLeft(short playerId) {
        // The player who sat in the seat view is removed from seats; after a leave the two lists
        // no longer share indexes.
        int index = this.indexOfSeat(playerId);
        // A player found in no seat is ignored. Otherwise the seat's PlayerInfo is removed from
        // seats with remove(Object) and the seat is hidden.
        if(index >= 0) {
            PlayerInfo player = ((SeatView)this.seatViews.get(index)).getPlayer();
            this.seats.remove(player);
            ((SeatView)this.seatViews.get(index)).reset();
        }

    }

    @Override
    public void onExitTable() {
        // The table chat log is cleared before the leave steps are posted to the UI thread.
        GameHelper.chatLog.clear();
        this.runOnUiThread(new LeaveTableRunnable(this));
    }

    @Override
    public void onKicked() {
        // A kick shows a long toast and then takes the same exit path as a confirmed leave.
        this.showLongToast("Bạn bị mời ra khỏi phòng");
        this.onExitTable();
    }

    @Override
    public void handleTableState(Packet packet) {
        // The base class rebuilds seats first. Then seat view i receives seats entry i, so right
        // after a snapshot the two lists line up by index.
        super.handleTableState(packet);

        for(int i = 0; i < this.seats.size(); ++i) {
            ((SeatView)this.seatViews.get(i)).setPlayer((PlayerInfo)this.seats.get(i));
            int playerId = ((PlayerInfo)this.seats.get(i)).id;
            // selfSeat is the view holding the player whose id equals myInfo.id, the same
            // object onCreate stored as myInfo.
            if (playerId == BaseStudioActivity.myInfo.id) {
                selfSeat = (SeatView)this.seatViews.get(i);
            }
        }

    }

    @Override
    public void onGameStart() {
        this.showToast("Game table start");
    }

    /**
     * Looks up every widget in the layout set by the base onCreate, so it has to run after
     * super.onCreate, and the four arrays must already be allocated. The amount views are stored
     * both in the single fields and in amountTexts.
     */
    public void bindViews() {
        this.exitImage = (ImageView)this.findViewById(R.id.img_Thoat);
        this.inviteImage = (ImageView)this.findViewById(R.id.img_MoiChoi);
        this.settingsImage = (ImageView)this.findViewById(R.id.img_CaiDat);
        this.rechargeImage = (ImageView)this.findViewById(R.id.img_NapTien);
        this.chatImage = (ImageView)this.findViewById(R.id.img_chat);
        this.phoneImage = (ImageView)this.findViewById(R.id.img_phone);
        this.extraImage = (ImageView)this.findViewById(R.id.img_more);
        this.buttonA = (Button)this.findViewById(R.id.btn_A);
        this.buttonB = (Button)this.findViewById(R.id.btn_B);
        this.buttonC = (Button)this.findViewById(R.id.btn_C);
        this.buttonD = (Button)this.findViewById(R.id.btn_D);
        this.amountText1 = (TextView)this.findViewById(R.id.txt_amount1);
        this.amountText2 = (TextView)this.findViewById(R.id.txt_amount2);
        this.amountText3 = (TextView)this.findViewById(R.id.txt_amount3);
        this.amountText4 = (TextView)this.findViewById(R.id.txt_amount4);
        this.contentTexts[0] = (TextView)this.findViewById(R.id.txt_noidung1);
        this.contentTexts[1] = (TextView)this.findViewById(R.id.txt_noidung2);
        this.contentTexts[2] = (TextView)this.findViewById(R.id.txt_noidung3);
        this.contentTexts[3] = (TextView)this.findViewById(R.id.txt_noidung4);
        this.playTexts[0] = (TextView)this.findViewById(R.id.txt_play1);
        this.playTexts[1] = (TextView)this.findViewById(R.id.txt_play2);
        this.playTexts[2] = (TextView)this.findViewById(R.id.txt_play3);
        this.playTexts[3] = (TextView)this.findViewById(R.id.txt_play4);
        this.amountTexts[0] = (TextView)this.findViewById(R.id.txt_amount1);
        this.amountTexts[1] = (TextView)this.findViewById(R.id.txt_amount2);
        this.amountTexts[2] = (TextView)this.findViewById(R.id.txt_amount3);
        this.amountTexts[3] = (TextView)this.findViewById(R.id.txt_amount4);
        this.playImages[0] = (ImageView)this.findViewById(R.id.iv_play1);
        this.playImages[1] = (ImageView)this.findViewById(R.id.iv_play2);
        this.playImages[2] = (ImageView)this.findViewById(R.id.iv_play3);
        this.playImages[3] = (ImageView)this.findViewById(R.id.iv_play4);
    }

    /**
     * All clicks on these views go to onClick, which picks the action by view id.
     */
    public void setClickListeners() {
        this.exitImage.setOnClickListener(this);
        this.inviteImage.setOnClickListener(this);
        this.settingsImage.setOnClickListener(this);
        this.rechargeImage.setOnClickListener(this);
        this.chatImage.setOnClickListener(this);
        this.phoneImage.setOnClickListener(this);
        this.extraImage.setOnClickListener(this);
        this.buttonA.setOnClickListener(this);
        this.buttonB.setOnClickListener(this);
        this.buttonC.setOnClickListener(this);
        this.buttonD.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The exit image reuses onBackPressed, so it also goes through the confirmation dialog.
        // The invite dialog receives the name currently held in myInfo.
        switch(view.getId()) {
        case R.id.img_Thoat:
            this.onBackPressed();
            break;
        case R.id.img_MoiChoi:
            (new InvitePlayersDialog(this, this.myInfo.name)).show();
            break;
        case R.id.img_NapTien:
            (new DepositDialog(this)).show();
            break;
        case R.id.img_CaiDat:
            (new SettingDialog(this)).show();
            break;
        case R.id.img_chat:
            (new ChatDialog(this)).show();
            break;
        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // seatViews and the arrays are allocated before super.onCreate installs the dispatcher,
        // because handlers such as onPlayerEntered iterate seatViews.
        this.seatViews = new ArrayList();
        this.contentTexts = new TextView[4];
        this.amountTexts = new TextView[4];
        this.playTexts = new TextView[4];
        this.playImages = new ImageView[4];
        super.onCreate(savedInstanceState);
        this.bindViews();

        // Seat i joins content text i, play text i, amount text i and image i, so a seat's index
        // also indexes contentTexts in SeatContentRunnable. Each new SeatView starts hidden.
        for(int i = 0; i < 4; ++i) {
            this.seatViews.add(new SeatView(this, this.contentTexts[i], this.playTexts[i], this.amountTexts[i], this.playImages[i]));
        }

        this.setClickListeners();
        // Sent last, once all seats exist and the click listeners are set.
        this.sendRequest();
    }

    @Override
    public void onUnknownCommand(Packet packet) {
        // Unhandled commands are only logged with their command number.
        Log.e("Xu ly cac cmd con lai", "FA: CMD: " + packet.getCommand());
    }
}

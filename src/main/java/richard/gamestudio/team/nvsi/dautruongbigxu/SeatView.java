/*
 * Groups the four views of one seat with the player sitting there. The player field changes at
 * once on the calling thread, while every view change is posted to the activity's UI thread
 * through the runnables. So getPlayer reflects a change before the screen shows it.
 */
package richard.gamestudio.team.nvsi.dautruongbigxu;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.PlayerInfo;

public class SeatView {
    private Activity activity;
    ImageView avatarImage;
    TextView messageText;
    TextView nameText;
    private PlayerInfo player;

    TextView amountText;

    public SeatView(Activity activity, TextView messageText, TextView nameText, TextView amountText, ImageView imageView) {
        this.activity = activity;
        this.avatarImage = imageView;
        this.messageText = messageText;
        this.amountText = amountText;
        this.nameText = nameText;
        // A new seat starts hidden, and reset hides the seat again after clearing its player.
        this.setVisible(false);
    }

    public void reset() {
        this.player = null;
        this.setVisible(false);
    }

    public void showMessage(String message, long timeout) {
        // Messages for an empty seat are dropped.
        if(this.player != null) {
            this.activity.runOnUiThread(new ShowSeatMessageRunnable(this, message));
        }
    }

    public void setPlayer(PlayerInfo playerInfo) {
        this.player = playerInfo;
        // Name and amount are posted before the visibility change, and runOnUiThread runs them in
        // call order, so the views show the new player as they become visible.
        this.activity.runOnUiThread(new SeatPlayerRunnable(this, playerInfo));
        this.setVisible(true);
    }

    public void setVisible(boolean visible) {
        this.activity.runOnUiThread(new SeatVisibilityRunnable(this, visible));
    }

    public TextView getNameText() {
        return this.nameText;
    }


    public PlayerInfo getPlayer() {
        return this.player;
    }
}

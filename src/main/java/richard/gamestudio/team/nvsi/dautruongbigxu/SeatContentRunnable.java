/*
 * Writes a chat text into the content view of the seat holding the given player, on the UI thread.
 * The seat index is looked up when the runnable runs, not when it is posted, so nothing is shown
 * if the player has left by then.
 */
package richard.gamestudio.team.nvsi.dautruongbigxu;

import android.view.View;

class SeatContentRunnable implements Runnable {
    final DauTruongBigXuActivity activity;
    private final short playerId;
    private final String text;

    SeatContentRunnable(DauTruongBigXuActivity activity, short playerId, String text) {
        this.activity = activity;
        this.playerId = playerId;
        this.text = text;
    }

    @Override
    public void run() {
        int index = this.activity.indexOfSeat(this.playerId);
        if(index >= 0) {
            this.activity.contentTexts[index].setVisibility(View.VISIBLE);
            this.activity.contentTexts[index].setText(this.text);
        }

    }
}

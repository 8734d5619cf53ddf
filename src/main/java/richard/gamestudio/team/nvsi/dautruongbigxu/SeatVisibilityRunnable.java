/*
 * Shows or hides all four views of a seat together. Hidden views use INVISIBLE and keep their
 * place in the layout, and onPlayerEntered checks the name view for INVISIBLE to find a free seat.
 */
package richard.gamestudio.team.nvsi.dautruongbigxu;

import android.view.View;

class SeatVisibilityRunnable implements Runnable {
    final SeatView seat;
    private final boolean visible;

    SeatVisibilityRunnable(SeatView seat, boolean visible) {
        this.seat = seat;
        this.visible = visible;
    }

    @Override
    public void run() {
        this.seat.messageText.setVisibility(this.visible?View.VISIBLE:View.INVISIBLE);
        this.seat.nameText.setVisibility(this.visible?View.VISIBLE:View.INVISIBLE);
        this.seat.amountText.setVisibility(this.visible?View.VISIBLE:View.INVISIBLE);
        this.seat.avatarImage.setVisibility(this.visible?View.VISIBLE:View.INVISIBLE);
    }
}

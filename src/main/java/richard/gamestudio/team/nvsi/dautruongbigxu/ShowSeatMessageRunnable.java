/*
 * UI-thread step of SeatView.showMessage. It makes the seat's message view visible and sets its
 * text, leaving the name, amount and avatar as they are.
 */
package richard.gamestudio.team.nvsi.dautruongbigxu;

import android.view.View;

class ShowSeatMessageRunnable implements Runnable {
    final SeatView seat;
    private final String message;

    ShowSeatMessageRunnable(SeatView seat, String message) {
        this.seat = seat;
        this.message = message;
    }

    @Override
    public void run() {
        this.seat.messageText.setVisibility(View.VISIBLE);
        this.seat.messageText.setText(this.message);
    }
}

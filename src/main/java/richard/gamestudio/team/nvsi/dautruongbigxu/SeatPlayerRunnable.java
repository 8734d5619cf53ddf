/*
 * UI-thread step of SeatView.setPlayer. It clears the seat's message and shows the player's name,
 * plus the amount turned into text by concatenation.
 */
package richard.gamestudio.team.nvsi.dautruongbigxu;

import unnamed.PlayerInfo;

class SeatPlayerRunnable implements Runnable {
    final SeatView seat;
    private final PlayerInfo player;
    SeatPlayerRunnable(SeatView seat, PlayerInfo playerInfo) {
        this.seat = seat;
        this.player = playerInfo;
    }

    @Override
    public void run() {
        this.seat.messageText.setText("");
        this.seat.nameText.setText(this.player.name);
        this.seat.amountText.setText(this.player.amount+"");
    }
}

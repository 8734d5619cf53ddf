/*
 * Inherits RoomUpdateListener unchanged, so each money event calls the room screen's refreshGold.
 */
package richard.gamestudio.bigxuonline;

/**
 * Hears of the result of a charge started from the room screen and shows the new gold.
 */
class ChargingListener extends RoomUpdateListener {
	ChargingListener(ChooseRoomActivity activity) {
		super(activity);
	}
}

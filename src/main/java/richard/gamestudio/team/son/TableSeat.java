/*
 * Extends the shared player sprite with three overlay icons and a touch rule keyed on the seat's
 * occupant id. The occupant id reads negative for an empty seat, and the touch rule uses that
 * sign.
 */
package richard.gamestudio.team.son;

import unnamed.du;
import unnamed.ik;
import unnamed.ix;
import unnamed.lq;
import unnamed.ly;

/**
 * A seat of a card table. It adds the sit button, the not-ready icon and the host icon; a tap on
 * an empty seat asks to sit there, a tap on a player shows his details. The digit sheets are the
 * table's, not the seat's.
 */
class TableSeat extends PlayerSprite {
	final SonBaseBaiActivity activity;
	/** The seat's number at the server. */
	final byte slot;

	TableSeat(SonBaseBaiActivity activity, du engine, float x, float y, lq seat, lq plate, lq notReady, lq host,
			lq loseDigits, lq winDigits, lq bubble, lq sit, lq marker, ix font, ly vbo, byte slot) {
		super(engine, x, y, seat, plate, bubble, marker, font, vbo);
		this.activity = activity;
		this.slot = slot;
		// The icons are placed in the seat's own coordinates: not-ready at the top-left corner,
		// host at the bottom-right and the sit button in the centre.
		readyIcon = add(notReady, 0, getHeight());
		hostIcon = add(host, getWidth(), 0);
		sitButton = add(sit, getWidth() / 2, getHeight() / 2);
		// This runs after the three icons exist, so their first visibility matches the seat's
		// current occupant.
		refreshState();
	}

	@Override
	public boolean a(ik event, float x, float y) {
		if (event.isActionDown()) {
			// A negative id marks an empty seat, the same test the base activity uses when seating
			// players.
			if (info.id < 0) {
				activity.sendSeatChange(slot);
			} else {
				activity.showPlayerDialogFor(activity, this);
			}
		}
		// Every touch is consumed, including moves and releases, so nothing under the seat
		// receives it.
		return true;
	}
}

/*
 * A chip sprite starting on a player's seat with one random landing spot in a bet slot, picked
 * once so flying and placing agree.
 */
package richard.gamestudio.team.son;

import unnamed.Font;
import unnamed.ImageFrame;
import unnamed.MoveEffect;
import unnamed.ey;
import unnamed.gj;

/**
 * A chip of a bet: it starts at the player's seat and flies to (or is put straight on) a random
 * spot within the bet slot, where it stays until the bets are cleared.
 */
public class FlyingChip extends gj {
	private final float slotX, slotY;

	public FlyingChip(ey player, ey slot, ImageFrame chips, Font vbom) {
		super(player.getX(), player.getY(), chips, vbom);
		// The offset is from -1/4 to +1/4 of the slot size: a slot 100 wide gives an x within 25
		// of the slot's x.
		slotX = slot.getX() + (float) (Math.random() - 0.5) * slot.getWidth() / 2;
		slotY = slot.getY() + (float) (Math.random() - 0.5) * slot.getHeight() / 2;
	}

	public void flyToSlot() {
		registerEntityModifier(new MoveEffect(0.5f, getX(), getY(), slotX, slotY));
	}

	public void placeAtSlot() {
		setPosition(slotX, slotY);
	}
}

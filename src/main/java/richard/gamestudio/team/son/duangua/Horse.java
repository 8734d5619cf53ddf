/*
 * Animates a horse in its lane. race sets a timed move whose length depends on the horse's place.
 * Frame updates cycle the gallop tiles while that move is registered, and onFinished fires when it
 * completes. lineUp cancels any race and resets the horse.
 */
package richard.gamestudio.team.son.duangua;

import unnamed.Font;
import unnamed.FontHandle;
import unnamed.ImageFrame;
import unnamed.MoveEffect;
import unnamed.TextSprite;
import unnamed.ey;
import unnamed.gj;

/**
 * A horse in its lane, with its number. It races from the start line to the finish line, the
 * slower the lower its place, galloping through its frames while it runs.
 */
abstract class Horse extends gj {
	/** Seconds a horse arrives after the one placed before it. */
	static final float PLACE_GAP = 0.4f;
	final float startX;
	float speed;
	int place;
	private float frameTime;

	Horse(float x, float y, FontHandle font, ImageFrame region, Font vbom, int number) {
		super(x, y, region, vbom);
		startX = x;
		// The shown number is one-based, so horse 0 shows "1".
		attachChild(new TextSprite(getWidth() / 2, getHeight(), font, String.valueOf(number + 1), 2, vbom));
	}

	/** It has crossed the finish line. */
	abstract void onFinished();

	public void setLaneY(float y) {
		setY(y);
	}

	/** Pixels a second of the winner. */
	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/** Runs from the start line to finishX, arriving PLACE_GAP seconds after the horse placed before. */
	void race(float finishX, int place) {
		this.place = place;
		setX(startX);
		// The duration is run time plus place delay. For start 100, finish 900 and speed 400, the
		// run takes 2 s, and place 2 adds 0.8 s for 2.8 s in total.
		registerEntityModifier(new MoveEffect((finishX - startX) / speed + place * PLACE_GAP, startX, getY(),
				finishX, getY()) {
			@Override
			protected void onModifierFinished(ey item) {
				// The horse is set back to the standing tile before the hook runs.
				setCurrentTileIndex(0);
				onFinished();
			}
		});
	}

	/** Back at the start line, standing. */
	void lineUp() {
		// Removing the modifiers also stops the frame cycling, and onFinished is not called.
		clearEntityModifiers();
		setX(startX);
		setCurrentTileIndex(0);
	}

	@Override
	protected void u(float seconds) {
		super.u(seconds);
		frameTime += seconds;
		// Advances one tile every 1/12 s, but only while a modifier is registered. The leftover
		// time is dropped, not carried.
		if (getEntityModifierCount() > 0 && frameTime >= 1 / 12f) {
			frameTime = 0;
			// Wraps through every tile of the region, for example 0→1→…→n−1→0.
			setCurrentTileIndex((getCurrentTileIndex() + 1) % ((ImageFrame) getTextureRegion()).getTileCount());
		}
	}
}

/*
 * Draws a rim and either a fixed arc or a spinning arc. setProgress chooses the mode: above 0
 * draws a still arc, and 0 or below starts the spin. Stroke widths, length and speed come from the
 * setters.
 */
package richard.gamestudio.team.son.duangua;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A wheel showing progress: a rim and a bar over progress degrees of it (0..360); with no progress
 * a bar of barLength degrees spins round it, spinSpeed degrees a frame.
 */
public class ProgressWheel extends View {
	private final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG), bar = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int progress, barLength, spinSpeed, spin;

	public ProgressWheel(Context context, AttributeSet attributes) {
		super(context, attributes);
		rim.setStyle(Paint.Style.STROKE);
		// The rim is translucent white.
		rim.setColor(0x55FFFFFF);
		bar.setStyle(Paint.Style.STROKE);
	}

	public void setRimWidth(int width) {
		rim.setStrokeWidth(width);
	}

	public void setBarWidth(int width) {
		bar.setStrokeWidth(width);
	}

	public void setBarColor(int color) {
		bar.setColor(color);
	}

	public void setBarLength(int length) {
		barLength = length;
	}

	public void setSpinSpeed(int speed) {
		spinSpeed = speed;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int degrees) {
		progress = degrees;
		// postInvalidate can be called from any thread, so progress can be set from outside the UI
		// thread.
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Half the wider stroke is kept inside, so neither arc is clipped at the view's edge.
		float inset = Math.max(rim.getStrokeWidth(), bar.getStrokeWidth()) / 2;
		RectF bounds = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
		canvas.drawArc(bounds, 0, 360, false, rim);
		if (progress > 0) {
			// The arc starts at the top (−90°) and sweeps clockwise. A progress of 90 covers a
			// quarter of the rim.
			canvas.drawArc(bounds, -90, progress, false, bar);
		} else {
			// The bar advances spinSpeed degrees on each draw, wrapping at 360.
			spin = (spin + spinSpeed) % 360;
			canvas.drawArc(bounds, spin - 90, barLength, false, bar);
			// Asking for another draw from within onDraw keeps the spin animating for as long as
			// progress stays at 0 or below.
			invalidate();
		}
	}
}

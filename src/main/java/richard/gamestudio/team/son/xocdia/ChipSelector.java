/*
 * Builds count chip buttons, each with a money label, attaches both to itself and passes each
 * button to the scene's a. A tap runs setSelectedIndex and then onSelected, so subclasses see the
 * index after the selection is set. setValues writes the labels and greys the chips by balance;
 * updateMoney can then grey them again as the balance changes. Each engine update is passed on as
 * an onTick call in milliseconds.
 */
package richard.gamestudio.team.son.xocdia;

import richard.gamestudio.engine.Utils;

import unnamed.Font;
import unnamed.FontHandle;
import unnamed.ey;
import unnamed.ge;
import unnamed.gj;
import unnamed.gx;
import unnamed.ik;
import unnamed.lq;

/**
 * A column (or row) of chips, one per chip value, each with its value below; a tap selects a chip,
 * which shows larger. Chips the balance does not cover are greyed.
 */
public class ChipSelector extends ey {
	public final gj chipButtons[];
	private final gx labels[];
	/**
	 * Zeros until setValues runs, so until then every chip counts as covered by any balance of
	 * zero or more.
	 */
	private long values[];
	private int selectedIndex;

	/** The chips stand in a column, step apart upward from (x, y). */
	public ChipSelector(ge scene, FontHandle font, int count, float x, float y,
			float step, lq sprite, Font vbom) {
		// The column form: no step along x, so chip i is at (x, y + step * i).
		this(scene, font, count, x, y, 0, step, sprite, vbom);
	}

	protected ChipSelector(ge scene, FontHandle font, int count, float x, float y,
			float stepX, float stepY, lq sprite, Font vbom) {
		chipButtons = new gj[count];
		labels = new gx[count];
		values = new long[count];
		for (int i = 0; i < count; i++) {
			// A final copy of i for the anonymous button to capture.
			final int index = i;
			chipButtons[i] = new gj(x + i * stepX, y + i * stepY, sprite, vbom) {
				@Override
				public boolean a(ik event, float localX, float localY) {
					if (event.f()) {
						setSelectedIndex(index);
						onSelected(index);
					}
					return true;
				}
			};
			chipButtons[i].c(i);
			// Each label sits 30 less on y than its chip.
			labels[i] = new gx(x + i * stepX, y + i * stepY - 30, font, "", 10, vbom);
			d(chipButtons[i]);
			d(labels[i]);
			scene.a(chipButtons[i]);
		}
		// Chip 0 starts selected.
		setSelectedIndex(0);
	}

	public void setValues(long values[], long money) {
		this.values = values;
		// Only the first min(labels, values) entries are written: with five labels and three
		// values, labels 3 and 4 keep their old text.
		for (int i = 0; i < labels.length && i < values.length; i++) {
			labels[i].a(Utils.formatMoney(values[i]));
		}
		updateMoney(money);
	}

	/** Greys the chips worth more than the balance. */
	public void updateMoney(long money) {
		for (int i = 0; i < chipButtons.length && i < values.length; i++) {
			// A chip equal to the balance counts as covered: money 500 leaves a 500 chip at full
			// shade and greys a 1000 chip to 0.5.
			float shade = money >= values[i] ? 1 : 0.5f;
			chipButtons[i].setColor(shade, shade, shade);
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int index) {
		// No range check: an index outside 0 to count - 1 is stored, and every chip gets 1f.
		selectedIndex = index;
		for (int i = 0; i < chipButtons.length; i++) {
			chipButtons[i].m(i == index ? 1.2f : 1f);
		}
	}

	/** A tap chose the chip. */
	protected void onSelected(int index) {
	}

	/** Runs on every engine update with the milliseconds passed. */
	public void onTick(long elapsedTime) {
	}

	@Override
	protected void u(float seconds) {
		super.u(seconds);
		// 0.0255 seconds gives 25 ms, because the cast drops the fraction.
		onTick((long) (seconds * 1000));
	}
}

/*
 * Copies each edit of the bet field back into the dialog. After a change it parses the text as a
 * long, stores it as the dialog's amount and moves the seek bar to it.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher custom của dialog đặt cược
 */
class BetTextWatcher implements TextWatcher {

	private final BetDialog dialog;

	BetTextWatcher(BetDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			// Empty text, non-digits or a value too large for a long throw here and are ignored,
			// leaving the amount and bar at their last values.
			dialog.amount = Long
					.parseLong(dialog.moneyInput.getText().toString());
			dialog.seekBar.setProgress((int) dialog.amount);
		} catch (Exception e) {
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Keeps the caret at the end of the text after every change.
		dialog.moneyInput.setSelection(dialog.moneyInput.getText().length());
	}
}

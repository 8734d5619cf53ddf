/*
 * Shows a bet dialog where a seek bar and a number field edit one shared amount, each view's
 * listener writing into the other. The constructor stores the bounds and starting amount before
 * initViews builds the views, because initViews reads them. OK checks the amount against the
 * bounds. Out of range, it snaps to the nearest bound, shows a toast and keeps the dialog open.
 * Otherwise it runs okListener and dismisses, while cancel runs cancelListener and dismisses.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.GameListener;

/**
 * Tùy chỉnh AlertDialog đặt cược
 */
public class BetDialog extends TransparentDialog implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {
	public GameListener okListener = null;
	public GameListener cancelListener = null;
	private Button okButton;
	private Button cancelButton;
	public EditText moneyInput;
	SeekBar seekBar;
	private long minAmount = 0;
	private long maxAmount = 100;
	/**
	 * Package-private so BetTextWatcher can write the parsed value straight into it.
	 */
	long amount = 0;
	private TextWatcher amountWatcher;

	public BetDialog(Context context, long minAmount, long maxAmount,
			long amount) {
		super(context);
		// Created before initViews, which attaches it to the number field.
		amountWatcher = new BetTextWatcher(this);
		this.minAmount = minAmount;
		this.maxAmount = maxAmount;
		this.amount = amount;
		initViews(R.layout.custom_dialog_bet);
	}

	public long getAmount() {
		return this.amount;
	}

	public void initViews(int id) {
		setContentView(id);
		moneyInput = (EditText) findViewById(R.id.input_money);
		moneyInput.setText(String.valueOf(amount));
		// Attached after the initial setText, so filling in the starting amount does not trigger a
		// parse.
		moneyInput.addTextChangedListener(amountWatcher);

		seekBar = (SeekBar) findViewById(R.id.seekbar);
		seekBar.setMax((int) maxAmount);
		// Set before the change listener is attached, so the starting progress does not call
		// onProgressChanged.
		seekBar.setProgress((int) amount);
		seekBar.setOnSeekBarChangeListener(this);

		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);
		moneyInput.setSelection(moneyInput.getText().length());
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			// Example: minAmount 10 and progress 5 set the text to "10" and the amount to 10. The
			// watcher then moves the bar to 10, a toast is shown and nothing is sent.
			if (seekBar.getProgress() < minAmount) {
				moneyInput.setText(String.valueOf(minAmount));
				setAmount(minAmount);
				BaseStudioActivity.showShortToast(getContext().getString(R.string.bet_min,
						minAmount));
				return;
			}
			// The typed amount is checked as well as the progress. Typed digits can exceed the seek
			// bar's range while the progress stays clamped at its max.
			if (seekBar.getProgress() > maxAmount
					|| amount > maxAmount) {
				moneyInput.setText(String.valueOf(maxAmount));
				setAmount(maxAmount);
				BaseStudioActivity.showShortToast(getContext().getString(R.string.bet_max,
						maxAmount));
				return;
			}
			if (okListener != null)
				okListener.onEvent();
			dismiss();
			break;
		case R.id.btn_cancel:
			if (cancelListener != null)
				cancelListener.onEvent();
			dismiss();
			break;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Copies the bar's position into amount and the field, which in turn fires the text
		// watcher.
		this.amount = this.seekBar.getProgress();
		moneyInput.setText(String.valueOf(this.amount));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}

/*
 * Shows a yes/no confirmation for leaving. Any button press dismisses the dialog, and only OK
 * first runs confirmListener. The second constructor also replaces the message text according to
 * the DialogType given.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.GameListener;

/**
 * Dialog khi muốn thoát game
 */
public class ExitDialog extends TransparentDialog implements View.OnClickListener {
	/**
	 * Optional; when null, OK just dismisses.
	 */
	public GameListener confirmListener;
	private Button okButton;
	private Button cancelButton;

	public ExitDialog(Context context) {
		super(context);
		setContentView(R.layout.custom_dialog_thoat);
		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);
	}

	public ExitDialog(Context context, DialogType dialogType) {
		super(context);
		setContentView(R.layout.custom_dialog_thoat);
		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);
		// A DialogType not matched here keeps the message text from the layout.
		switch (dialogType) {
		case EXIT_ROOM:
			((TextView) findViewById(R.id.text_messages))
					.setText(context
							.getString(R.string.message_dialog_exit_room));
			break;
		case EXIT_TABLE:
			((TextView) findViewById(R.id.text_messages))
					.setText(context
							.getString(R.string.message_dialog_exit_table));
			break;
		case EXIT_MINI_GAME:
			((TextView) findViewById(R.id.text_messages))
					.setText(context
							.getString(R.string.message_dialog_exit_game));
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			// Runs before dismiss, so the listener sees the dialog still showing.
			if (confirmListener != null)
				confirmListener.onEvent();
			break;
		}
		dismiss();
	}
}

/*
 * Shows a message with a close button, and a rules button only when a callback is given; both
 * buttons dismiss the dialog.
 */
package richard.gamestudio.team.nguyen;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.GameListener;
import richard.gamestudio.team.quanglong.suongame.TransparentDialog;

/**
 * A message: the help text or a notice. With a callback it also has a rules button that closes the
 * dialog and runs the callback.
 */
public class HelpDialog extends TransparentDialog implements View.OnClickListener {
	private final GameListener callback;

	public HelpDialog(Context context, String message, GameListener callback) {
		super(context);
		this.callback = callback;
		setContentView(R.layout.dialog_help);
		((TextView) findViewById(R.id.help_text)).setText(message);
		View rules = findViewById(R.id.btn_guide);
		rules.setVisibility(callback != null ? View.VISIBLE : View.GONE);
		rules.setOnClickListener(this);
		findViewById(R.id.btn_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// Only the rules button runs the callback; it is visible only with a non-null callback, so
		// callback is set whenever this branch is reached.
		if (v.getId() == R.id.btn_guide) {
			callback.onEvent();
		}
	}
}

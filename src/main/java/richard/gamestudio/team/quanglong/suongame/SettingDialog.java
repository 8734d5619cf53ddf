/*
 * Reads the three stored switches into fields, sets each check box to its value and attaches one
 * toggle listener per switch; the close button only dismisses.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.GameListener;
import richard.gamestudio.engine.Prefs;

/**
 * The music, sound and vibration switches, stored under isMusic, isSound and isRung; each switch
 * runs its callback, when one is set, after storing.
 */
public class SettingDialog extends TransparentDialog implements View.OnClickListener {
	boolean musicOn;
	boolean soundOn;
	boolean vibrateOn;
	public GameListener musicCallback;
	public GameListener soundCallback;
	public GameListener vibrateCallback;

	public SettingDialog(Context context) {
		super(context);
		setContentView(R.layout.custom_dialog_setting);
		// A key never written reads as false, so all three start off on first use.
		musicOn = Prefs.getBoolean(context, "isMusic");
		soundOn = Prefs.getBoolean(context, "isSound");
		vibrateOn = Prefs.getBoolean(context, "isRung");
		bind(R.id.chk_music, musicOn, new MusicToggleListener(this));
		bind(R.id.chk_sound, soundOn, new SoundToggleListener(this));
		bind(R.id.chk_vibrate, vibrateOn, new VibrateToggleListener(this));
		findViewById(R.id.btn_close).setOnClickListener(this);
	}

	private void bind(int id, boolean on, CompoundButton.OnCheckedChangeListener listener) {
		CompoundButton toggle = (CompoundButton) findViewById(id);
		// The check state is set before the listener is attached, so showing the dialog does not
		// store anything or fire a callback.
		toggle.setChecked(on);
		toggle.setOnCheckedChangeListener(listener);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}

/*
 * Flips the sound flag on each switch change, saves it under isSound and calls soundCallback if
 * one is set. Because isChecked is ignored, soundOn must start equal to the switch's checked state
 * to stay in step.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.widget.CompoundButton;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Prefs;

class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingDialog settings;

    SoundToggleListener(SettingDialog settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.soundOn = !settings.soundOn;
        Prefs.putBoolean(BaseStudioActivity.context, "isSound", Boolean.valueOf(settings.soundOn));
        if (settings.soundCallback != null) {
            settings.soundCallback.onEvent();
        }
    }
}

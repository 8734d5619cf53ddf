/*
 * Flips the vibrate flag on each switch change, saves it under isRung and calls vibrateCallback if
 * one is set. isChecked is ignored, so vibrateOn must begin equal to the switch state or the two
 * drift apart.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.widget.CompoundButton;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Prefs;

class VibrateToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingDialog settings;

    VibrateToggleListener(SettingDialog settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.vibrateOn = !settings.vibrateOn;
        Prefs.putBoolean(BaseStudioActivity.context, "isRung", Boolean.valueOf(settings.vibrateOn));
        if (settings.vibrateCallback != null) {
            settings.vibrateCallback.onEvent();
        }
    }
}

/*
 * Flips the music flag on each switch change, saves it under isMusic and calls musicCallback if
 * one is set. isChecked is not read, so the flag tracks the switch only while both start in the
 * same state.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.widget.CompoundButton;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Prefs;

class MusicToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingDialog settings;

    MusicToggleListener(SettingDialog settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settings.musicOn = !settings.musicOn;
        Prefs.putBoolean(BaseStudioActivity.context, "isMusic", Boolean.valueOf(settings.musicOn));
        if (settings.musicCallback != null) {
            settings.musicCallback.onEvent();
        }
    }
}

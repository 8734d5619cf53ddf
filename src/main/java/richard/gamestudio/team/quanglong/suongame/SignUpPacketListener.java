/*
 * Handles replies on the sign-up connection by command number. 203 carries a flag and message and
 * posts UsernameCheckTask only when the flag is false; 205 toasts its message and, on success,
 * saves account data; 209 only toasts.
 */
package richard.gamestudio.team.quanglong.suongame;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.PacketListener;
import richard.gamestudio.engine.Prefs;

class SignUpPacketListener implements PacketListener {
    final SignUpDialog dialog;

    SignUpPacketListener(SignUpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPacket(Packet p) {
        // Xu ly packet tra ve
        switch (p.getCommand()) {

            case 203:
                boolean available = p.readBoolean();
                String msg = p.readString();
                if (!available) {
                    BaseStudioActivity.instance.runOnUiThread(new UsernameCheckTask(this, msg));

                }
                break;

            case 205:
                boolean result = p.readBoolean();
                String message = p.readString();
                BaseStudioActivity.showShortToast(message);
                // The user id follows only when the result is true, so it is read inside this
                // branch.
                if (result) {
                    int userID = p.readInt();

                    // The user id, a remember flag and the name typed in the dialog are saved, and
                    // any saved password is removed. Dismissing the dialog later loads this name
                    // into the login screen.
                    Prefs.putInt(this.dialog.getContext(), "USER_ACCOUNT_ID", userID);
                    Prefs.putBoolean(this.dialog.getContext(), "LOGINREMEMBER", Boolean.valueOf(true));
                    Prefs.putString(this.dialog.getContext(), "USER_NAME", this.dialog.usernameInput.getText().toString());
                    Prefs.remove(this.dialog.getContext(), "USER_PAS");

                    Prefs.getString(this.dialog.getContext(), "USER_NAME");


                }
                break;
            case 209:
                String mes = p.readString();
                BaseStudioActivity.showShortToast(mes);
        }
    }
}

/*
 * Dispatches packets from the shared session by command number. It updates the static player info,
 * closes the login loading dialog and moves to ChooseGameActivity, or saves a time bonus and shows
 * a notice. UI work is posted with runOnUiThread, and unknown commands are ignored.
 */
package richard.gamestudio.team.quanglong.suongame;

import richard.gamestudio.bigxuonline.ChooseGameActivity;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.PacketListener;
import richard.gamestudio.engine.Prefs;

class GameServerListener implements PacketListener {
    final LoginActivity activity;
    /**
     * Hold the flag and message from the most recent 94 or 97 packet; each such packet overwrites
     * them.
     */
    boolean success;
    String message;

    GameServerListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPacket(Packet p) {
        switch (p.getCommand()) {
            case 550:
                // myInfo is filled from the packet before refresh and before the session id is
                // copied onto it, so the copied id is the last value written to sessionId.
                LoginActivity.myInfo.read(p);
                LoginActivity.myInfo.refresh();
                if (LoginActivity.instance instanceof ChooseGameActivity) {
                    ((ChooseGameActivity) LoginActivity.instance).refreshUserInfo();
                }
                LoginActivity.myInfo.sessionId = LoginActivity.session.sessionId;
                break;
            case 94:
                activity.hideLoading();
                success = p.readBoolean();
                message = p.readString();

                if (success) {
                    // On success an int and a byte follow; they are read only to consume them and
                    // are not used.
                    p.readInt();
                    p.readByte();
                    activity.runOnUiThread(new OpenChooseGameForLoginTask(this));
                } else {
                    LoginActivity.showLongToast(message);
                }
                break;
            case 97:
                activity.hideLoading();
                success = p.readBoolean();
                message = p.readString();

                if (success) {
                    p.readInt();
                    p.readByte();
                    activity.runOnUiThread(new OpenChooseGameForRegisterTask(this));
                } else {
                    LoginActivity.showLongToast(message);
                }
                break;
            case 47:
                // Fields must be read in packet order: gold, an unused long, the name, then the
                // time bonus, even though the notice text is built between those reads.
                long gold = p.readLong();
                p.readLong();
                String nameString = p.readString();
                String notice = activity.getString(R.string.please_signin_acc, nameString + "\n", gold + " gold");
                long timebonus = p.readLong();
                // the bonus time is stored per user name
                String username = Prefs.getString(LoginActivity.context, "USER_NAME");
                Prefs.remove(LoginActivity.context, username + "timebonus");
                Prefs.putLong(LoginActivity.context, username + "timebonus", timebonus);

                // The notice is shown only while ChooseGameActivity is current; otherwise it is
                // dropped, though the time bonus above is still saved.
                if (LoginActivity.instance instanceof ChooseGameActivity) {
                    LoginActivity.instance.runOnUiThread(new ShowNoticeTask(this, notice));
                }

                break;
            default:
                break;
        }
    }
}

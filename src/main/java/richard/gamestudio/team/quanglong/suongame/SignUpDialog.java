/*
 * Full-screen sign-up form with its own connection, separate from the static login session. A
 * focus change on a non-empty user name field sends command 202 with the name; OK validates the
 * form and sends command 204; the connection's listeners report replies and errors. Dismissing
 * drops the connection and reloads the login fields, so a name saved by a successful sign-up shows
 * up there.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.DeviceInfo;
import richard.gamestudio.engine.Packet;

public class SignUpDialog extends TransparentDialog implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Built lazily by connect(); null until the first request.
     */
    DeviceInfo connection = null;
    EditText usernameInput, passwordInput;
    private EditText confirmInput;
    private Button okButton, cancelButton;

    public SignUpDialog(Context context) {
        super(context);
        setContentView(R.layout.custom_dialog_signup);
        usernameInput = (EditText) findViewById(R.id.input_username);
        usernameInput.setOnFocusChangeListener(this);
        passwordInput = (EditText) findViewById(R.id.input_password);
        confirmInput = (EditText) findViewById(R.id.input_password_confirm);
        okButton = (Button) findViewById(R.id.btn_ok);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void connect() {
        // Reuses a live connection. Otherwise it builds one, sets all three listeners before
        // start, and sends command 51 before any 202 or 204 packet on it.
        if (connection == null || !connection.isConnected()) {
            connection = new DeviceInfo();
            connection.signUpListener = new SignUpPacketListener(this);
            connection.disconnectListener = new SignUpDisconnectListener(this);
            connection.connectErrorListener = new SignUpErrorListener(this);
            connection.start();
            Packet p = new Packet((short) 51);
            connection.send(p);
        }
    }

    private void submitSignUp(String username, String password, String confirm) {
        // Every check runs, so each bad field gets its own error at once; only a fully valid form
        // connects and sends.
        boolean hasInvalidFields = false;
        if (username.equals("")) {
            usernameInput.setError(getContext().getString(R.string.error_username));
            hasInvalidFields = true;
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
                usernameInput.setError(getContext().getString(R.string.error_not_email));
                hasInvalidFields = true;
            }
        }
        if (password.equals("")) {
            passwordInput.setError(getContext().getString(R.string.error_password));
            hasInvalidFields = true;
        }
        // compareTo is 0 only for identical strings, so a confirm of abC against a password of abc
        // is rejected.
        if (confirm.equals("") || password.compareTo(confirm) != 0) {
            confirmInput.setError(getContext().getString(R.string.error_password_confirm));
            hasInvalidFields = true;
        }
        if (!hasInvalidFields) {
            connect();
            Packet p = new Packet((short) 204);
            p.writeString(username);
            p.writeString(password);
            connection.send(p);
        }
    }

    @Override
    public void dismiss() {
        // The connection is dropped before the login fields are refreshed, and super.dismiss runs
        // last.
        if (connection != null && connection.isConnected()) {
            connection.disconnect();
        }
        if (BaseStudioActivity.instance instanceof LoginActivity) {
            ((LoginActivity) BaseStudioActivity.instance).loadSavedCredentials();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                String username = usernameInput.getText().toString();
                String password = passwordInput.getText().toString();
                String confirm = confirmInput.getText().toString();
                submitSignUp(username, password, confirm);
                break;
            // Any other id, the cancel button included, closes the dialog.
            default:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs both when focus is gained and when it is lost, since hasFocus is not checked. Each
        // change with a non-empty name sends another 202 packet.
        if (!usernameInput.getText().toString().equals("")) {
            connect();
            Packet p = new Packet((short) 202);
            p.writeString(usernameInput.getText().toString());
            connection.send(p);
        }
    }
}

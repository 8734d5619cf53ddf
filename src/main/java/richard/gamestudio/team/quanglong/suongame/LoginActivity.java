/*
 * Drives the login screen: direct sign-in, sign-in with a device account email, a sign-up dialog
 * and a strip of three offline games. Requests go over the static session that connect() builds on
 * demand and wires to GameServerListener, ConnectErrorListener and ReturnToLoginListener; their
 * replies close the loading dialog and move on. The static lastActionTime limits how often
 * requests go out, and onCreate and onRestart clear the session so each visit starts a fresh
 * connection.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.meetme.android.horizontallistview.HorizontalListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Pattern;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.DeviceInfo;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.Prefs;
import richard.gamestudio.team.nguyen.GameItem;
import richard.gamestudio.team.son.offline.baucua.ActivityBauCuaOffline;
import richard.gamestudio.team.son.offline.taixiu.ActivityTaiXiuOffline;
import richard.gamestudio.team.son.offline.xocdia.ActivityXocDiaOffline;

import unnamed.PlayerInfo;

public class LoginActivity extends BaseStudioActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /// khai báo 1 số hàm cơ bản cho view
    Button signInButton, signUpButton,facebookButton;
    EditText usernameInput, passwordInput;

    /// khai báo cho listview kiểu ngang
    HorizontalListView gameList;
    private GameItemAdapter gameAdapter;
    /**
     * Order matters: onItemClick maps positions 0, 1 and 2 to the games added at those indexes in
     * onCreate.
     */
    private ArrayList gameItems = new ArrayList();


    /// khai báo 1 số Progressdialog
    ProgressDialog loadingDialog = null;

    /// kiểm tra thời gian đăng nhập 
    public static long lastActionTime = 0l;
    SignUpDialog signUpDialog;
    ArrayList accountEmails = new ArrayList();


    /**
     * Checks the network, then the time limit, then the two fields, and only then connects and
     * sends command 93 with the user name and password. Every path that sends nothing closes the
     * loading dialog; after a send, the dialog stays until a listener closes it.
     */
    private void signIn(){
        showLoading();
        if (!isNetworkAvailable()) {
            hideLoading();
            BaseStudioActivity.showShortToast(getString(R.string.check_connect_internet));
        } else if (System.currentTimeMillis() - lastActionTime < 6000) {
            hideLoading();
        } else {
            String username = usernameInput.getText().toString();
            String password = passwordInput.getText().toString();
            boolean hasInvalidFields = false;
            if (username.equals("")) {
                usernameInput.setError(getString(R.string.error_username));
                hasInvalidFields = true;
            } else if (Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
            } else {
            }

            if (password.equals("")) {
                passwordInput.setError(getString(R.string.error_password));
                hasInvalidFields = true;
            }
            // Both checks run before this point, so an empty user name and an empty password each
            // get their own error mark in one pass.
            if (hasInvalidFields) {
                hideLoading();
            } else {
                // The timestamp is set only once the request is going out, so rejected input
                // doesn't start the 6 s wait.
                lastActionTime = System.currentTimeMillis();
                ((LoginActivity) instance).connect();
                Packet p = null;
                p = new Packet((short) 93);
                p.writeString(usernameInput.getText().toString());
                p.writeString(passwordInput.getText().toString());
                session.send(p);
                Prefs.putString(LoginActivity.this, "USER_NAME", usernameInput.getText().toString());
                Prefs.remove(LoginActivity.this, "USER_PAS");

            }
        }
    }

    /**
     * Unlike signIn, this connects before checking the network or the time limit. It sends command
     * 96 with the first entry of getAccountEmails; when the device has no email-shaped account, it
     * shows a sign-up message and closes the loading dialog instead.
     */
    private void signInWithAccount(){
        showLoading();
        this.connect();
        if (!isNetworkAvailable()) {
            hideLoading();
            showMessage(getString(R.string.check_connect_internet));
        } else if (System.currentTimeMillis() - lastActionTime < 6000) {
            hideLoading();
        } else {
            lastActionTime = System.currentTimeMillis();
            Packet p = null;
            p = new Packet((short) 96);
            if (!getAccountEmails().isEmpty()) {
                p.writeString((String) getAccountEmails().get(0));
                session.send(p);
            } else {
                hideLoading();
                showMessage(getString(R.string.please_signup_acc));
            }

        }
    }

    /**
     * Creates at most one dialog: while loadingDialog is non-null, further calls do nothing.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog.show(this, "", getString(R.string.signin_system));
        }
    }

    /**
     * The field is cleared only when the dialog was showing, so a dialog that exists but is not
     * showing still stops showLoading from making a new one.
     */
    final void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    public void loadSavedCredentials() {
        runOnUiThread(new LoadCredentialsTask(this));
    }

    /**
     * Returns the device account names that match the email pattern, in AccountManager order, with
     * duplicates removed by a linear scan. Two accounts of different types with the same name
     * yield one entry.
     */
    public Vector getAccountEmails() {
        Vector emails = new Vector();
        Pattern emailPattern = android.util.Patterns.EMAIL_ADDRESS;
        AccountManager manager = AccountManager.get(this);
        Account[] accounts = manager.getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                if (account != null && account.name != null) {
                    boolean add = true;
                    Iterator iterator = emails.iterator();
                    while (iterator.hasNext()) {
                        if (((String) iterator.next()).equals(account.name)) {
                            add = false;
                            break;
                        }
                    }
                    if (add) {
                        emails.addElement(account.name);
                    }
                }
            }
        }
        return emails;
    }


    /**
     * Does nothing while a connected session exists. Otherwise it replaces the static session,
     * attaches all three listeners before start so no early event goes unhandled, then sends
     * command 533 with the byte 1.
     */
    public void connect() {
        if (BaseStudioActivity.session == null || !BaseStudioActivity.session.isConnected()) {
            BaseStudioActivity.session = new DeviceInfo();
            BaseStudioActivity.session.packetListener = new GameServerListener(this);
            BaseStudioActivity.session.connectErrorListener = new ConnectErrorListener(this);
            BaseStudioActivity.session.disconnectListener = new ReturnToLoginListener(this);

            BaseStudioActivity.session.start();
            Packet p = new Packet((short) 533);
            p.writeByte((byte) 1);
            BaseStudioActivity.session.send(p);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_signin:
                signIn();
                break;
            case R.id.btn_signup:
                // A new dialog is built on every tap, so isShowing is false here and the dialog is
                // always shown.
                signUpDialog = new SignUpDialog(this);
                if (!signUpDialog.isShowing()) {
                    signUpDialog.show();
                }
                break;
            case R.id.btn_signin_fb:
                signInWithAccount();
                break;
            default:
                showMessage(getString(R.string.update));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A session left from an earlier screen gets command 599 before the field is cleared
        // below.
        if (session != null) {
            Packet p = new Packet((short) 599);
            session.send(p);
        }
        DeviceInfo.errorCount++;

        setContentView(R.layout.layout_login_);

        usernameInput = (EditText) findViewById(R.id.edt_username);
        passwordInput = (EditText) findViewById(R.id.edt_password);
        // Runs after both inputs are found, since the posted task writes into them.
        loadSavedCredentials();

        signInButton = (Button) findViewById(R.id.btn_signin);
        signInButton.setOnClickListener(this);

        signUpButton = (Button) findViewById(R.id.btn_signup);
        signUpButton.setOnClickListener(this);

        facebookButton = (Button) findViewById(R.id.btn_signin_fb);
        facebookButton.setOnClickListener(this);

        gameList = (HorizontalListView) findViewById(R.id.list_game_other);
        gameItems.add(new GameItem(R.drawable.ic_game_bau_cua));
        gameItems.add(new GameItem(R.drawable.ic_game_xocdia));
        gameItems.add(new GameItem(R.drawable.ic_game_taixiu));

        gameAdapter = new GameItemAdapter(this, gameItems);
        gameList.setAdapter(gameAdapter);
        gameList.setOnItemClickListener(this);

        // Clearing the static session makes the next connect() build a new one; myInfo is also
        // reset to a new PlayerInfo.
        session = null;
        myInfo = new PlayerInfo();

        // Mutes the system stream when the saved isMusic flag is true. Any exception is ignored,
        // so the screen still opens.
        try {
            AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mgr.setStreamMute(AudioManager.STREAM_SYSTEM, Prefs.getBoolean(this, "isMusic"));
        } catch (Exception e) {
        }
        // Reset so that the first sign-in on this screen is never held back by the time limit.
        lastActionTime = 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the gameItems order: 0 BauCua, 1 XocDia, 2 TaiXiu. Any other position
        // shows the update message.
        switch (position) {

            case 0:
                startActivity(new Intent(this, ActivityBauCuaOffline.class));
                break;
            case 1:
                startActivity(new Intent(this, ActivityXocDiaOffline.class));
                break;
            case 2:
                startActivity(new Intent(this, ActivityTaiXiuOffline.class));
                break;
            default:
                BaseStudioActivity.showShortToast(getString(R.string.update));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen drops a live session, so the next sign-in connects afresh.
        if (session != null && session.isConnected()) {
            session.disconnect();
            session = null;
        }
    }

}

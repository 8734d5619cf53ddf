/*
 * Provides a chat dialog that sends either typed text or a tapped emoticon to the server as one
 * packet, then closes. The views are looked up in onCreate rather than in the constructor, so the
 * fields stay null until the dialog is first shown.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;

import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;

import unnamed.IconAdapter;

/**
 * Dialog chat
 */
public class ChatDialog extends TransparentDialog implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private EditText chatInput;
	private ImageButton sendButton;
	private ImageButton closeButton;
	private GridView iconGrid;
	private IconAdapter iconAdapter;

	public ChatDialog(Context context) {
		super(context);
	}

	/**
	 * Sends packet 926 with the message string, then dismisses.
	 */
	private void sendChat(String message) {
		Packet p = new Packet((short) 926);
		p.writeString(message);
		BaseStudioActivity.session.send(p);
		dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:
			String txt = chatInput.getText().toString();
			// Empty input sends nothing and leaves the dialog open.
			if (!txt.isEmpty())
				sendChat(txt);
			break;
		case R.id.btn_close:
			dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dalog_chat);
		chatInput = (EditText) findViewById(R.id.edt_chat);
		sendButton = (ImageButton) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		closeButton = (ImageButton) findViewById(R.id.btn_close);
		closeButton.setOnClickListener(this);
		iconGrid = (GridView) findViewById(R.id.grid_icon);
		iconAdapter = new IconAdapter(getContext(), GameHelper.chatIcons);
		iconGrid.setAdapter(iconAdapter);
		iconGrid.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// GameHelper.emoticonNames must line up by index with GameHelper.chatIcons shown in the
		// grid, since the tapped position picks the name sent.
		sendChat(GameHelper.emoticonNames[position]);
	}
}

/*
 * A full-screen translucent dialog whose layout is inflated in onCreate and whose click handling
 * has two outcomes: the close button cancels the dialog, while the dialog_naptien_imageSMSfb
 * image, like any other id routed here, shows one fixed message through
 * BaseStudioActivity.instance.
 */
package richard.gamestudio.team.nguyen;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;

public class DepositDialog extends Dialog implements View.OnClickListener {

	LinearLayout serialInputLayout;

	/**
	 * Kept from the constructor because onCreate inflates the layout with it.
	 */
	Context context;

	public DepositDialog(Context context) {
		super(context,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		this.context = context;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_naptien_buttonClose:
			this.cancel();
			break;
		// Any id without its own case, here the SMS image, lands on this message.
		default:
			BaseStudioActivity.instance.showMessage("Đang cập nhật");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Packet((short) 505);
		RelativeLayout v = (RelativeLayout) LayoutInflater.from(context)
				.inflate(R.layout.custom_dialog_naptien, null);
		setContentView(v);
		serialInputLayout = (LinearLayout) findViewById(R.id.dialog_naptien_layoutInputSerial);
		findViewById(R.id.dialog_naptien_imageSMSfb)
				.setOnClickListener(this);
		findViewById(R.id.dialog_naptien_buttonClose)
				.setOnClickListener(this);
	}
}

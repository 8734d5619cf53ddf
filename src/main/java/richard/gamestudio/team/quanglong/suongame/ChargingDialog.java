/*
 * Builds the in-game top-up dialog with two tabs. The SMS tab lists SMS options; tapping one only
 * logs and toasts an update message. The card tab sends a card code and serial for the gateway
 * chosen in a spinner. The spinner index, card and serial are saved to Prefs on send and read back
 * in the constructor, so the next dialog opens prefilled. selectedGateway and selectedIndex are
 * kept current by onItemSelected and read when the send button is pressed.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;

import richard.gamestudio.bigxuonline.R;
import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.Prefs;

import unnamed.Analytics;
import unnamed.SmsItem;

/**
 * Dialog nạp tiền trong game
 */
public class ChargingDialog extends TransparentDialog implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemSelectedListener {

	private TabHost tabHost;
	private ListView smsList;
	private ListView cardList;
	private Button cancelButton;
	private Spinner gatewaySpinner;
	private GatewayAdapter gatewayAdapter;
	private EditText cardInput;
	private EditText serialInput;
	private String selectedGateway;
	private int selectedIndex;

	public ChargingDialog(Activity activity, ArrayList smsGateways,
			ArrayList cardGateways) {
		super(activity);
		getWindow().getAttributes().windowAnimations = R.style.dialog_animation_left;

		setContentView(R.layout.custom_dialog_charging);

		// Khởi tạo tabhost

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// A TabHost found with findViewById needs setup() before tabs can be added.
		tabHost.setup();
		tabHost.setCurrentTab(0);
		// One params object is shared by the title view of every tab indicator.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layoutParams.setMargins(20, 10, 20, 10);
		TabHost.TabSpec tab1 = tabHost.newTabSpec("tab1");
		tab1.setIndicator("SMS");

		tab1.setContent(R.id.sms);
		tabHost.addTab(tab1);
		tabHost.setPadding(1, 1, 1, 1);
		TabHost.TabSpec tab2 = tabHost.newTabSpec("tab2");
		tab2.setIndicator("Card");
		tab2.setContent(R.id.card);
		tabHost.addTab(tab2);
		tabHost.getTabWidget().setPadding(10, 5, 10, 5);
		tabHost.getTabWidget().setBackgroundColor(Color.TRANSPARENT);
		// Clears each indicator's background and restyles its title view as a red button.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.TRANSPARENT);
			TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			tv.setLayoutParams(layoutParams);
			tv.setTextSize(18);
			tv.setTextColor(Color.parseColor("#FFFFFF"));
			tv.setGravity(Gravity.CENTER);
			tv.setBackgroundResource(R.drawable.background_button_dialog_red);

		}

		smsList = (ListView) findViewById(R.id.list_sms);
		cardList = (ListView) findViewById(R.id.list_card);

		smsList.setAdapter(new SmsAdapter(this, getContext(), smsGateways));
		cardList.setAdapter(new CardAdapter(this, getContext(), cardGateways));

		// Only the SMS list gets an item click listener.
		smsList.setOnItemClickListener(this);
		// Khởi tạo các button
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);

		gatewaySpinner = (Spinner) findViewById(R.id.spinner1);
		// The order of these names fixes the index that is saved under "getway" and restored into
		// the spinner, so reordering them changes which gateway a saved index selects.
		gatewayAdapter = new GatewayAdapter(this, activity, new String[] {
				"viettel", "mobifone", "vinaphone", "vnmobile", "gate", "vcoin", "zing" });
		gatewaySpinner.setAdapter(gatewayAdapter);

		cardInput = (EditText) findViewById(R.id.edt_card);
		serialInput = (EditText) findViewById(R.id.edt_seri);
		// Missing card or serial strings fall back to empty text.
		selectedIndex = Prefs.getInt(BaseStudioActivity.instance, "getway", 0);
		String card = Prefs.getString(BaseStudioActivity.instance, "card");
		String seri = Prefs.getString(BaseStudioActivity.instance, "seri");
		this.cardInput.setText(card != null ? card : "");
		this.serialInput.setText(seri != null ? seri : "");
		// selectedGateway is set only through onItemSelected, which this listener receives.
		gatewaySpinner.setSelection(selectedIndex);
		gatewaySpinner.setOnItemSelectedListener(this);
		((Button) findViewById(R.id.btn_send_card)).setOnClickListener(this);
	}

	/**
	 * Dismisses first, then saves the index, card and serial for prefilling. It then sends packet
	 * 505 with the gateway, card and serial strings in that order.
	 */
	private void sendCard(int gateway_phone, String gateway, String card,
			String seri) {
		dismiss();
		Prefs.putInt(this.getContext(), "getway", gateway_phone);
		Prefs.putString(this.getContext(), "card", card);
		Prefs.putString(this.getContext(), "seri", seri);

		Packet p = new Packet((short) 505);
		p.writeString(gateway);
		p.writeString(card);
		p.writeString(seri);
		BaseStudioActivity.session.send(p);
	}

	/**
	 * Logs the localized update text to Analytics and shows the same text as a toast; the gateway
	 * value is not used.
	 */
	private void showUpdateMessage(long gateway) {
		String message = this.getContext().getString(R.string.update);
		Analytics.log(message);
		BaseStudioActivity.showShortToast(this.getContext().getString(
				R.string.update));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			this.dismiss();
			break;
		case R.id.btn_send_card:
			String card = ((TextView) findViewById(R.id.edt_card)).getText()
					.toString();
			String seri = ((TextView) findViewById(R.id.edt_seri)).getText()
					.toString();
			// The card and serial are read from the same views that were prefilled from Prefs.
			sendCard(selectedIndex, selectedGateway, card, seri);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Items of the SMS list are SmsItem objects.
		SmsItem item = (SmsItem) parent.getItemAtPosition(position);
		showUpdateMessage(item.getValue());
	}

	@Override
	public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
			int position, long id) {
		// The adapter's item is the gateway name string, and its position is the index saved on
		// send.
		selectedGateway = (String) parentView.getItemAtPosition(position);
		selectedIndex = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parentView) {
	}
}

/*
 * Shows a full-screen translucent dialog with play instructions for one game at a time. showGuide
 * builds the dialog, fills it for the requested game and wires the game buttons, and each game
 * button then refills the same content layout through fillContent. contentLayout and currentGameId
 * are shared by showGuide, fillContent and onClick, so fillContent relies on showGuide having set
 * contentLayout first. Subclasses supply onClosed, which runs after the close button dismisses the
 * dialog.
 */
package richard.gamestudio.team.nguyen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import richard.gamestudio.bigxuonline.GameHelper;
import richard.gamestudio.bigxuonline.R;

public abstract class GuideDialog implements View.OnClickListener {

	/**
	 * Used to build the Dialog and every TextView and ImageView added to the content.
	 */
	private Context context;

	/**
	 * A new Dialog is created on each showGuide call; the close button dismisses the latest one.
	 */
	private Dialog dialog;

	/**
	 * Set by showGuide from the inflated layout, then emptied and refilled on every fillContent
	 * call.
	 */
	private LinearLayout contentLayout;

	/**
	 * An int field, so it starts at 0 until fillContent stores the first game shown.
	 */
	int currentGameId;

	public GuideDialog(Context context) {
		this.context = context;
	}

	/**
	 * Every guide line, the title included, is a yellow TextView with no layout params set here.
	 */
	private TextView createTextView(String text) {
		TextView t = new TextView(context);
		t.getLayoutParams();
		t.setText(text);

		t.setTextColor(Color.YELLOW);
		return t;
	}

	/**
	 * Images are stretched to the parent in both directions and centered.
	 */
	private ImageView createImageView(int resId) {
		ImageView img = new ImageView(context);
		img.setImageResource(resId);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		params.gravity = Gravity.CENTER;
		img.setLayoutParams(params);
		return img;
	}

	/**
	 * Called from onClick only after dialog.dismiss, so the dialog is already closed when a
	 * subclass reacts.
	 */
	public abstract void onClosed();

	/**
	 * Content is filled and listeners attached before show, so the dialog appears already filled
	 * for gameId.
	 */
	public void showGuide(int gameId) {
		dialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow()
				.setBackgroundDrawableResource(R.color.transparentDialog);

		dialog.setContentView(R.layout.custom_dialog_huongdan);
		contentLayout = (LinearLayout) dialog
				.findViewById(R.id.custom_huongdanchoi_llContent);

		fillContent(gameId);

		dialog.findViewById(R.id.custom_dialog_huongdanchoi_btBauCua)
				.setOnClickListener(this);
		dialog.findViewById(R.id.custom_dialog_huongdanchoi_btClose)
				.setOnClickListener(this);
		dialog.findViewById(R.id.custom_dialog_huongdanchoi_btXepHinh)
				.setOnClickListener(this);
		dialog.findViewById(R.id.custom_dialog_huongdanchoi_btXocDia)
				.setOnClickListener(this);
		dialog.findViewById(R.id.custom_dialog_huongdanchoi_btQuayBai)
				.setOnClickListener(this);
		dialog.findViewById(R.id.custom_dialog_huongdanchoi_btBanCa)
				.setOnClickListener(this);
		dialog.show();
	}

	/**
	 * Clears the content and rebuilds it for game gameId. currentGameId is updated before the rebuild.
	 */
	public void fillContent(int gameId) {
		// nothing to do only when there is no layout yet and the game is unchanged
		if (contentLayout == null && gameId == currentGameId) {
			return;
		}
		currentGameId = gameId;
		// Clearing first makes a game switch replace the old guide instead of appending to it.
		contentLayout.removeAllViews();
		// The title joins the fixed heading with the upper-cased game name from GameHelper and
		// ends with a newline that adds a blank line below it.
		TextView title = createTextView("HƯỚNG DẪN CHƠI GAME: "
				+ GameHelper.getGameName((short) gameId).toUpperCase() + "\n");
		contentLayout.addView(title);
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		// A gameId matching no case leaves only the title in the layout.
		switch (gameId) {
		case GameHelper.BAU_CUA:
			contentLayout
					.addView(createTextView("1. Cứ 35s đĩa lại tự xóc một lần"));
			contentLayout
					.addView(createTextView("2. Trong thời gian đó người chơi có thể thoải mái đặt cược"));
			contentLayout
					.addView(createTextView("3. Có 3 viên xúc xắc 6 mặt bầu, cua, tôm, cá, gà, nai"));
			contentLayout.addView(createTextView("4. Tỉ lệ đặt 1 ăn 2"));
			contentLayout.addView(createTextView("6. Hãy chơi để trở thành tỉ phú trong game"));
			break;

		case 19:
			contentLayout
					.addView(createTextView("Đang cập nhật"));
			break;

		case GameHelper.XOC_DIA:
			contentLayout
					.addView(createTextView("1. Cứ 35s đĩa lại tự xóc một lần"));
			contentLayout
					.addView(createTextView("2. Trong thời gian đó người chơi có thể thoải mái đặt cược"));
			contentLayout
					.addView(createTextView("3. Bão đen, bão đỏ 1 ăn 15"));
			contentLayout
					.addView(createTextView("4. Xám đen, xám đỏ 1 ăn 3.5"));
			contentLayout
					.addView(createTextView("5. Song long 1 ăn 1.5"));
			contentLayout.addView(createTextView("6. Hãy chơi và cùng xóc với bạn bè"));
			break;
		case GameHelper.BAN_CA:
			contentLayout.addView(createTextView("1. Chạm vào màn hình để bắn đạn giết cá"));
			contentLayout.addView(createTextView("2. Đạn bắn ra tốn 1 số tiền phụ thuộc vào loại súng và mức cược"));
			contentLayout.addView(createTextView("3. Giá trị cá tăng dần theo kích thước và độ khó"));
			contentLayout.addView(createTextView("4. Chú ý mana để sử dụng các tính năng đặc biệt"));
			contentLayout.addView(createTextView("5. Các tính năng đặc biệt không tốn tiền, chỉ tốn mana"));
			contentLayout.addView(createTextView("6. Hãy chơi để trở thành 1 ngư dân giàu có"));
			break;
		// This guide alternates numbered text steps with their images, four pairs, then a final
		// rules text.
		case GameHelper.XEP_HINH:
			contentLayout
					.addView(createTextView("1. Ngồi xuống để nhập cuộc chơi"));
			contentLayout
					.addView(createImageView(R.drawable.huongdan_xephinh1));
			contentLayout
					.addView(createTextView("2. Chọn nhân vật bạn muốn chơi"));
			contentLayout
					.addView(createImageView(R.drawable.huongdan_xephinh2));
			contentLayout
					.addView(createTextView("3. Sẵn sàng và chờ đối thủ sẵn sàng"));
			contentLayout
					.addView(createImageView(R.drawable.huongdan_xephinh3));
			contentLayout
					.addView(createTextView("4. Hướng dẫn trong trận đấu"));
			contentLayout
					.addView(createImageView(R.drawable.huongdan_xephinh4));
			contentLayout
					.addView(createTextView("5. Luật chơi : \n\tMỗi người sẽ có máu và giáp. Ai bị hết máu hoặc hết thời gian và ít máu hơn thì sẽ thua.\n\tnhiều ô giống nhau liều kề (từ 3 ô trở lên) sẽ gọi được skill : tăng máu, tấn công,tăng giáp,..."));

			break;

		case GameHelper.QUAY_BAI:
			contentLayout
					.addView(createTextView("1. Chọn 6 lá bài mà bạn dự đoán là kết quả"));
			contentLayout
					.addView(createTextView("2. Thưởng 1 lần khi bàn quay số về giá trị lá bài của bạn"));
			contentLayout
					.addView(createTextView("3. Thưởng thêm 1 lần khi kết quả chất trùng với chất lá bài của bạn"));
			contentLayout
					.addView(createTextView("4. Thưởng thêm 1 lần khi ô chú ếch nhảy vào trùng với lá bài của bạn"));
			contentLayout
					.addView(createTextView("5. Có nhiều lá bài trùng với kết quả thì phần thưởng của bạn nhân theo số lá bài"));
			contentLayout
					.addView(createTextView("6. Kết quả là bom thì tất cả mọi người đều thua"));
			contentLayout.addView(createTextView("7. Hãy chơi để thành tỉ phú quay bài"));
			break;
		}
	}

	/**
	 * Each game button rebuilds the content for its game inside the open dialog; ids without a
	 * case do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.custom_dialog_huongdanchoi_btXepHinh:
			fillContent(GameHelper.XEP_HINH);
			break;
		case R.id.custom_dialog_huongdanchoi_btXocDia:
			fillContent(GameHelper.XOC_DIA);
			break;
		case R.id.custom_dialog_huongdanchoi_btBauCua:
			fillContent(GameHelper.BAU_CUA);
			break;
		case R.id.custom_dialog_huongdanchoi_btQuayBai:
			fillContent(GameHelper.QUAY_BAI);
			break;
		case R.id.custom_dialog_huongdanchoi_btBanCa:
			fillContent(GameHelper.BAN_CA);
			break;
		case R.id.custom_dialog_huongdanchoi_btClose:
			dialog.dismiss();
			onClosed();
			break;
		}

	}

}

/*
 * Lets the user pick a room in a horizontal list and a table in a vertical list that loads tables
 * in pages of maxTables. Scrolling to the bottom either requests the next page within the room's
 * range or, once the loaded count reaches the range length, selects the next room cyclically and
 * reloads. Joins go through a static, synchronized sender that drops new requests while
 * joinPending is set. A posted JoinTimeoutTask runs 3 seconds after each send.
 */
package richard.gamestudio.bigxuonline;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meetme.android.horizontallistview.HorizontalListView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import richard.gamestudio.engine.BaseStudioActivity;
import richard.gamestudio.engine.GameListener;
import richard.gamestudio.engine.Packet;
import richard.gamestudio.engine.Prefs;
import richard.gamestudio.team.nguyen.TopPlayersDialog;
import richard.gamestudio.team.quanglong.suongame.BalanceTask;
import richard.gamestudio.team.quanglong.suongame.DialogType;
import richard.gamestudio.team.quanglong.suongame.ExitDialog;
import richard.gamestudio.team.quanglong.suongame.PlayerInfoDialog;
import richard.gamestudio.team.quanglong.suongame.SettingDialog;

import unnamed.FriendsDialog;
import unnamed.Logger;
import unnamed.RoomAdapter;
import unnamed.RoomItem;
import unnamed.TableAdapter;
import unnamed.TableItem;

public class ChooseRoomActivity extends BaseStudioActivity implements View.OnClickListener, AbsListView.OnScrollListener
{
	HorizontalListView roomList;
	ListView tableList;
	RoomAdapter roomAdapter;
	TableAdapter tableAdapter;
	/**
	 * Static so GameHelper, TopPlayersDialog and the title can read the game type without an
	 * instance.
	 */
	public static short roomType;
	short selectedRoom;

	/**
	 * Current room's table range. rangeLength is rangeEnd minus rangeStart and bounds the random
	 * join attempts.
	 */
	short rangeStart;
	short rangeEnd;
	short rangeLength;

	public final int maxTables = 10;

	private TextView topButton;

	private int firstVisible, visibleCount, totalCount;

	/**
	 * Shared by every instance. While true, sendJoinRequest returns without sending.
	 */
	static boolean joinPending;

	TextView goldText;
	boolean autoScrolling;

	public static Class activityClass = null;

	public static synchronized void sendJoinRequest(short tableId, String tableName)
	{
		try
		{
			if (joinPending)
				return;

			// Set before the send, so a second tap in the same moment returns at the check above.
			joinPending = true;

			Packet joinRq = new Packet((short) 802);
			joinRq.writeShort(tableId);
			joinRq.writeString(tableName);

			BaseStudioActivity.session.send(joinRq);
			new Handler().postDelayed(new JoinTimeoutTask(), 3000);
		}
		catch (Exception e)
		{
			
		}
	}

	public GameListener onlineListener = null;
	private boolean active = true;

	private boolean running = true;

	private AdapterView.OnItemClickListener roomClickListener;

	/**
	 * Sends only while this screen is the current instance. Setting pageRequestPending stops
	 * onScrollStateChanged from requesting another page until it is cleared.
	 */
	final void requestTableList()
	{
		if (MainActivity.instance instanceof ChooseRoomActivity)
		{
			pageRequestPending = true;
			Packet rq = new Packet((short) 800);
			rq.writeShort(rangeStart);
			// The page size is sent as well, so the server is asked for at most 10 tables starting
			// at rangeStart.
			rq.writeShort((short) maxTables);

			session.send(rq);
		}
	}

	private void joinFirstAvailableTable()
	{
		// The empty check also protects randomIndex, whose nextInt throws on a count of 0.
		if (tableAdapter.isEmpty())
			return;

		// Indices are drawn with repetition, so some tables may be tried twice and others never.
		// The loop gives up after rangeLength failed draws, e.g. 10 draws for a range of 10, and a
		// range of 0 goes straight to the toast.
		pollCount = 0;

		while (pollCount != rangeLength)
		{
			int index = randomIndex();
			TableItem item = (TableItem) tableAdapter.getItem(index);

			// A table is chosen only if its getMaxPlayers is below myInfo.maxPlayers and it
			// has fewer than 2 players.
			if (item.getMaxPlayers() < myInfo.maxPlayers && item.getPlayerCount() < 2)
			{
				sendJoinRequest(item.getId(), item.getName());
				return;
			}
			else
			{
				pollCount++;
			}
		}

		showShortToast(getString(R.string.please_select_room));
	}

	public final void registerHandler()
	{
		// Installs the room message listener on the session. onCreate calls it before sending the
		// 804 request.
		session.roomMessageListener = new RoomMessageListener(this);
	}

	Timer refreshTimer = null;
	TimerTask refreshTask = null;

	public void refreshGold()
	{
		if (goldText == null)
			return;

		// Returns quietly before goldText is bound. Otherwise the update is posted to the UI
		// thread through the shared activity instance.
		BaseStudioActivity.instance.runOnUiThread(new GoldRefreshTask(this));
	}

	public ChooseRoomActivity()
	{
		// Created in the constructor so it exists before onCreate attaches it to the room list.
		roomClickListener = new RoomItemClickListener(this);
	}

	public int randomIndex()
	{
		// Returns an index into the tables shown, at most maxTables of them.
		return new Random().nextInt(tableAdapter.getCount());
	}

	@Override
	public void onBackPressed()
	{
		ExitDialog dialog = new ExitDialog(context, DialogType.EXIT_TABLE);
		dialog.confirmListener = new RoomExitListener(this);
		dialog.show();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_play_now:
			joinFirstAvailableTable();
			break;
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.btn_setting:
			new SettingDialog(context).show();
			break;
		case R.id.btn_charging:
			// This replaces the RoomUpdateListener set in onCreate for as long as this screen
			// lives.
			GameHelper.listener = new ChargingListener(this);
			
			if (Prefs.getInt(instance, "golbal")==0) 
			{
				new BalanceTask(instance).execute();	
		 	}
					
			if (Prefs.getInt(instance, "golbal")==2)
			{
				showShortToast(context.getString(R.string.update));
			} 
			
			else {
				try
				{
					((ImageView) findViewById(R.id.btn_charging)).setEnabled(false);
					session.send(new Packet((short) 518));
					new Handler().postDelayed(new RoomChargingOpener(this), 3000);
				}
				catch (Exception e)
				{
					
				}
			}
			break;
		case R.id.player_info:
			new PlayerInfoDialog(context, myInfo).show();
			break;
		case R.id.choosegame_button_friend:
			new FriendsDialog(this).show();
			break;
		case R.id.choose_room_tvBangxephang:
			new TopPlayersDialog(context, roomType).show();
			break;
		default:
			showMessage(getString(R.string.update));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_choose_room_);

		// Set before the views and the first request so updates can reach this screen.
		GameHelper.listener = new RoomUpdateListener(this);

		goldText = (TextView) findViewById(R.id.txt_gold);

		roomList = (HorizontalListView) findViewById(R.id.list_room);
		ArrayList<RoomItem> items = new ArrayList<RoomItem>();
		roomAdapter = new RoomAdapter(context, items);
		roomList.setAdapter(roomAdapter);
		roomList.setOnItemClickListener(roomClickListener);

		tableList = (ListView) findViewById(R.id.list_table);
		tableList.setOnScrollListener(this);
		ArrayList<TableItem> list = new ArrayList<TableItem>();

		// selectedRoom still holds its default of 0 here, since nothing assigns it earlier.
		tableAdapter = new TableAdapter(context, list, selectedRoom);
		tableList.setAdapter(tableAdapter);
		tableList.setOnItemClickListener(new TableClickListener(this));
		topButton = (TextView) findViewById(R.id.btn_top);
		topButton.setText(GameHelper.getGameName(ChooseRoomActivity.roomType));
		topButton.setOnClickListener(this);

		refreshGold();
		registerHandler();
		session.send(new Packet((short) 804));
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (refreshTimer != null)
		{
			Logger.log("Dừng update bàn");
			// A cancelled Timer accepts no new tasks, so any restart of table updates needs a new
			// Timer.
			refreshTimer.cancel();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{

		// Stored for onScrollStateChanged, which fires without these positions.
		this.firstVisible = firstVisibleItem;
		this.visibleCount = visibleItemCount;
		this.totalCount = totalItemCount;
	}

	int pollCount = 0;
	boolean pageRequestPending = false;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Acts only when the last item is visible, scrolling has stopped and no page request is
		// awaiting its reply.
		if (firstVisible + visibleCount >= totalCount && scrollState == SCROLL_STATE_IDLE && !pageRequestPending)
		{
			if (totalCount >= rangeLength)
			{
				autoScrolling = true;

				currentIndex++;
				// The room index wraps, e.g. with 3 rooms index 2 becomes 3 % 3 = 0.
				currentIndex = currentIndex % roomAdapter.getCount();

				roomList.setSelection(currentIndex);

				RoomItem selectedItem = (RoomItem) roomAdapter.getItem(currentIndex);

				// Exactly one room is marked selected, then the adapter is told to redraw.
				for (int i = 0; i < roomAdapter.getCount(); i++)
				{
					RoomItem item = (RoomItem) roomAdapter.getItem(i);
					if (i == currentIndex)
					{
						item.setSelected(true);
					}
					else
					{
						item.setSelected(false);
					}
				}

				roomAdapter.notifyDataSetChanged();

				rangeStart = selectedItem.getRangeStart();
				rangeEnd = selectedItem.getRangeEnd();
				// Example: a room covering tables 100 to 150 gives rangeLength 50.
				rangeLength = (short) (rangeEnd - rangeStart);

				new Handler().post(new RoomSwitchTask(this));
			}
			else
			{
				autoScrolling = false;

				// scroll to next table page
				rangeStart += maxTables;
			}

			// Both branches end with a request, which sets pageRequestPending and blocks further
			// loads until it is cleared.
			requestTableList();
		}
	}

	int currentIndex = 0;
}

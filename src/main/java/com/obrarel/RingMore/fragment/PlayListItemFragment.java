/*
 * Shows the playback controls for the current ring in a list item, plus set-as-ring, share and
 * collect actions. Each click reads the current ring from the shared data manager, so the views
 * always act on whatever ring is current at click time. Play and pause requests go out as
 * broadcasts, and the icon is switched at once. onActivityCreated registers an update receiver,
 * opens the collect database, and starts and binds the download service. onResume rebuilds the
 * indicator from the static player and AppConfig.playState. onDestroy releases the binding and the
 * receiver registered earlier.
 */
package com.obrarel.RingMore.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.activity.SetRingActivity;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.dao.CollectDao;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.service.play.DownloadBinder;
import com.obrarel.RingMore.service.play.DownloadService;
import com.obrarel.RingMore.service.play.MusicService;
import com.obrarel.RingMore.util.CommonUtils;

import java.util.List;

public class PlayListItemFragment extends BaseFragment implements OnClickListener {

	private RelativeLayout setRingLayout;
	private RelativeLayout shareLayout;
	RelativeLayout collectLayout;
	ImageView playIcon;
	ProgressBar progressBar;
	/**
	 * Stays null until the service connection hands over the binder, which arrives asynchronously
	 * after bindService in onActivityCreated.
	 */
	DownloadBinder ringDownloader;
	CollectDao ringDatabase;
	/**
	 * Overwritten at the start of every onClick, so it only reflects the ring that was current at
	 * the last click; while it is null, every action is skipped.
	 */
	RingBean currentRing;
	String playEvent;
	ImageButton errorButton;
	FragmentActivity activity;
	private View rootView;
	private BroadcastReceiver playReceiver;

	/**
	 * Built when the fragment is constructed and handed this fragment, so it exists before any
	 * lifecycle callback runs.
	 */
	Handler handler = new PlayListHandler(this);

	@Override
	protected final void bindViews() {
		// rootView must already be assigned here; onActivityCreated sets it before calling
		// super.onActivityCreated.
		playIcon = (ImageView) rootView.findViewById(R.id.play_icon);
		errorButton = (ImageButton) rootView
				.findViewById(R.id.ring_play_error_button);
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.ring_play_progressbar);
		setRingLayout = (RelativeLayout) rootView
				.findViewById(R.id.play_layout_set_ring);
		shareLayout = (RelativeLayout) rootView.findViewById(R.id.play_layout_share);
		collectLayout = (RelativeLayout) rootView.findViewById(R.id.play_layout_collect);
	}

	@Override
	protected final void initData() {


	}

	@Override
	protected final void initListeners() {
		playIcon.setOnClickListener(this);
		setRingLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
	}

	@Override
	protected final void initAnimation() {

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.playing_list_item_layout,
				container, false);
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		activity = getActivity();
		rootView = getView();
		// The receiver is the package-level PlayListReceiver built with this fragment, not the
		// inner class below. Registering it on the activity means onDestroy must unregister it
		// from that same activity.
		playReceiver = new com.obrarel.RingMore.fragment.PlayListReceiver(this);
		// 实例化过滤器并设置要过滤的广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.obrarel.RingMore.action_update");
		activity.registerReceiver(playReceiver, intentFilter);
		// Must exist before any collect click, because the collect case queries and writes through
		// it without a null check.
		ringDatabase = new CollectDao(activity);
		Intent intent = new Intent(activity, DownloadService.class);
		// Starting the service before binding keeps it running after onDestroy unbinds; binding
		// alone would tie its life to this fragment.
		activity.startService(intent); // 启动服务，使之持续在后台运行
		activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE); // 绑定服务
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// A reload is kicked off on every resume, not only the first one, so returning to the
		// screen refreshes it.
		startLoading();

		// Mapping: a playing player shows the playing icon. A paused player shows the progress bar
		// for playState 0, the play icon for 3 and the error button for 2. Any other state, or a
		// null player, leaves the views exactly as they were.
		if (MusicService.player != null) {
			if (MusicService.player.isPlaying()) {
				playIcon.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				errorButton.setVisibility(View.GONE);
				playIcon.setImageResource(R.drawable.play_playing_icon);
			} else {
				if (AppConfig.playState == 0) {
					playIcon.setVisibility(View.GONE);
					progressBar.setVisibility(View.VISIBLE);
					errorButton.setVisibility(View.GONE);
				} else if (AppConfig.playState == 3) {
					playIcon.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
					errorButton.setVisibility(View.GONE);
					playIcon.setImageResource(R.drawable.play_icon);
				} else if (AppConfig.playState == 2) {
					playIcon.setVisibility(View.GONE);
					errorButton.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
				}
			}
		}
	}

	final void startLoading() {
		// 在子线程中通知界面更新
		new Thread(new PlayListLoadTask(this)).start();
	}

	// 有网络时启动下载服务并加入铃声，否则给出提示
	void downloadRing(RingBean ring) {
		// The service is started on every call. If the binder has not connected yet, the ring is
		// not enqueued and nothing retries it.
		if (isNetworkAvailable()) {
			Intent intent = new Intent(activity, DownloadService.class);
			activity.startService(intent);
			if (ringDownloader != null) {
				ringDownloader.enqueueTrack(ring);
			}
		} else {
			showToast(getString(R.string.home_dilog_net_message));
		}
	}

	@Override
	public void onClick(View v) {
		// 依次处理各种点击事件
		currentRing = MyApp.dataManager.getPlayRing();
		switch (v.getId()) {
		case R.id.play_icon:
			if (currentRing != null) {
				// The icon flips before the broadcast is sent, so it shows the requested state
				// rather than one confirmed by the player. A null player is treated as not
				// playing, so the click sends PLAY.
				if (MusicService.player != null && MusicService.player.isPlaying()) {
					Intent intent = new Intent();
					playIcon.setImageResource(R.drawable.play_icon);
					intent.setAction("com.obrarel.RingMore.PAUSE");
					activity.sendBroadcast(intent);
				} else {
					Intent intent = new Intent();
					playIcon.setImageResource(R.drawable.play_playing_icon);
					intent.setAction("com.obrarel.RingMore.PLAY");
					activity.sendBroadcast(intent);
				}
			}
			break;
		case R.id.play_layout_set_ring:
			if (currentRing != null) {
				String cate_id = currentRing.getCateId();
				String ring_file = currentRing.getRingFile();
				String ring_downloaded = currentRing.getRingDuration();
				String ring_id = currentRing.getRingId();
				String fileExtension = CommonUtils.getFileExtension(currentRing
						.getRingFile());

				// The cached file name is the ring name after stripPunctuation, then the ring id,
				// then a dot and the extension of the ring file. For example, id 42 and a ring
				// file ending in mp3 give the cache folder plus the stripped name followed by
				// 42.mp3.
				String path = "/sdcard/obrarel/rings/cache/" + CommonUtils.stripPunctuation(currentRing.getRingName())
						+ currentRing.getRingId() + "." + fileExtension;

				// SetRingActivity receives the computed path and the ring's fields as string
				// extras; the ring_downloaded extra here is filled from getRingDuration.
				Intent intent = new Intent(activity, SetRingActivity.class);
				intent.putExtra("path", path);
				intent.putExtra("fileName", currentRing.getRingName());
				intent.putExtra("cate_id", cate_id);
				intent.putExtra("ring_file", ring_file);
				intent.putExtra("ring_downloaded", ring_downloaded);
				intent.putExtra("ring_id", ring_id);
				startActivity(intent);
			}
			break;
		case R.id.play_layout_share:
			if (currentRing != null) {
				// shareRing from the base class builds the share object from the ring id and name;
				// it is kept in the inherited shareService field before openShare is called with
				// false.
				shareService = shareRing(activity,currentRing.getRingId(), currentRing.getRingName());
				shareService.openShare(activity, false);
			}
			break;

		case R.id.play_layout_collect:
			if (currentRing != null) {
				List collected = ringDatabase.queryByRingId(currentRing
						.getRingId());
				// Collecting works as a toggle. An empty result inserts the ring and turns the
				// button red. Any other result, including a null list, deletes by ring id and
				// turns it blue. Calling this twice in a row adds and then removes the ring.
				if (collected != null && collected.size() == 0) {
					// 添加收藏铃声
					ringDatabase.insert(
							currentRing.getRingName(),
							currentRing.getCateId(),
							currentRing.getRingFile(),
							"",
							currentRing.getRingDuration(),
							currentRing.getRingId());
					Toast.makeText(activity, R.string.p_add_collect_ring_success, Toast.LENGTH_SHORT).show();
					collectLayout
							.setBackgroundResource(R.drawable.circle_button_holo_dark_red);
				} else {
					// 取消收藏铃声
					ringDatabase.deleteByRingId(currentRing.getRingId());
					collectLayout
					.setBackgroundResource(R.drawable.circle_button_holo_dark_blue);
					Toast.makeText(activity, R.string.p_delete_collect_ring_success,
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}

	class PlayListReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Any action other than the update action is ignored.
			if (action.equals("com.obrarel.RingMore.action_update")) {
				startLoading();
			}
		}
	}

	class PlayListServiceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder is kept as-is after disconnection, because onServiceDisconnected does not
			// clear it.
			ringDownloader = (DownloadBinder) service;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}

	}

	/**
	 * A field initializer, so the connection exists before onActivityCreated passes it to
	 * bindService. It is the package-level PlayListServiceConnection bound to this fragment.
	 */
	private ServiceConnection serviceConnection = new com.obrarel.RingMore.fragment.PlayListServiceConnection(this);

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Relies on activity, which is only set in onActivityCreated; the null checks guard the
		// fields, not the activity.
		if (serviceConnection != null) {
			activity.unbindService(serviceConnection);
		}
		if (playReceiver != null) {
			activity.unregisterReceiver(playReceiver);
		}
	}
}

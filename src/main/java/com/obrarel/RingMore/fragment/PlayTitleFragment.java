/*
 * Drives the title bar of the playing screen: a play/pause icon, progress and error indicators, a
 * title text field, and buttons to set, share or collect the ring. Every click first fetches the
 * current ring from the shared data manager, so actions always target the ring current at that
 * moment. Play and pause go out as broadcasts, and the icon is updated at once. Collect toggles
 * the ring's row in the collect database. onActivityCreated registers the update receiver, opens
 * the database and starts and binds the download service; onResume reloads and redraws the
 * indicator; onDestroy releases both.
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
import android.widget.TextView;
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

public class PlayTitleFragment extends BaseFragment implements OnClickListener {

	private ImageButton setRingButton;
	private ImageButton shareButton;
	ImageButton collectButton;
	ImageView playIcon;
	ProgressBar progressBar;
	/**
	 * Filled in asynchronously by the service connection; downloadRing skips enqueueing while it
	 * is still null.
	 */
	DownloadBinder ringDownloader;
	CollectDao ringDatabase;
	/**
	 * Reassigned on each click from the data manager; null makes every case a no-op.
	 */
	RingBean currentRing;
	String playEvent;
	TextView titleText;
	ImageButton errorButton;
	FragmentActivity activity;
	private View rootView;
	private BroadcastReceiver playReceiver;

	/**
	 * Created with the fragment instance as soon as the fragment is constructed.
	 */
	Handler handler = new PlayTitleHandler(this);

	@Override
	protected final void bindViews() {
		// Uses rootView, so onActivityCreated has to assign it before super.onActivityCreated.
		playIcon = (ImageView) rootView.findViewById(R.id.playIcon);
		setRingButton = (ImageButton) rootView.findViewById(R.id.set_ring_button);
		shareButton = (ImageButton) rootView.findViewById(R.id.share_button);
		collectButton = (ImageButton) rootView.findViewById(R.id.collect_button);
		titleText = (TextView) rootView
				.findViewById(R.id.ring_play_title);
		errorButton = (ImageButton) rootView
				.findViewById(R.id.ring_play_error_button);
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.ring_play_progressbar);
	}

	@Override
	protected final void initData() {


	}

	@Override
	protected final void initListeners() {
		playIcon.setOnClickListener(this);
		setRingButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
	}

	@Override
	protected final void initAnimation() {

	}

	/**
	 * <p>初始化窗体内容</p>
	 *
	 * @param  savedInstanceState 保存实例
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.playing_title_layout,
				container, false);
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		activity = getActivity();
		rootView = getView();
		// The registered receiver is the package-level PlayTitleReceiver built with this fragment;
		// it is registered on the activity, so onDestroy unregisters it there.
		playReceiver = new com.obrarel.RingMore.fragment.PlayTitleReceiver(this);
		// 实例化过滤器并设置要过滤的广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.obrarel.RingMore.action_update");
		activity.registerReceiver(playReceiver, intentFilter);
		// The collect case uses this without a null check, so it must be created before the views
		// can be clicked.
		ringDatabase = new CollectDao(activity);
		Intent intent = new Intent(activity, DownloadService.class);
		// Starting before binding keeps the service alive after this fragment unbinds in
		// onDestroy.
		activity.startService(intent); // 启动服务，使之持续在后台运行
		activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE); // 绑定服务
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reloading happens on each resume, so coming back to the screen refreshes the ring
		// information.
		startLoading();

		// Here a null player shows the progress bar. A playing player shows the playing icon, and
		// a paused one shows the pause icon only when playState is 1. Any other paused state
		// leaves the views unchanged.
		if (MusicService.player != null) {
			if (MusicService.player.isPlaying()) {
				playIcon.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				errorButton.setVisibility(View.GONE);
				playIcon.setImageResource(R.drawable.title_playing_playing_icon);
			} else {
				if (AppConfig.playState == 1) {
					playIcon.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
					errorButton.setVisibility(View.GONE);
					playIcon.setImageResource(R.drawable.title_playing_pause_icon);
				}
			}
		} else {
			playIcon.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			errorButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 启动线程请求更新铃声信息
	 * <p>启动线程请求更新铃声信息</p>
	 */
	final void startLoading() {
		// 在子线程中通知界面更新
		new Thread(new PlayTitleLoadTask(this)).start();
	}

	// 有网络时启动下载服务并加入铃声，否则给出提示
	void downloadRing(RingBean ring) {
		// Starts the download service on each call; if the binder has not arrived, the ring is not
		// queued and no retry follows.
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
		case R.id.playIcon:
			if (currentRing != null) {
				// The title bar uses its own pause and playing drawables. The image switches
				// before the PAUSE or PLAY broadcast goes out, and a null player is treated as
				// stopped.
				if (MusicService.player != null && MusicService.player.isPlaying()) {
					Intent intent = new Intent();
					playIcon.setImageResource(R.drawable.title_playing_pause_icon);
					intent.setAction("com.obrarel.RingMore.PAUSE");
					activity.sendBroadcast(intent);
				} else {
					Intent intent = new Intent();
					playIcon.setImageResource(R.drawable.title_playing_playing_icon);
					intent.setAction("com.obrarel.RingMore.PLAY");
					activity.sendBroadcast(intent);
				}
			}
			break;
		case R.id.set_ring_button:
			if (currentRing != null) {
				String cate_id = currentRing.getCateId();
				String ring_file = currentRing.getRingFile();
				// Unlike the list fragments, ring_downloaded here comes from getRingDownloaded.
				String ring_downloaded = currentRing.getRingDownloaded();
				String ring_id = currentRing.getRingId();
				String fileExtension = CommonUtils.getFileExtension(currentRing
						.getRingFile());

				// Cache path: folder, then the ring name after stripPunctuation, then the ring id,
				// a dot and the ring file's extension. For example, id 15 with an mp3 file gives
				// the stripped name followed by 15.mp3.
				String path = "/sdcard/obrarel/rings/cache/" + CommonUtils.stripPunctuation(currentRing.getRingName())
						+ currentRing.getRingId() + "." + fileExtension;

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
		case R.id.share_button:
			if (currentRing != null) {
				// shareRing, inherited from the base class, builds the share object from the ring
				// id and name; it is kept in shareService and then opened with false.
				shareService = shareRing(activity,currentRing.getRingId(), currentRing.getRingName());
				shareService.openShare(activity, false);
			}
			break;
		case R.id.collect_button:
			if (currentRing != null) {

				List collected = ringDatabase.queryByRingId(currentRing
						.getRingId());
				// An empty query result inserts the ring, passing an empty string as the fourth
				// value, and shows the collected icon. Any other result, including null, deletes
				// by ring id and restores the plain icon.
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
					collectButton
					.setImageResource(R.drawable.title_collected_icon);
				} else {
					// 取消收藏铃声
					ringDatabase.deleteByRingId(currentRing.getRingId());
					collectButton
					.setImageResource(R.drawable.title_collect_icon);
					Toast.makeText(activity, R.string.p_delete_collect_ring_success,
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 广播接收器
	 * <p>广播接收器</p>
	 * 
	 */
	class PlayTitleReceiver extends BroadcastReceiver {

		/**
		 * 广播接收事件
		 * <p>广播接收事件</p>
		 *
		 * @param context 上下文信息
		 * @param intent 意图
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Only the update action triggers a reload; any other action is ignored.
			if (action.equals("com.obrarel.RingMore.action_update")) {
				startLoading();
			}
		}
	}

	/**
	 * 服务绑定监听类
	 * <p>服务绑定监听类</p>
	 * 
	 */
	class PlayTitleServiceConnection implements ServiceConnection {

		/**
		 * 服务已绑定回调函数
		 * <p>服务已绑定回调函数</p>
		 *
		 * @param name 组件名
		 * @param service 服务
		 */
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Casts the binder from the bound service; the stored reference is kept even after
			// disconnection.
			ringDownloader = (DownloadBinder) service;
		}

		/**
		 * 服务解绑回调函数
		 * <p>服务解绑回调函数</p>
		 *
		 * @param name 组件名
		 */
		@Override
		public void onServiceDisconnected(ComponentName name) {

		}

	}

	/**
	 * Built as a field initializer, so it already exists when onActivityCreated passes it to
	 * bindService.
	 */
	private ServiceConnection serviceConnection = new com.obrarel.RingMore.fragment.PlayTitleServiceConnection(this);

	/**
	 * 上下文销毁事件
	 * <p>上下文销毁事件</p>
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// activity must have been set by onActivityCreated; the null checks cover only the
		// connection and the receiver.
		if (serviceConnection != null) {
			activity.unbindService(serviceConnection);
		}
		if (playReceiver != null) {
			activity.unregisterReceiver(playReceiver);
		}
	}
}

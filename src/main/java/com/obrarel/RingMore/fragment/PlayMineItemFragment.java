/*
 * Runs the playback controls for a ring in the user's own list, with set-as-ring, share and delete
 * actions. Clicks read the current ring from the shared data manager at click time. Play, pause
 * and delete are all sent as broadcasts, so this fragment changes no stored data itself.
 * onActivityCreated registers an update receiver and starts and binds the download service.
 * onResume redraws the indicator from the static player and AppConfig.playState, and onDestroy
 * undoes the binding and registration.
 */
package com.obrarel.RingMore.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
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

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.activity.SetRingActivity;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.service.play.DownloadBinder;
import com.obrarel.RingMore.service.play.DownloadService;
import com.obrarel.RingMore.service.play.MusicService;
import com.obrarel.RingMore.util.CommonUtils;

public class PlayMineItemFragment extends BaseFragment implements OnClickListener {

	private RelativeLayout setRingLayout;
	private RelativeLayout shareLayout;
	private RelativeLayout deleteLayout;
	ImageView playIcon;
	ProgressBar progressBar;
	/**
	 * Null until the bound service connects; downloadRing only enqueues once this has been set.
	 */
	DownloadBinder ringDownloader;
	/**
	 * Replaced at the start of each click; a null value makes every click case do nothing.
	 */
	RingBean currentRing;
	String playEvent;
	ImageButton errorButton;
	FragmentActivity activity;
	private View rootView;
	private BroadcastReceiver playReceiver;

	// 有网络时启动下载服务并加入铃声，否则给出提示
	void downloadRing(RingBean ring) {
		// The service is started on each call even when the binder is not yet connected. In that
		// case the ring is not queued and nothing retries it.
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
	protected final void bindViews() {
		// Depends on rootView, which onActivityCreated assigns before calling
		// super.onActivityCreated.
		playIcon = (ImageView) rootView.findViewById(R.id.play_icon);
		errorButton = (ImageButton) rootView
				.findViewById(R.id.ring_play_error_button);
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.ring_play_progressbar);
		setRingLayout = (RelativeLayout) rootView
				.findViewById(R.id.play_layout_set_ring);
		shareLayout = (RelativeLayout) rootView.findViewById(R.id.play_layout_share);
		deleteLayout = (RelativeLayout) rootView.findViewById(R.id.play_layout_delete);
	}

	@Override
	protected final void initData() {


	}

	@Override
	protected final void initListeners() {
		playIcon.setOnClickListener(this);
		setRingLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);
	}

	@Override
	protected final void initAnimation() {

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.playing_mine_item_layout,
				container, false);
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		activity = getActivity();
		rootView = getView();
		// The registered receiver is the package-level PlayMineReceiver constructed with this
		// fragment, not the inner class of the same name.
		playReceiver = new com.obrarel.RingMore.fragment.PlayMineReceiver(this);

		// 实例化过滤器并设置要过滤的广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.obrarel.RingMore.action_update");
		activity.registerReceiver(playReceiver, intentFilter);
		Intent intent = new Intent(activity, DownloadService.class);
		// Started as well as bound, so the service keeps running after onDestroy unbinds it.
		activity.startService(intent); // 启动服务，使之持续在后台运行
		activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE); // 绑定服务
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Unlike the list item, a null player is handled: it shows the play icon. A paused player
		// shows the progress bar only when playState is 0; any other value, not just one specific
		// value, shows the play icon.
		if (MusicService.player != null) {
			if (MusicService.player.isPlaying()) {
				playIcon.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				errorButton.setVisibility(View.GONE);
				playIcon.setImageResource(R.drawable.play_playing_icon);
			} else {
				if (AppConfig.playState != 0) {
					playIcon.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
					errorButton.setVisibility(View.GONE);
					playIcon.setImageResource(R.drawable.play_icon);
				} else {
					playIcon.setVisibility(View.GONE);
					progressBar.setVisibility(View.VISIBLE);
					errorButton.setVisibility(View.GONE);
				}
			}
		} else {
			playIcon.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			errorButton.setVisibility(View.GONE);
			playIcon.setImageResource(R.drawable.play_icon);
		}
	}

	@Override
	public void onClick(View v) {
		// 依次处理各种点击事件
		currentRing = MyApp.dataManager.getPlayRing();
		switch (v.getId()) {
		case R.id.play_icon:
			if (currentRing != null) {
				// The icon changes before the broadcast, reflecting the request rather than a
				// confirmed player state. A null player counts as not playing and sends PLAY.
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

				// Path is the cache folder plus the punctuation-stripped ring name, the ring id, a
				// dot and the ring file's extension. For example, id 7 with an ogg ring file ends
				// in the stripped name followed by 7.ogg.
				String path = "/sdcard/obrarel/rings/cache/" + CommonUtils.stripPunctuation(currentRing.getRingName())
						+ currentRing.getRingId() + "." + fileExtension;

				// The ring_downloaded extra carries the ring duration value read above.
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
				// The base-class shareRing result is stored in the inherited shareService field
				// before openShare is called on the activity.
				shareService = shareRing(activity,currentRing.getRingId(), currentRing.getRingName());
				shareService.openShare(activity, false);
			}
			break;
			
		case R.id.play_layout_delete:
			// 发送广播
			if (currentRing != null) {
				// Deletion is only requested here. The broadcast carries the ring's name, id and
				// file so that a receiver of the delete action can find and remove it.
				Intent intent = new Intent();
				intent.setAction("com.obrarel.RingMore.action_delete");
				intent.putExtra("ringName", currentRing.getRingName());
				intent.putExtra("ringId", currentRing.getRingId());
				intent.putExtra("ringFile", currentRing.getRingFile());
				activity.sendBroadcast(intent);
			}
			break;
		default:
			break;
		}
	}

	
	class PlayMineReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
		}
	}


	class PlayMineServiceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast requires the bound service to return a DownloadBinder; the reference is not
			// cleared on disconnect.
			ringDownloader = (DownloadBinder) service;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}

	}

	/**
	 * Initialised with the fragment, so it is ready before onActivityCreated binds with it.
	 */
	private ServiceConnection serviceConnection = new com.obrarel.RingMore.fragment.PlayMineServiceConnection(this);

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// activity is assigned in onActivityCreated; the checks only guard the connection and
		// receiver fields.
		if (serviceConnection != null) {
			activity.unbindService(serviceConnection);
		}
		if (playReceiver != null) {
			activity.unregisterReceiver(playReceiver);
		}
	}
}

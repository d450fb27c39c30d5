/*
 * Plays ringtone URLs through one static MediaPlayer that is driven by broadcasts rather than
 * binding. onCreate builds the receivers and the player. onStart registers the receivers and the
 * completion listener. onDestroy unregisters them and releases the player. The receiver, the
 * prepare task and the listeners change state and call broadcastState to announce "loading",
 * "start", "pause" or "error".
 */
package com.obrarel.RingMore.service.play;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

/**
 *铃声播放服务
 */
public class MusicService extends Service {
	Handler errorHandler=new MusicErrorHandler(this);
	String currentUrl;
	private MusicControlReceiver controlReceiver;
	private PhoneStateReceiver phoneReceiver;
	private Intent updateIntent;
	/**
	 * 1 is idle, 2 is paused and 3 is playing, as used by the control receiver and the prepared
	 * listener.
	 */
	public int state = 1; 	
	boolean pausedByCall = false;
	/**
	 * Static so the receiver, tasks and listeners can reach it without a service reference; it is
	 * null after onDestroy.
	 */
	public static MediaPlayer player;
	

	/**
	 * Reuses one intent and overwrites its "type" extra on each call.
	 */
	final void broadcastState(String state) {
		if(updateIntent==null)
			updateIntent = new Intent("com.obrarel.RingMore.action_update");
		updateIntent.putExtra("type",state);
		sendBroadcast(updateIntent);
	}
	// 绑定Service.
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		controlReceiver = new MusicControlReceiver(this);
		phoneReceiver = new PhoneStateReceiver(this);
		// Created here so it exists before onStart attaches the completion listener.
		player=new MediaPlayer();
		this.updateIntent = new Intent("com.obrarel.RingMore.action_update");
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(controlReceiver);
		unregisterReceiver(phoneReceiver);
		player.release();
		player = null;
		super.onDestroy();
	}
	@Override
	public void onStart(Intent intent, int startId) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.obrarel.RingMore.PLAY");
		filter.addAction("com.obrarel.RingMore.PAUSE");
		filter.addAction("com.obrarel.RingMore.stop");
		filter.addAction("com.obrarel.RingMore.JUMP");
		this.registerReceiver(controlReceiver, filter);
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction("android.intent.action.PHONE_STATE");
		this.registerReceiver(phoneReceiver, filter1);
		player.setOnCompletionListener(new MusicCompletionListener(this));
		super.onStart(intent, startId);
	}
	

}

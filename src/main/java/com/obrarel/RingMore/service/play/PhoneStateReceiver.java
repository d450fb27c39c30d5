/*
 * Pauses the shared player when a call rings or is answered, and resumes it once the phone is idle
 * again, but only if this receiver did the pausing. The service's pausedByCall flag carries that
 * fact from one broadcast to the next. Each change is announced through the service's
 * broadcastState.
 */
package com.obrarel.RingMore.service.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

//手机通话状态监听
public class PhoneStateReceiver extends BroadcastReceiver {
	public PhoneStateReceiver(MusicService musicService) {
		this.service = musicService;
	}

	public void onReceive(Context context, Intent intent) {
		TelephonyManager telMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// The call state is read from TelephonyManager, not from the intent's extras.
		switch (telMgr.getCallState()) {
		case TelephonyManager.CALL_STATE_IDLE: 
			if ((MusicService.player != null) && 
					(this.service.pausedByCall)) {
				MusicService.player.start();
				this.service.broadcastState("start");
				this.service.pausedByCall = false;
			}
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			if ((MusicService.player != null) && 
					(MusicService.player.isPlaying())) {
				MusicService.player.pause();
				this.service.broadcastState("pause");
				this.service.pausedByCall = true;
			}
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			if ((MusicService.player != null) && 
					(MusicService.player.isPlaying())) {
				MusicService.player.pause();
				this.service.broadcastState("pause");
				this.service.pausedByCall = true;
			}
			break;
		}
	}
	
	final MusicService service;
}

/*
 * Handles the confirm click in a popup for MineFragment2. It maps pendingType, which the radio
 * listener sets to 0, 1 or 2, to the ringtone, notification or alarm type, reads the current
 * system default for that type and hands both to the fragment's picker before closing the popup.
 */
package com.obrarel.RingMore.fragment;

import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

final class Mine2RingtoneClickListener implements View.OnClickListener {

    private final PopupWindow window;
	
	/**
	 * 外部类
	 */
	final MineFragment2 fragment;
	
	Mine2RingtoneClickListener(MineFragment2 mineFragment2,PopupWindow pw) {

		this.fragment=mineFragment2;
		this.window=pw;
	}

	@Override
	public final void onClick(View v) {
		
		Uri existingUri;
        // The value is read at click time, so the last radio choice made before the click is the
        // one that counts.
        switch (this.fragment.pendingType) {
		case 0:		//设置来电铃声
			// Each type is passed to the static openRingtonePicker with its own code (100, 200,
			// 300) and the system default URI as it is before the change.
			existingUri = RingtoneManager.getActualDefaultRingtoneUri(this.fragment.activity,
					RingtoneManager.TYPE_RINGTONE);
			MineFragment2.openRingtonePicker(this.fragment, RingtoneManager.TYPE_RINGTONE, 100, existingUri);
			break;
		case 1:		//设置通知铃声
			existingUri = RingtoneManager.getActualDefaultRingtoneUri(this.fragment.activity,
					RingtoneManager.TYPE_NOTIFICATION);
			MineFragment2.openRingtonePicker(this.fragment, RingtoneManager.TYPE_NOTIFICATION, 200, existingUri);
			break;
		case 2:		//设置闹钟铃声
			existingUri = RingtoneManager.getActualDefaultRingtoneUri(this.fragment.activity,
					RingtoneManager.TYPE_ALARM);
			MineFragment2.openRingtonePicker(this.fragment, RingtoneManager.TYPE_ALARM, 300, existingUri);
			break;
		// Any other pendingType opens no picker, but the popup still closes below.
		default:
			break;
        }
        this.window.dismiss();	//设置完成后，关闭窗体
	}

}

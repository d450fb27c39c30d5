/*
 * Applies the chosen file once per checked box, calling setRingtone with type 0 for ringtone, 1
 * for notification and 2 for alarm.
 */
package com.obrarel.RingMore.activity;

import android.content.Intent;
import android.view.View;

import com.obrarel.RingMore.dao.RingDao;

import java.util.List;

/**
 * 保存设置
 * 
 */
final class SetRingSaveListener implements View.OnClickListener {
	final SetRingActivity activity;

	SetRingSaveListener(SetRingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		boolean isSetting = false;
		if (activity.ringtoneCheck.isChecked()) {
			activity.setRingtone(activity.path, 0);
			isSetting = true;
		}
		if (activity.notificationCheck.isChecked()) {
			activity.setRingtone(activity.path, 1);
			isSetting = true;
		}
		if (activity.alarmCheck.isChecked()) {
			activity.setRingtone(activity.path, 2);
			isSetting = true;
		}
		// Only after at least one type was set and with complete metadata: stores the ring in
		// RingDao if its ringId is new, then broadcasts the update action.
		if (isSetting && activity.ringId != null && activity.fileName != null && activity.cateId != null && activity.ringDownloaded != null) {
			RingDao ringDao = new RingDao(activity);
			List<?> res=ringDao.queryByRingId(activity.ringId);
			//不为0，则说明数据库中已经存在相同ID的铃声，不再插入
			if(res.size()==0){
				ringDao.insert
				(activity.fileName, activity.cateId, activity.ringFile, "", activity.ringDownloaded, activity.ringId);
			}
			Intent intent = new Intent(
					"com.obrarel.RingMore.action_setring_update");
			activity.context.sendBroadcast(intent);
		}
	}
}

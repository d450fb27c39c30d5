/*
 * On confirm, applies the ringtone to each contact id the activity collected, records the ring in
 * ringCache and in ContentDao when its metadata is complete, shows a toast with the outcome, and
 * closes the activity.
 */
package com.obrarel.RingMore.activity;

import android.view.View;
import android.widget.Toast;

import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.dao.ContentDao;
import com.obrarel.RingMore.util.CommonUtils;

import java.util.List;

/**
 * 确认将铃声设置为所选联系人的铃声
 * 
 */
final class ContactConfirmListener implements View.OnClickListener {
	final SelectContactActivity activity;

	ContactConfirmListener(SelectContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.hasCustomRingtone){
			if (activity.contacts != null && activity.contacts.size() !=0) {
				// ringCache maps the file name taken from pathStr to the display fileName; an
				// existing entry is kept, not overwritten.
				if(AppConfig.ringCache.get
						(CommonUtils.getFileName(activity.pathStr))==null){
					AppConfig.ringCache.put
					(CommonUtils.getFileName(activity.pathStr), activity.fileName);
				}
				for (int i = 0; i < activity.contacts.size(); ++i) {
					//contacts里放置的是contact的id
					//根据传进来的id设置铃声到对应的联系人上
					activity.updateContactRingtone((Long) activity.contacts.get(i));
				}
				
				// The row is written only when all four metadata fields are set and no row with
				// this ringId exists yet.
				if (activity.ringId != null && activity.fileName != null && activity.cateId != null && activity.ringDownloaded != null) {
					ContentDao ringDao = new ContentDao(activity);
					List<?> res=ringDao.queryByRingId(activity.ringId);
					//不为0，则说明数据库中已经存在相同ID的铃声，不再插入
					if(res.size()==0){
						ringDao.insert
						(activity.fileName, activity.cateId, activity.ringFile, "", activity.ringDownloaded, activity.ringId);
					}
				}

				Toast.makeText(activity.context, "铃声“"
						+ activity.fileName + "”已被设置为联系人铃声",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.context, "没有选择联系人",
						Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(activity.context, "铃声还没下载完成",
					Toast.LENGTH_SHORT).show();
		}
		
		// Reached on all three paths, so the screen closes even when nothing was set.
		activity.finish();
	}
}

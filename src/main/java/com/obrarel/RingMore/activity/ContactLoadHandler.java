/*
 * On message 0 from the contact scan, hides the loading view, stops its animation and attaches a
 * fresh ContactListAdapter over the filled entries.
 */
package com.obrarel.RingMore.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 读取通讯录数据触发器
 * 
 */
final class ContactLoadHandler extends Handler {
	final SelectContactActivity activity;

	ContactLoadHandler(SelectContactActivity activity) {
		this.activity = activity;
	}

	/**
	 * Overriding dispatchMessage bypasses handleMessage and posted Runnables; codes other than 0
	 * are ignored.
	 */
	@Override
	public final void dispatchMessage(
			final Message message) {
		switch (message.what) {
		case 0:
			activity.loadingLayout.setVisibility(View.GONE);
			activity.loadingAnimation.stop();
			activity.contactAdapter = new ContactListAdapter(activity);
			activity.listView.setAdapter(activity.contactAdapter);
			break;
		}
		return;
	}
}

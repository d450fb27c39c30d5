/*
 * Handler bound to a SelectContactActivity that overrides nothing, so messages sent to it run no
 * code.
 */
package com.obrarel.RingMore.activity;

import android.os.Handler;

/**
 * 本地通讯录数据扫描触发器
 * 
 */
final class ContactHandler extends Handler {
	final SelectContactActivity activity;

	ContactHandler(SelectContactActivity activity) {
		this.activity = activity;
	}
}

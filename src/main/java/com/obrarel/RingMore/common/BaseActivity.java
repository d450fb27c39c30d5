/*
 * Gives subclasses three helpers: a connectivity check through ConnectivityManager, a toast
 * shortcut and the app's version name, each passing the activity itself as the Context.
 */
package com.obrarel.RingMore.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obrarel.RingMore.util.DimensionUtils;
import com.obrarel.RingMore.util.ToastUtils;

/**
 * Base of the app's plain activities: network check, toasts and the version name.
 */
public class BaseActivity extends Activity {
	public final boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the manager returns null, which counts as offline.
		return info != null && info.isConnected();
	}

	public final void showToast(String message) {
		ToastUtils.show(this, message);
	}

	public final String getVersionName() {
		return DimensionUtils.getVersionName(this);
	}
}

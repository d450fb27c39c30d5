package com.obrarel.RingMore.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.obrarel.RingMore.util.DimensionUtils;

/**
 * Base of the app's plain activities: network check, toasts and the version name.
 */
public class BaseActivity extends Activity {
	public final boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public final String getVersionName() {
		return DimensionUtils.getVersionName(this);
	}
}

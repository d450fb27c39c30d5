/*
 * Start screen that creates cache directories, asks the launcher once for a home-screen shortcut,
 * then fetches startup config or, when offline, waits and moves on. Requests run in sequence on
 * background threads: stage 0 fetches version info, then SplashHandler sets requestStage to 1 and
 * calls requestConfig again for the specials list. The handler opens the main screen after the
 * second response, after a failure plus the two-second pause, or when the delayed jump fires.
 */
package com.obrarel.RingMore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.obrarel.RingMore.common.BaseActivity;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.net.ApiRequestTask;
import com.obrarel.RingMore.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity {

	/**
	 * Created while the activity is being constructed on the main thread, so messages posted from
	 * the worker threads are handled there.
	 */
	Handler handler = new SplashHandler(this);

	final void startDelayedJump() {
		new Thread(new DelayedJumpTask(this)).start();
	}

	// 0: version request pending, 1: specials request pending
	int requestStage = 0;

	final void requestConfig() {
		long ts = System.currentTimeMillis();
		// The current time appended to the version URL makes each request URL distinct; stage 1
		// asks for four commended specials.
		String url = requestStage == 0 ? "http://www.ringbox.example/ring/api/version?"
				+ ts
				: "http://www.ringbox.example/ring/api/specials?commend=1&size=4";
		new Thread(new ApiRequestTask(url, handler)).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		CommonUtils.createDirectory("/sdcard/obrarel/rings/cache/");
		CommonUtils.createDirectory("/sdcard/obrarel/rings/tmg/");
		CommonUtils.createDirectory("/sdcard/obrarel/rings/SpecialCache/");
		// The stored flag is set right after the broadcast, so the shortcut request goes out only
		// on a launch where it is still unset.
		if (!MyApp.dataManager.isShortcutCreated()) {
			Intent shortcutIntent = new Intent(this, this.getClass())
					.setAction("android.intent.action.MAIN");
			shortcutIntent.setAction(Intent.ACTION_MAIN);
			shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			Intent addIntent = new Intent(
					"com.android.launcher.action.INSTALL_SHORTCUT");
			Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource
					.fromContext(this, R.drawable.icon);

			addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
					getString(R.string.app_name));
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			// "duplicate" set to false asks the launcher not to add a second copy of an existing
			// shortcut.
			addIntent.putExtra("duplicate", false);
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
			sendBroadcast(addIntent);
			MyApp.dataManager.setShortcutCreated();
		}
		if (isNetworkAvailable()) {
			// Reset so the handler parses the first response as version info before moving to the
			// specials request.
			requestStage = 0;
			requestConfig();
		} else {
			startDelayedJump();
			Toast.makeText(this, "无网络可用，请检查网络连接",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}

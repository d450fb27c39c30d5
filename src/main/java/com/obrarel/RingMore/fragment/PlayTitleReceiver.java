/*
 * Drives a PlayTitleFragment's title bar from action_update broadcasts. Each broadcast reloads
 * currentRing from dataManager and stores the type extra in playEvent. When a ring and playIcon
 * both exist, it sets the title to the ring name and calls startLoading(). Loading, error, start
 * and pause each show one of the progress bar, error button or play icon, using the
 * title_pause_icon and title_play_icon images. Start may also download the selected ring's missing
 * cache file.
 */
package com.obrarel.RingMore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.util.CommonUtils;

import java.io.File;

final class PlayTitleReceiver extends BroadcastReceiver {

	final PlayTitleFragment fragment;

	PlayTitleReceiver(PlayTitleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.obrarel.RingMore.action_update")) {
			fragment.currentRing = MyApp.dataManager.getPlayRing();
			fragment.playEvent = intent.getStringExtra("type");
			// Only currentRing and playIcon are tested here. When either is null, the title text
			// and startLoading() are skipped too.
			if (fragment.currentRing != null && fragment.playIcon != null) {
				fragment.titleText.setText(fragment.currentRing.getRingName());
				fragment.startLoading();
				// type sets AppConfig.playState: loading 0, start 1, error 2, pause 3. Any
				// other type changes nothing.
				if (fragment.playEvent.equals("loading")) {
					fragment.progressBar.setVisibility(View.VISIBLE);
					fragment.errorButton.setVisibility(View.GONE);
					fragment.playIcon.setVisibility(View.GONE);
					AppConfig.playState = 0;
				} else if (fragment.playEvent.equals("error")) {
					AppConfig.playState = 2;
					fragment.playIcon.setVisibility(View.GONE);
					fragment.errorButton.setVisibility(View.VISIBLE);
					fragment.progressBar.setVisibility(View.GONE);
				} else if (fragment.playEvent.equals("start")) {
					fragment.progressBar.setVisibility(View.GONE);
					fragment.playIcon.setVisibility(View.VISIBLE);
					fragment.errorButton.setVisibility(View.GONE);
					AppConfig.playState = 1;
					fragment.playIcon.setImageResource(R.drawable.title_pause_icon);
					// The cache check happens only when the playing ring is also the ring selected
					// in dataManager.
					if (MyApp.dataManager.getRingId().equals(fragment.currentRing.getRingId())) {
						String fileExtension = CommonUtils.getFileExtension(fragment.currentRing.getRingFile());
						// The path is built as in the other play receivers. For example, name
						// Bell, ID 42 and extension mp3 give
						// /sdcard/obrarel/rings/cache/Bell42.mp3.
						File file = new File("/sdcard/obrarel/rings/cache/" + CommonUtils.stripPunctuation(fragment.currentRing.getRingName()) + fragment.currentRing.getRingId() + "." + fileExtension);
						if (!file.exists()) {
							fragment.downloadRing(fragment.currentRing);
						}
					}
				} else if (fragment.playEvent.equals("pause")) {
					fragment.progressBar.setVisibility(View.GONE);
					fragment.playIcon.setVisibility(View.VISIBLE);
					fragment.errorButton.setVisibility(View.GONE);
					AppConfig.playState = 3;
					fragment.playIcon.setImageResource(R.drawable.title_play_icon);
				}
			}
		}
	}
}

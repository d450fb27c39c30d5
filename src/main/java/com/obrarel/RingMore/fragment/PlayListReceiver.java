/*
 * Handles action_update broadcasts for a PlayListItemFragment and ignores other actions. Each
 * broadcast reloads currentRing from MyApp.dataManager.getPlayRing(), stores the type extra in
 * playEvent and calls startLoading(). Loading, error, start and pause each show one of the
 * progress bar, error button or play icon and hide the other two. Start and pause also switch the
 * icon to its pause or play image. A start for the ring that dataManager also holds as selected
 * downloads that ring when its cache file is missing.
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

final class PlayListReceiver extends BroadcastReceiver {

	final PlayListItemFragment fragment;

	PlayListReceiver(PlayListItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.obrarel.RingMore.action_update")) {
			fragment.currentRing = MyApp.dataManager.getPlayRing();
			fragment.playEvent = intent.getStringExtra("type");
			// startLoading() runs before the null checks below, so it is called even when
			// currentRing is null or the views are not bound.
			fragment.startLoading();
			// All three views must exist; otherwise only currentRing and playEvent change.
			if (fragment.currentRing != null && fragment.progressBar != null && fragment.playIcon != null && fragment.errorButton != null) {
				// type sets AppConfig.playState: loading 0, start 1, error 2, pause 3. update
				// leaves it as is. Any other type changes nothing.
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
					fragment.playIcon.setImageResource(R.drawable.play_item_pause);
					// The cache check runs only when the playing ring's ID equals the selected
					// ring ID kept by dataManager. Otherwise start only updates the views.
					if (MyApp.dataManager.getRingId().equals(fragment.currentRing.getRingId())) {
						String fileExtension = CommonUtils.getFileExtension(fragment.currentRing.getRingFile());
						// The cache name is the punctuation-stripped ring name, the ring ID, a dot
						// and the ring file's extension. For example, name Bell, ID 42 and
						// extension mp3 give /sdcard/obrarel/rings/cache/Bell42.mp3.
						// RingListFragment.showRemoveDialog() builds the same path.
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
					fragment.playIcon.setImageResource(R.drawable.play_item_play);
				} else if (fragment.playEvent.equals("update")) {
					// Resets the collect background without touching playState.
					fragment.collectLayout.setBackgroundResource(R.drawable.collectione);
				}
			}
		}
	}
}

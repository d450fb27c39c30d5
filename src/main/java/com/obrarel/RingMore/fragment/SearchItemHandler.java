/*
 * Applies messages from the results fragment's loading work. Message 192 shows the loading
 * overlay. Message 128 hides it and replaces the result rows with the rings parsed from msg.obj.
 * Messages 0 and 256 hide it and show a parse-error or load-error toast.
 */
package com.obrarel.RingMore.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.adapter.TitledAdapter;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.RingHome;
import com.obrarel.RingMore.model.RingHomeHeader;
import com.obrarel.RingMore.parser.ResponseParser;

final class SearchItemHandler extends Handler {
	final SearchItemFragment fragment;

	SearchItemHandler(SearchItemFragment searchItemFragment) {
		fragment = searchItemFragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 128:
			try {
				fragment.loadingLayout.setVisibility(View.GONE);
				fragment.loadingAnimation.stop();
				String jsonString = (String) msg.obj;
				ResponseParser parser = new ResponseParser(
						fragment.activity);
				RingHomeHeader ringHeader = parser.parseRingList(jsonString);
				if (ringHeader.getError().equals("0")) {
					RingHome ringHome = ringHeader.getRingHome();
					// Stored in the shared AppConfig, replacing the base URI from any earlier
					// response.
					AppConfig.ringBaseUrl = ringHome.getFileBaseUri();
					// An empty result is skipped once resultList exists, so the previous rows
					// stay; e.g. 0 rings with resultList set changes nothing.
					if (ringHome.getRings().size() != 0
							|| fragment.resultList == null) {
						// A non-empty items list means the adapter already exists, so it is
						// refilled and notified. Otherwise a TitledAdapter is built with the
						// current keyword and attached.
						if (fragment.items.size() > 0) {
							fragment.items.clear();
							fragment.items.addAll(ringHome.getRings());
							fragment.adapter.setSelectedPosition(0);
							fragment.adapter.notifyDataSetChanged();
						} else {
							fragment.items.clear();
							fragment.items.addAll(ringHome.getRings());
							fragment.adapter = new TitledAdapter(
									fragment.items, fragment.activity,
									fragment.keyword, fragment);
							fragment.resultList
									.setAdapter(fragment.adapter);
						}
					}
				}
			} catch (Exception e) {
				// Any exception becomes message 0, which shows the parse-error toast.
				fragment.handler.sendEmptyMessage(0);
				e.printStackTrace();
			}
			break;
		case 192:
			fragment.loadingLayout.setVisibility(View.VISIBLE);
			fragment.loadingAnimation.start();
			break;
		case 0:
			fragment.loadingLayout.setVisibility(View.GONE);
			fragment.loadingAnimation.stop();
			fragment.showToast(fragment.getString(R.string.toast_parse_error));
			break;
		case 256:
			fragment.loadingLayout.setVisibility(View.GONE);
			fragment.loadingAnimation.stop();
			fragment.showToast(fragment.getString(R.string.toast_load_error));
			break;
		}
	}
}

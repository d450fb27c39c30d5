/*
 * Applies messages from the search fragment's loading work to its loading overlay and keyword
 * list. Message 192 shows the overlay, and 128 hides it and shows the keywords parsed from the
 * JSON in msg.obj. Messages 0 and 256 hide it with a parse-error or load-error toast.
 */
package com.obrarel.RingMore.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.adapter.NullableListAdapter;
import com.obrarel.RingMore.model.SearchHeaderBean;
import com.obrarel.RingMore.parser.ResponseParser;

final class SearchHandler extends Handler {
	final SearchFragment fragment;

	SearchHandler(SearchFragment searchFragment) {
		fragment = searchFragment;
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
				SearchHeaderBean keywordDataBean = parser
						.parseKeywords(jsonString);
				// Any error value other than "0" leaves the previous keywords and adapter in
				// place.
				if (keywordDataBean.getError().equals("0")) {
					// fragment.keywords is replaced, not appended to; SearchResultClickListener
					// indexes it by clicked position, so it must stay the list this adapter is
					// built on.
					fragment.keywords = keywordDataBean.getKeywordBeans();
					NullableListAdapter dataAdapter = new NullableListAdapter(
							fragment.keywords, fragment.activity);
					fragment.listView.setAdapter(dataAdapter);
				}
			} catch (Exception e) {
				// Any exception becomes message 0 and so the parse-error toast.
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

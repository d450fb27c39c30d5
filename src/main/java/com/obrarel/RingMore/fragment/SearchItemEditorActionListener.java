/*
 * Does what the results-screen search button does when the keyboard's search action fires. The raw
 * text goes to fragment.keyword and AppConfig.searchKeyword, and shown results are cleared. search
 * then receives the URL-encoded text, unless the text is empty or "null".
 */
package com.obrarel.RingMore.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.net.URLEncoder;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.config.AppConfig;

final class SearchItemEditorActionListener implements
		TextView.OnEditorActionListener {
	final SearchItemFragment fragment;

	SearchItemEditorActionListener(SearchItemFragment searchItemFragment) {
		fragment = searchItemFragment;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId,
			KeyEvent keyEvent) {
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEARCH:
			fragment.keyword = fragment.searchEdit.getText().toString();
			String encodedKeyword = URLEncoder.encode(fragment.keyword);
			AppConfig.searchKeyword = fragment.keyword;
			// Clearing happens before the keyword check, so an empty or "null" keyword still
			// leaves the list empty.
			if (fragment.items.size() > 0) {
				fragment.items.clear();
				fragment.adapter.setSelectedPosition(0);
				fragment.adapter.notifyDataSetChanged();
			}
			if (fragment.keyword != null && !"".equals(fragment.keyword)
					&& !"null".equals(fragment.keyword))
				fragment.search(encodedKeyword);
			else
				fragment.showToast(fragment.getString(R.string.toast_ring_empty));
			break;
		}
		// Returns true for every action id, consuming the event even when it is not
		// IME_ACTION_SEARCH.
		return true;
	}
}

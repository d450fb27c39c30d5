/*
 * Applies the same keyword check as the search button when the keyboard's search action fires,
 * passing the text to showSearchResult or showing the empty-keyword toast.
 */
package com.obrarel.RingMore.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obrarel.RingMore.R;

final class SearchEditorActionListener implements
		TextView.OnEditorActionListener {
	final SearchFragment fragment;

	SearchEditorActionListener(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId,
			KeyEvent keyEvent) {
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEARCH:
			String keyword = fragment.searchEdit.getText().toString();
			if (keyword != null && !"".equals(keyword) && !"null".equals(keyword))
				fragment.showSearchResult(keyword);
			else
				fragment.showToast(fragment.getString(R.string.toast_ring_empty));
			break;
		}
		// Returns true for every action id, so all editor actions are consumed here, even those
		// that do nothing.
		return true;
	}
}

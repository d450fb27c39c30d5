/*
 * Starts a search from the button. The edit text goes to showSearchResult unless it is empty or
 * the literal text "null", in which case an empty-keyword toast is shown.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;

import com.obrarel.RingMore.R;

final class SearchButtonClickListener implements View.OnClickListener {
	final SearchFragment fragment;

	SearchButtonClickListener(SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public final void onClick(View view) {
		String keyword = fragment.searchEdit.getText().toString();
		if (keyword != null && !"".equals(keyword) && !"null".equals(keyword))
			fragment.showSearchResult(keyword);
		else
			fragment.showToast(fragment.getString(R.string.toast_ring_empty));
	}
}

/*
 * Runs a new search from the button on the results screen. It reads the box text, stores it on the
 * fragment and in AppConfig, and empties any shown results. Then it calls search with the
 * URL-encoded text, or shows the empty-keyword toast.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;

import java.net.URLEncoder;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.config.AppConfig;

final class SearchItemButtonClickListener implements View.OnClickListener {
	final SearchItemFragment fragment;

	SearchItemButtonClickListener(final SearchItemFragment searchItemFragment) {
		fragment = searchItemFragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.keyword = fragment.searchEdit.getText().toString();
		// The raw text goes to fragment.keyword and AppConfig.searchKeyword. Only search receives
		// the URL-encoded form.
		String encodedKeyword = URLEncoder.encode(fragment.keyword);
		AppConfig.searchKeyword = fragment.keyword;
		// Results are cleared before the keyword check, so an empty keyword still empties the
		// list.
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
	}
}

package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obrarel.RingMore.model.KeywordBean;

final class SearchResultClickListener implements
		AdapterView.OnItemClickListener {
	final SearchFragment fragment;

	SearchResultClickListener(final SearchFragment searchFragment) {
		fragment = searchFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// The clicked index must line up with fragment.keywords. The keyword is passed as stored;
		// showSearchResult encodes it.
		fragment.showSearchResult(((KeywordBean) fragment.keywords.get(position)).getKeyword());
	}
}

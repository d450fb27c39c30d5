/*
 * Moves the results-screen search box's hint into its tag when the box gains focus and back when
 * it loses focus. The search button is shown only while the box has focus.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.EditText;

final class SearchItemFocusListener implements View.OnFocusChangeListener {
	final SearchItemFragment fragment;

	SearchItemFocusListener(SearchItemFragment searchItemFragment) {
		fragment = searchItemFragment;
	}

	@Override
	public final void onFocusChange(View view, boolean focus) {
		EditText editText = (EditText) view;
		if (!focus) {
			editText.setHint(editText.getTag().toString());
			fragment.searchButton.setVisibility(View.GONE);
		} else {
			editText.setTag(editText.getHint().toString());
			editText.setHint("");
			fragment.searchButton.setVisibility(View.VISIBLE);
		}
	}
}

/*
 * Swaps the search box's hint with its tag on focus changes. Gaining focus saves the hint into the
 * tag, clears the hint and shows the search button. Losing focus restores the hint from the tag
 * and hides the button.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.EditText;

final class SearchFocusListener implements View.OnFocusChangeListener {
	final SearchFragment fragment;

	SearchFocusListener(SearchFragment searchFragment) {
		fragment = searchFragment;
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

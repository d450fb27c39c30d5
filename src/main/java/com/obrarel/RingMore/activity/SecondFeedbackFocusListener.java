/*
 * Same focus rule as FeedbackFocusListener: on gaining focus the hint is saved into the tag, and
 * on losing focus the tag text is restored as the hint.
 */
package com.obrarel.RingMore.activity;

import android.view.View;
import android.widget.EditText;

final class SecondFeedbackFocusListener implements View.OnFocusChangeListener {
	final FeedbackActivity activity;

	SecondFeedbackFocusListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		EditText editText = (EditText) view;
		if (!hasFocus) {
			editText.setHint(editText.getTag().toString());
		} else {
			editText.setTag(editText.getHint().toString());
		}
	}
}

/*
 * Keeps an EditText's hint in its tag when it gains focus and puts it back as the hint when focus
 * leaves; the tag must be set before focus is lost.
 */
package com.obrarel.RingMore.activity;

import android.view.View;
import android.widget.EditText;

final class FeedbackFocusListener implements View.OnFocusChangeListener {
	final FeedbackActivity activity;

	FeedbackFocusListener(FeedbackActivity activity) {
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

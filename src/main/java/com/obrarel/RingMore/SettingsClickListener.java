/*
 * Click handler for the menu popup's settings entry: opens SettingActivity with a slide-in
 * transition, then closes the menu popup.
 */
package com.obrarel.RingMore;

import android.content.Intent;
import android.view.View;

import com.obrarel.RingMore.activity.SettingActivity;

final class SettingsClickListener implements View.OnClickListener {
	final MainFragmentActivity activity;

	SettingsClickListener(MainFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent i = new Intent(activity, SettingActivity.class);
		activity.startActivity(i);
		// Must follow startActivity, since it sets the animation for the transition just started.
		activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
		activity.menuPopup.dismiss();
	}
}

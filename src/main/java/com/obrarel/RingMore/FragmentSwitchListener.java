/*
 * Tab-change callback that hides all five tab fragments and shows one in a single transaction. It
 * reads the static array filled in MainFragmentActivity.onCreate, so that must run first, and i
 * must lie in 0 to 4.
 */
package com.obrarel.RingMore;

import com.obrarel.RingMore.fragment.TabSelector;

final class FragmentSwitchListener implements TabSelector {
	final MainFragmentActivity activity;
	
	FragmentSwitchListener(MainFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void selectTab(int i) {
		activity.getSupportFragmentManager().beginTransaction().hide(MainFragmentActivity.fragments[0])
				.hide(MainFragmentActivity.fragments[1]).hide(MainFragmentActivity.fragments[2])
				.hide(MainFragmentActivity.fragments[3]).hide(MainFragmentActivity.fragments[4])
				.show(MainFragmentActivity.fragments[i]).commit();
	}
}

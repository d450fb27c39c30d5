package com.obrarel.RingMore;

import com.obrarel.RingMore.fragment.TabSelector;

/**
 * Index i is a position in MainFragmentActivity.fragments. It must be 0–4, or an
 * ArrayIndexOutOfBoundsException is thrown.
 */
final class FragmentSwitchListener implements TabSelector {
	final MainFragmentActivity activity;
	
	FragmentSwitchListener(MainFragmentActivity mainfragmentactivity) {
		activity = mainfragmentactivity;
	}

	@Override
	public final void selectTab(int i) {
		activity.c().a().c(MainFragmentActivity.fragments[0])
				.c(MainFragmentActivity.fragments[1]).c(MainFragmentActivity.fragments[2])
				.c(MainFragmentActivity.fragments[3]).c(MainFragmentActivity.fragments[4])
				.d(MainFragmentActivity.fragments[i]).b();
	}
}

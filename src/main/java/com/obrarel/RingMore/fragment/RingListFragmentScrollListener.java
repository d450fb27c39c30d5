/*
 * Keeps the fragment's top and bottom panels in step with where the selected row sits relative to
 * the visible rows. Scroll state changes are ignored.
 */
package com.obrarel.RingMore.fragment;

import android.view.View;
import android.widget.AbsListView;

final class RingListFragmentScrollListener implements android.widget.AbsListView.OnScrollListener {
    
	final RingListFragment fragment;
    
	RingListFragmentScrollListener(RingListFragment fragment) {
        this.fragment = fragment;
    }

    // Shows the top or bottom panel while the selected item is scrolled out above or below the list
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int visibility;
        // offset is the selected row's distance from the first visible row. For example,
        // selectedIndex 12, firstVisibleItem 3 and 6 visible rows give offset 9, which exceeds 6,
        // so bottomPanel shows. selectedIndex 2 with firstVisibleItem 3 shows topPanel instead.
        int offset = fragment.selectedIndex - firstVisibleItem;
        if (fragment.selectedIndex != -1 && fragment.selectedIndex < firstVisibleItem) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        fragment.topPanel.setVisibility(visibility);
        if (fragment.selectedIndex != -1 && offset > visibleItemCount) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        fragment.bottomPanel.setVisibility(visibility);
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
}

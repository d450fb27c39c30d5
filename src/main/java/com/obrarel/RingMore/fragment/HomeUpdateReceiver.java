/*
 * Receiver for the update action sent by BaseFragment.sendUpdateBroadcast. It resets each of the
 * home fragment's three list adapters to selected position 0 and redraws the list. An adapter that
 * has not been created yet is skipped, so the broadcast can arrive before every tab has loaded
 * without failing.
 */
package com.obrarel.RingMore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 主界面各个列表中的广播处理类
 */
final class HomeUpdateReceiver extends BroadcastReceiver {

    // 主界面Fragment
    final HomeFragment fragment;

    HomeUpdateReceiver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 在广播接受器中处理更新的信息，以达到重置列表的选中状态
     */
    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("com.obrarel.RingMore.action_update")) {

            if (fragment.latestAdapter != null) {
                fragment.latestAdapter.setSelectedPosition(0);
                fragment.latestAdapter.notifyDataSetChanged();
            }

            if (fragment.hotAdapter != null) {
                fragment.hotAdapter.setSelectedPosition(0);
                fragment.hotAdapter.notifyDataSetChanged();
            }

            if (fragment.rankAdapter != null) {
                fragment.rankAdapter.setSelectedPosition(0);
                fragment.rankAdapter.notifyDataSetChanged();
            }
        }
    }
}

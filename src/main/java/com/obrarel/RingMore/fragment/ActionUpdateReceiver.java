/*
 * Listens for the action_update broadcast and refreshes both list adapters of a
 * CategoryItemFragment, resetting each one's selected position to 0 and redrawing it.
 */
package com.obrarel.RingMore.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ActionUpdateReceiver extends BroadcastReceiver {
    final CategoryItemFragment fragment;

    ActionUpdateReceiver(CategoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and getAction() is called without a null check, so the intent
        // must carry an action.
        if (intent.getAction().equals("com.obrarel.RingMore.action_update")) {
            // Each adapter is checked and refreshed on its own, so a null one does not stop the
            // other from updating.
            if (fragment.newestAdapter != null) {
                fragment.newestAdapter.setSelectedPosition(0);
                fragment.newestAdapter.notifyDataSetChanged();
            }
            if (fragment.hottestAdapter != null) {
                fragment.hottestAdapter.setSelectedPosition(0);
                fragment.hottestAdapter.notifyDataSetChanged();
            }
        }
    }
}

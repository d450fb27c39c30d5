/*
 * Finishes the SetRingActivity it was built with when its view is clicked, closing that screen.
 */
package com.obrarel.RingMore.activity;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
    final SetRingActivity activity;

    FinishOnClickListener(SetRingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}

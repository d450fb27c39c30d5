package com.obrarel.RingMore.activity;

import android.view.View;

/**
 * Closes the owning SetRingActivity whenever the attached view is clicked.
 */
final class FinishOnClickListener implements View.OnClickListener {
    final SetRingActivity activity;

    FinishOnClickListener(SetRingActivity setRingActivity1) {
        activity = setRingActivity1;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}

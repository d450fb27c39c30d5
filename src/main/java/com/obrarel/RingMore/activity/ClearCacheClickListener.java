/*
 * Clears cached files when its view is clicked. Two fixed directories on external storage and the
 * cache directory given at construction each go to SettingActivity.deleteCacheFiles. The settings
 * screen then refreshes its cache size, shows a long toast and closes its popup window.
 */
package com.obrarel.RingMore.activity;

import android.view.View;
import android.widget.Toast;

import com.obrarel.RingMore.R;

import java.io.File;

final class ClearCacheClickListener
        implements android.view.View.OnClickListener {
    final SettingActivity activity;
    private final File cacheDir;

    ClearCacheClickListener(SettingActivity activity, File cacheDir) {
        this.activity = activity;
        this.cacheDir = cacheDir;
    }

    public final void onClick(View view) {
        SettingActivity.deleteCacheFiles(new File("/sdcard/obrarel/rings/tmg/"));
        SettingActivity.deleteCacheFiles(new File("/sdcard/obrarel/rings/SpecialCache/"));
        SettingActivity.deleteCacheFiles(cacheDir);
        // Runs after all three deletions, so the size shown reflects the emptied directories.
        activity.updateCacheSize();
        Toast.makeText(activity, activity.getString(R.string.base_cancel), Toast.LENGTH_LONG).show();
        activity.popupWindow.dismiss();
    }
}

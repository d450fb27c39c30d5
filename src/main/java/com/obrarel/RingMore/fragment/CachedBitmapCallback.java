/*
 * Follows the same load flow as the banner callback, but keys the cache by the URL captured at
 * construction. A placeholder is shown at start, then a non-null bitmap is displayed and cached in
 * AppConfig.imageCache under that URL.
 */
package com.obrarel.RingMore.fragment;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.util.BitmapLoadCallback;

final class CachedBitmapCallback implements BitmapLoadCallback {
    private final String url;
    private final ImageView imageView;
    final HomeFragment fragment;

    CachedBitmapCallback(HomeFragment fragment, ImageView imageView, String url) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public final void onLoadStart() {
        this.imageView.setImageResource(R.drawable.user_cover);
    }

    @Override
    public final void onLoadComplete(Bitmap bitmap) {
        // A null bitmap leaves the placeholder showing and the cache unchanged.
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            if (AppConfig.imageCache.size() > 10) {
                AppConfig.imageCache.remove(0);
            }
            // Because each instance captures its own URL, separate images are stored under
            // separate keys.
            AppConfig.imageCache.put(this.url, bitmap);
        }
    }
}

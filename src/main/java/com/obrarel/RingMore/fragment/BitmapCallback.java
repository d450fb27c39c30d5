/*
 * Loads the banner image into an ImageView. A placeholder drawable is shown when loading starts,
 * and a non-null result is displayed and stored in the shared AppConfig.imageCache under
 * AppConfig.bannerBackgroundUrl.
 */
package com.obrarel.RingMore.fragment;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.util.BitmapLoadCallback;

final class BitmapCallback implements BitmapLoadCallback {
    private final ImageView imageView;
    final HomeFragment fragment;

    BitmapCallback(HomeFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadStart() {
        this.imageView.setImageResource(R.drawable.user_cover);
    }

    @Override
    public final void onLoadComplete(Bitmap bitmap) {
        // A null bitmap leaves the placeholder showing and adds nothing to the cache.
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            if (AppConfig.imageCache.size() > 10) {
                AppConfig.imageCache.remove(0);
            }
            // The key is read from AppConfig when loading completes, not captured when the load
            // began.
            AppConfig.imageCache.put(AppConfig.bannerBackgroundUrl, bitmap);
        }
    }
}

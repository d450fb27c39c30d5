package com.obrarel.RingMore.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.obrarel.RingMore.util.BitmapLoadListener;
import com.obrarel.RingMore.util.BitmapLoadTask;

/**
 * Loads an album or banner image off the main thread (disk cache first, then the network) and
 * hands it to the callback, which finds the view by its URL tag.
 */
public final class AlbumImageLoader {
	public void loadImage(final String url, ImageView view, Context context,
			final ImageLoadCallback callback) {
		new BitmapLoadTask(new BitmapLoadListener() {
			@Override
			public void onLoadComplete(Bitmap bitmap) {
				if (bitmap != null) {
					callback.onImageLoaded(bitmap, url);
				}
			}

			@Override
			public void onLoadStart() {
			}
		}, context).execute(url);
	}
}

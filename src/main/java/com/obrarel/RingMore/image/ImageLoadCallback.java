package com.obrarel.RingMore.image;

import android.graphics.Bitmap;

/**
 * Receives an image that AlbumImageLoader has loaded, with the URL it came from.
 */
public interface ImageLoadCallback {
	void onImageLoaded(Bitmap bitmap, String url);
}

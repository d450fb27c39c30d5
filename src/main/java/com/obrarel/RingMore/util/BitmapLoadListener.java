/*
 * Callback for BitmapLoadTask with the same contract: onLoadStart runs before loading, and
 * onLoadComplete receives the bitmap or null.
 */
package com.obrarel.RingMore.util;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
	public void onLoadComplete(Bitmap bitmap);
	public void onLoadStart();
}

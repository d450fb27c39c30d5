/*
 * Receives a loaded bitmap and places it on the ImageView, under the stored view, whose tag still
 * equals the image URL.
 */
package com.obrarel.RingMore.fragment;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.obrarel.RingMore.R;
import com.obrarel.RingMore.image.ImageLoadCallback;

/**
 * 图片加载回调的匿名内部类
 *
 */
final class SpecialImageLoadCallback implements ImageLoadCallback {

	/**
	 * 外部类
	 */
	final SpecialFragment fragment;
	
	/**
	 * 图片控件
	 */
	private final ImageView imageView;
	
	SpecialImageLoadCallback(SpecialFragment specialFragment,ImageView imageView) {

		this.fragment=specialFragment;
		this.imageView = imageView;
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap, String url) {
		
		// findViewWithTag checks the stored view and its descendants, so a view retagged for
		// another URL is not matched and the bitmap is dropped.
		ImageView imageView = (ImageView) this.imageView.findViewWithTag(url);
		if ((imageView != null) && (url.equals(imageView.getTag()))) {
			imageView.setImageBitmap(bitmap);
			// Clearing the tag stops a later callback for the same URL from finding this view
			// again.
			imageView.setTag("");
		} else if (imageView != null) {
			imageView.setImageResource(R.drawable.ic_ring_default_2);
		}
	}
}

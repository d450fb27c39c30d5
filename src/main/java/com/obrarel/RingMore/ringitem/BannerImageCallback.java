package com.obrarel.RingMore.ringitem;

import android.graphics.Bitmap;

import com.obrarel.RingMore.util.BitmapLoadListener;

/**
 * Shows the placeholder while a banner image loads, then shows the result.
 */
final class BannerImageCallback implements BitmapLoadListener {
	private final BannerItemView owner;
	private final String url;
	Bitmap bitmap;

	BannerImageCallback(BannerItemView owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onLoadStart() {
		// If the cache has no placeholder, the image is cleared, since setImageBitmap gets null.
		bitmap = (Bitmap) this.owner.imageCache.get("background_non_load");
		this.owner.imageView.setImageBitmap(bitmap);
	}

	@Override
	public final void onLoadComplete(Bitmap bitmap) {
		// Only a successful load is cached. A failure shows the placeholder, so the next bind
		// tries again. A row rebound to another banner meanwhile keeps that banner's image.
		if (bitmap != null) {
			if (this.url.equals(this.owner.imageView.getTag()))
				this.owner.imageView.setImageBitmap(bitmap);
			this.owner.imageCache.put(this.url, bitmap);
		} else if (this.url.equals(this.owner.imageView.getTag())) {
			this.bitmap = (Bitmap) this.owner.imageCache.get("background_non_load");
			this.owner.imageView.setImageBitmap(this.bitmap);
		}
	}
}

/*
 * Synchronously loads a bitmap scaled down to roughly a target width, using the same
 * cache-then-network path as BitmapLoadTask but decoding with sample options. It blocks on network
 * or disk, so callers such as ScaledBitmapTask run it off the main thread. Returns null when
 * fetching or loading throws an IOException.
 */
package com.obrarel.RingMore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

import com.obrarel.RingMore.cache.DiskCache;
import com.obrarel.RingMore.cache.NetworkFetcher;

public final class BitmapLoader {
	/**
	 * Network bytes are cached only after they are fetched and decoded. The full-size data is what
	 * gets stored, so cached bytes are sampled again on every call.
	 */
	public static Bitmap loadBitmap(Context context, String imageUrl, int maxSize) {
		Bitmap bitmapLoaded =null;
		if(!DiskCache.isCached(imageUrl))
		{
			NetworkFetcher fetcher = new NetworkFetcher();
			try {
				byte[] imageData = fetcher.fetch(context, imageUrl);
				BitmapFactory.Options options = buildSampleOptions(imageData, maxSize);
				bitmapLoaded = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
				DiskCache.save(imageUrl, imageData);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else
			try 
		{
				byte[] imageData = DiskCache.load(imageUrl);
				BitmapFactory.Options options = buildSampleOptions(imageData, maxSize);
				bitmapLoaded = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
			} catch (IOException e) {
				e.printStackTrace();
			}

		return bitmapLoaded;
	}

	/**
	 * The first pass decodes only the bounds to read the width, and the sample size is that width
	 * divided by maxSize. For example, 800 / 300 = 2 halves each dimension. A width below maxSize
	 * gives 0, which BitmapFactory treats as 1; a maxSize of 0 throws ArithmeticException, which
	 * loadBitmap does not catch.
	 */
	private static Options buildSampleOptions(byte[] imageData, int maxSize) {
		Options optionSample = new Options();
		// Decode image to get width and height
		optionSample.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(imageData, 0, imageData.length, optionSample);
		// Calculate sample size
		optionSample.inSampleSize = optionSample.outWidth / maxSize;
		optionSample.inDither = false;
		optionSample.inPreferredConfig = null;
		optionSample.inPurgeable = true;
		optionSample.inInputShareable = true;
		// Must be reset so the second decode returns pixels rather than bounds only.
		optionSample.inJustDecodeBounds = false;
		return optionSample;
	}
}

/*
 * Runs BitmapLoader off the main thread with a target width of half the screen less three 5 dip
 * gaps. Like BitmapLoadTask, it reports the start and the result to its callback.
 */
package com.obrarel.RingMore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.obrarel.RingMore.config.AppConfig;

public final class ScaledBitmapTask extends AsyncTask {

	// 外部监听器，用来在开始下载和下载完毕后反馈UI
	private BitmapLoadCallback externalListener;

	public ScaledBitmapTask(BitmapLoadCallback loadListener, Context context) {
		super();
		externalListener = loadListener;
		this.context=context;
	}

	// 在子线程中加载图片
	@Override
	protected Object doInBackground(Object... params) 
	{
		// The parameter array itself must be a String[], and its first element is the URL.
		String url=((String[]) params)[0];
		// For example, with a 1080 px screen and 5 dip at 15 px, 1080 - 45 = 1035, which integer
		// division halves to 517.
		int sizeShould=AppConfig.screenWidth-DimensionUtils.dipToPx(context, 5.0F)*3;
		return BitmapLoader.loadBitmap(context, url, sizeShould/2); 
	}

	//在子线程加载完成后返回主线程订订正UI
	@Override
	protected void onPostExecute(Object result) {
		Bitmap bitmapLoaded = (Bitmap) result;
		super.onPostExecute(bitmapLoaded);
		externalListener.onLoadComplete(bitmapLoaded);
	}

	//当子线程开始加载图片时反馈主线程订正UI
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		externalListener.onLoadStart();
	}

	private Context context;

}

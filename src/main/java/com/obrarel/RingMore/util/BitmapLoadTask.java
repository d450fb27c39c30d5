/*
 * Loads one bitmap off the main thread. When the URL is in DiskCache it reads the raw bytes from
 * there; otherwise it fetches them with NetworkFetcher and caches them. The listener hears
 * onLoadStart on the main thread before the work starts, then onLoadComplete with the result,
 * which is null on any failure.
 */
package com.obrarel.RingMore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.obrarel.RingMore.cache.DiskCache;
import com.obrarel.RingMore.cache.NetworkFetcher;

public final class BitmapLoadTask extends AsyncTask {

	// 外部监听器，用来在开始下载和下载完毕后反馈UI
	private BitmapLoadListener externalListener;

	public BitmapLoadTask(BitmapLoadListener loadListener, Context context) {
		super();
		externalListener = loadListener;
		this.context=context;
	}

	// 将获得的字节构建为图片
	private Bitmap decodeFromSource(String... params) {
		// Decoding happens before DiskCache.save, so if fetching throws, nothing is cached; any
		// exception on either path yields null.
		Bitmap bm =null;
		try{
			String url=params[0];
			if(!DiskCache.isCached(url))//不在缓存中
			{
				NetworkFetcher fetcher=new NetworkFetcher();
				byte[] imageData=fetcher.fetch(context, url);
				bm = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
				//将下载下来的图片加载到缓存中
				DiskCache.save(url, imageData);
			}else{//已经在缓存中
				byte[] imageData=DiskCache.load(url);
				bm = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
			}
		}catch(Exception e){
			e.printStackTrace();
			bm = null;
		}
		return bm;
	}

	// 在子线程中加载图片
	@Override
	protected Object doInBackground(Object... params) 
	{	
		// Expects the URL as the first execute argument.
		return decodeFromSource((String) params[0]);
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

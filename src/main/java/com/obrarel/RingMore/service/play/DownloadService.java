/*
 * Saves ringtones to the cache directory one at a time for bound clients. DownloadBinder appends
 * RingBean items to queue, and the DownloadThread started in onCreate drains it. A
 * CopyOnWriteArrayList lets the binder add items while the worker reads and removes the head.
 */
package com.obrarel.RingMore.service.play;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obrarel.RingMore.util.CommonUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 铃声下载服务
 */
@SuppressLint("NewApi")
public class DownloadService extends Service {

	List queue=null;
	Thread worker;
	boolean destroyed = false;
	String currentId;
	long totalBytes;						//下载文件大小

	@Override
	public void onCreate() {
		super.onCreate();
		CommonUtils.createDirectory("/sdcard/obrarel/rings/cache/");
		CommonUtils.createDirectory("/sdcard/obrarel/rings/tmg/");
		queue = new CopyOnWriteArrayList();
		worker = new DownloadThread(this);
		worker.start();
	}
	
	// 绑定Service.
	private final IBinder binder = new DownloadBinder(this);
	@Override
	public IBinder onBind(Intent intent)
	{
		return binder;
	}
	
	@Override
	public boolean onUnbind(Intent intent)
	{
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {
		// Notifying after setting the flag lets a waiting worker wake, find the queue empty and
		// stop the service.
		destroyed = true;
		synchronized (worker) {
			worker.notify();
		}
		super.onDestroy();
	}
}

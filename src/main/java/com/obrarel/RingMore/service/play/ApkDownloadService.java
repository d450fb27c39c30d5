/*
 * Downloads APK files one at a time in the background for bound clients. The binder appends
 * requests to queue and wakes worker. The worker takes the head, calls downloadFile and posts
 * status codes to handler, so notifications change on the main thread. ringName, filePath and
 * totalBytes describe the current download and are shared by the worker and the handler.
 */
package com.obrarel.RingMore.service.play;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * 文件下载服务
 */
@SuppressLint("NewApi")
public class ApkDownloadService extends Service {

	/**
	 * Pending requests in arrival order; the head stays queued until its download finishes or
	 * fails.
	 */
	ArrayList queue=null;
	Thread worker;
	boolean destroyed = false;
	String ringName;						//下载的铃声名字
	String filePath;						//下载文件路径
	Handler handler;
	int totalBytes;							//下载文件大小
	

	@Override
	public void onCreate() {
		super.onCreate();
		CommonUtils.createDirectory("/sdcard/obrarel/rings/cache/");
		CommonUtils.createDirectory("/sdcard/obrarel/rings/tmg/");
		queue = new ArrayList(100);
		worker = new ApkDownloadThread(this);
		worker.start();
		handler = new ApkDownloadHandler(this);
	}

	/**
	 * Streams the URL into a file named after the URL in the tmg directory and returns its path.
	 * After each read of up to 1024 bytes it posts code 5 with the running total, so three full
	 * reads give arg1 = 3072. totalBytes is the server's Content-Length, which is -1 when the
	 * server does not send it.
	 */
	public final String downloadFile(String downloadUrl,Handler handler)throws IOException{
		
		URL url = new URL(downloadUrl);
		HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		urlConnection.setConnectTimeout(5000);
		urlConnection.setRequestMethod("GET");
		totalBytes=urlConnection.getContentLength();
		InputStream inputStream=urlConnection.getInputStream();
		String fileName=CommonUtils.getFileName(downloadUrl);
		File file=new File("/sdcard/obrarel/rings/tmg/",fileName);
		file.createNewFile();
		FileOutputStream fileOutputStream = new FileOutputStream(file);
		byte[] b = new byte[1024];
		int totalRead=0;
		int readCount=0;
	    while ((readCount = inputStream.read(b))!=-1)
	    {
	    	totalRead+=readCount;
	        fileOutputStream.write(b,0,readCount);
	        if(handler!=null){
	        	Message msg=handler.obtainMessage(5);
	        	msg.arg1=totalRead;
	        	handler.sendMessage(msg);
	        }
	    }
	    fileOutputStream.flush();
	    fileOutputStream.close();
	    inputStream.close();   
		return file.toString();
	}
	
	// 绑定Service.
	private final IBinder binder = new ApkDownloadBinder(this);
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
		// The worker checks this flag only when it finds the queue empty.
		destroyed = true;
		if(MyApp.notificationManager!=null){
			MyApp.notificationManager.cancel(1);
		}
		super.onDestroy();
	}
}

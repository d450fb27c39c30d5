/*
 * Drains the ringtone queue. Each pass takes the head bean and builds a cache path from its name,
 * id and file extension. It copies the remote file there and then removes the head. Failed items
 * and beans with no file are removed too, so one bad item does not block the rest. With an empty
 * queue the thread waits on its own monitor until the binder or onDestroy notifies it.
 */
package com.obrarel.RingMore.service.play;

import com.obrarel.RingMore.config.AppConfig;
import com.obrarel.RingMore.model.RingBean;
import com.obrarel.RingMore.util.CommonUtils;
import com.obrarel.RingMore.util.StreamUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 下载线程
 */
final class DownloadThread extends Thread {
	
	@Override
	public final void run() {
		while (true) {
			if (service.queue.size() <= 0) {
				if (service.destroyed) {
					service.stopSelf();
					return;
				}
				try {
					synchronized (this) {
						// Re-checked while holding the lock, because notifiers also take that
						// lock; an add or destroy that came after the outer check is not slept
						// through.
						if (service.queue.size() <= 0 && !service.destroyed)
							wait();
						continue;
					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
				continue;
			} 
			try {
				RingBean ringBean = (RingBean)service.queue.get(0);
				service.currentId=ringBean.getRingName();
				if(ringBean.getRingFile()!=null){
					String extension=CommonUtils.getFileExtension(ringBean.getRingFile());
					// Adding the id keeps two rings with the same name from sharing a cache file;
					// the extension comes from the remote file name.
					final String filePath =	"/sdcard/obrarel/rings/cache/"+CommonUtils.stripPunctuation(service.currentId)+ringBean.getRingId()+"."+extension;
					URL url = new URL(AppConfig.ringBaseUrl+ringBean.getRingFile());
					URLConnection connection = url.openConnection();
					connection.setConnectTimeout(5000);
					connection.connect();
					service.totalBytes= connection.getContentLength();
					InputStream inputStream = connection.getInputStream();
					if (inputStream != null && filePath != null) {
						FileOutputStream outputStream = new FileOutputStream(filePath);
						StreamUtils.copyStream(inputStream, outputStream);
					}
					// The continue skips the removal at the bottom of the loop, so each item is
					// removed exactly once.
					service.queue.remove(0);
					continue;
				}		
			} catch (IOException ioex) {
				ioex.printStackTrace();
				service.queue.remove(0);
				continue;
			}
			// 铃声文件为空时跳过该铃声
			service.queue.remove(0);
		}
	}

	DownloadThread(DownloadService downloadService) {
		this.service = downloadService;
	}

	final DownloadService service;
}

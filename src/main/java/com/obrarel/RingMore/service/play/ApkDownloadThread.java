/*
 * Runs the APK download loop. While items remain it announces the head, downloads it and then
 * removes it whether or not it succeeded, posting 0 and then 1 or 2 to the service handler. With
 * an empty queue it waits on its own monitor for the binder's notify, or stops the service once
 * destroyed is set.
 */
package com.obrarel.RingMore.service.play;

import com.obrarel.RingMore.common.MyApp;
import com.obrarel.RingMore.model.CommendBean;

/**
 * 下载线程
 */
final class ApkDownloadThread extends Thread {
	
	@Override
	public final void run() {
		while (true) {
			if (service.queue.size() <= 0) {
				if (service.destroyed) {
					service.stopSelf();
					MyApp.notificationManager.cancel(1);
					return;
				}
				try {
					synchronized (this) {
						wait();
						continue;
					}
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
				continue;
			} 
			// The head stays in the queue during its download, so the binder's duplicate check
			// still sees it.
			final CommendBean ring = (CommendBean)service.queue.get(0);		
			service.ringName=ring.getName();
			service.handler.sendEmptyMessage(0);
			try {			
				service.filePath=service.downloadFile(ring.getUrl(), service.handler);
				service.queue.remove(0);
				service.handler.sendEmptyMessage(1);
			} catch (Exception ioex) {
				ioex.printStackTrace();
				service.queue.remove(0);
				service.handler.sendEmptyMessage(2);
			}
		}
	}

	ApkDownloadThread(ApkDownloadService apkDownloadService) {
		this.service = apkDownloadService;
	}

	final ApkDownloadService service;
}

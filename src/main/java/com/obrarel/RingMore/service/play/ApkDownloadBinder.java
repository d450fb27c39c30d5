/*
 * Lets a bound client add an APK download request to the service's queue. A request is skipped
 * when the queue already holds an equal bean or one with the same URL. Either way a toast tells
 * the user what happened. The worker thread, which waits on its own monitor, is then woken.
 */
package com.obrarel.RingMore.service.play;

import android.os.Binder;
import android.widget.Toast;

import com.obrarel.RingMore.model.CommendBean;

import java.util.Iterator;

/**
 * 下载服务的Binder
 */
public final class ApkDownloadBinder extends Binder {
	public ApkDownloadBinder(ApkDownloadService apkService) {
		this.service = apkService;
	}
	public final ApkDownloadService getService() {
		return service;
	}
	public final void enqueueApk(CommendBean ring) {
		if(service.queue.contains(ring)){
			Toast.makeText(service, ring.getName()+"已存在下载队列", Toast.LENGTH_SHORT).show();
		}else{
			boolean isExist=false;
			CommendBean queued;		
			Iterator iterator=service.queue.iterator();
			while(iterator.hasNext()){
				queued=(CommendBean) iterator.next();
				// Matching by URL also catches a different bean object that points at the same
				// file.
				if(queued.getUrl().equals(ring.getUrl())){
					isExist=true;
					break;
				}
			}
			if(!isExist){
				service.queue.add(ring);
				Toast.makeText(service, ring.getName()+"加入下载队列", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(service, ring.getName()+"已存在下载队列", Toast.LENGTH_SHORT).show();
			}		
			// The worker is notified whether the request was added or matched by URL; the monitor
			// must be held to call notify.
			synchronized (service.worker) {
				service.worker.notify();
			}
		}
		
	}
	final ApkDownloadService service;
}

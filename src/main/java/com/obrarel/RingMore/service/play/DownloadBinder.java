/*
 * Lets a bound client queue a ringtone for download, with no feedback to the user. A ring is not
 * added again when the queue holds a bean with the same id. The worker is woken unless the queue
 * already contains an equal bean.
 */
package com.obrarel.RingMore.service.play;

import android.os.Binder;

import com.obrarel.RingMore.model.RingBean;

import java.util.Iterator;

/**
 * 下载服务的Binder
 */
public final class DownloadBinder extends Binder {
	public DownloadBinder(DownloadService downloadService) {
		this.service = downloadService;
	}
	public final DownloadService getService() {
		return service;
	}
	public final void enqueueTrack(RingBean ringBean) {
		if(!service.queue.contains(ringBean)){
			boolean isExist=false;
			RingBean queued;		
			Iterator iterator=service.queue.iterator();
			while(iterator.hasNext()){
				queued=(RingBean) iterator.next();
				if(queued.getRingId().equals(ringBean.getRingId())){
					isExist=true;
					break;
				}
			}
			if(!isExist){
				service.queue.add(ringBean);
			}	
			synchronized (service.worker) {
				service.worker.notify();
			}
		}
		
	}
	final DownloadService service;
}

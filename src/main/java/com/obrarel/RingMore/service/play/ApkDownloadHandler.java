/*
 * Turns the download worker's status codes into status-bar notifications on the main thread. Code
 * 0 starts a progress notice at 0%. Code 5 moves the bar to the byte count in arg1. Code 1 reports
 * completion and opens the saved file for install, and code 2 reports failure. Notification id 0
 * holds the ongoing progress and id 1 holds the finished or failed result. ringName, totalBytes
 * and filePath are read from the service, where the worker sets them before posting each code.
 */
package com.obrarel.RingMore.service.play;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.obrarel.RingMore.MainFragmentActivity;
import com.obrarel.RingMore.R;
import com.obrarel.RingMore.common.MyApp;

import java.io.File;

/**
 * Notification更新
 */
final class ApkDownloadHandler extends Handler {
	@Override
	public final void handleMessage(Message message) {
		// A fresh ongoing notification is built for every message, but only cases 0 and 5 post it.
		Notification notification = new Notification(
				android.R.drawable.stat_sys_download, service.ringName+"下载中", 0L);
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notification.contentView = new RemoteViews(service.getApplication()
				.getPackageName(), R.layout.m_notification);
		notification.contentIntent = PendingIntent.getActivity(
				service, 0, new Intent(service, MainFragmentActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentView.setTextViewText(R.id.title,service.ringName);

		switch (message.what) {
		case 0:
			// Clears the previous download's progress and its done or error notice before the new
			// download is shown.
			MyApp.notificationManager.cancel(0);
			MyApp.notificationManager.cancel(1);
			notification.contentView.setTextViewText(R.id.text, "0%");
			notification.contentView.setProgressBar(R.id.progress, service.totalBytes, 0, false);
			MyApp.notificationManager.notify(0, notification);
			break;
		case 5:
			// The 100L makes the product a long, so large byte counts do not overflow int: 512000
			// of 1024000 bytes gives 51200000/1024000 = 50%.
			notification.contentView.setTextViewText(R.id.text, message.arg1*100L/service.totalBytes+"%");
			notification.contentView.setProgressBar(R.id.progress, service.totalBytes, message.arg1, false);
			MyApp.notificationManager.notify(0, notification);
			break;
		case 1:
			MyApp.notificationManager.cancel(0);
			// filePath is the path that downloadFile returned for the item just finished.
			File file = new File(service.filePath);  
			if(file.exists()){
				Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        // Offers the file to activities that view package archives, normally the system
		        // installer.
		        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
		        service.startActivity(intent);  
			}
			PendingIntent doneIntent = PendingIntent.getActivity(
					service, 0, new Intent(service, MainFragmentActivity.class), 0);
			Notification doneNotification = new Notification.Builder(service).setSmallIcon(
					android.R.drawable.stat_sys_download_done).setTicker("下载完成").setWhen(System.currentTimeMillis())
					.setContentTitle("下载完成").setContentText(service.ringName+"下载完成").setContentIntent(doneIntent).getNotification();
			// Auto-cancel removes the notice once the user taps it.
			doneNotification.flags |= Notification.FLAG_AUTO_CANCEL;
			MyApp.notificationManager.notify(1, doneNotification);
			break;
		case 2:
			MyApp.notificationManager.cancel(0);
			PendingIntent errorIntent = PendingIntent.getActivity(
					service, 0, new Intent(service, MainFragmentActivity.class), 0);
			Notification errorNotification = new Notification.Builder(service).setSmallIcon(
					android.R.drawable.stat_sys_download_done).setTicker("下载出错").setWhen(System.currentTimeMillis())
					.setContentTitle("下载出错").setContentText(service.ringName+"下载出错").setContentIntent(errorIntent).getNotification();
			errorNotification.flags |= Notification.FLAG_AUTO_CANCEL;
			MyApp.notificationManager.notify(1, errorNotification);
			break;
		}
	}

	ApkDownloadHandler(ApkDownloadService apkDownloadService) {
		this.service = apkDownloadService;
	}

	final ApkDownloadService service;
}

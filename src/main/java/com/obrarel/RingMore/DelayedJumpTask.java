/*
 * Waits two seconds on its own thread, then sends message 11 so the splash handler opens the main
 * screen.
 */
package com.obrarel.RingMore;

final class DelayedJumpTask implements Runnable {
	final SplashActivity activity;

	DelayedJumpTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(2000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.handler.sendEmptyMessage(11);
	}
}

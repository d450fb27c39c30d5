/*
 * Dialog button handler that answers a pending JavaScript dialog by cancelling the JsResult it was
 * built with, so a page's confirm() returns false.
 */
package com.obrarel.RingMore.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class WebCancelListener implements DialogInterface.OnClickListener {
	final WebDialogChromeClient chromeClient;
	private final JsResult jsResult;

	WebCancelListener(WebDialogChromeClient webDialogChromeClient, JsResult result) {
		this.chromeClient = webDialogChromeClient;
		this.jsResult = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.jsResult.cancel();
	}
}

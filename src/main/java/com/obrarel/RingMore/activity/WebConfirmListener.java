/*
 * Dialog button handler that answers a pending JavaScript dialog by confirming the JsResult it was
 * built with, so a page's confirm() returns true.
 */
package com.obrarel.RingMore.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class WebConfirmListener implements DialogInterface.OnClickListener {
	private final JsResult jsResult;
	final WebDialogChromeClient chromeClient;
	WebConfirmListener(WebDialogChromeClient webDialogChromeClient, JsResult result) {
		this.chromeClient = webDialogChromeClient;
		this.jsResult = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.jsResult.confirm();
	}
}

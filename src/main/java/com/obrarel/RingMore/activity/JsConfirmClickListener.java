/*
 * Answers a page's JavaScript alert when its button is pressed by calling confirm on the JsResult
 * it holds, which lets the waiting script continue.
 */
package com.obrarel.RingMore.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmClickListener implements DialogInterface.OnClickListener {
    final WebDialogChromeClient owner;
    private final JsResult result;

    JsConfirmClickListener(WebDialogChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    public final void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}

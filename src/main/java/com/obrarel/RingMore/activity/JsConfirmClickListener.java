package com.obrarel.RingMore.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Confirms the pending JavaScript alert, which releases the page script that is waiting on it.
 */
final class JsConfirmClickListener implements DialogInterface.OnClickListener {
    final WebDialogChromeClient owner;
    private final JsResult result;

    JsConfirmClickListener(WebDialogChromeClient webdialogchromeclient, JsResult jsresult) {
        owner = webdialogchromeclient;
        result = jsresult;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        result.confirm();
    }
}

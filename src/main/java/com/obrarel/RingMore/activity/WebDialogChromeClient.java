/*
 * Shows a page's JavaScript alerts, confirms and location requests as native dialogs over
 * WebActivity. Each dialog's buttons answer the matching callback or JsResult, and the page's
 * script waits until one is pressed. Loading progress toggles the activity's progress bar, and
 * each received title becomes the activity title.
 */
package com.obrarel.RingMore.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebDialogChromeClient extends WebChromeClient {
    final WebActivity activity;

    WebDialogChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    public final void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    /**
     * Asks the user before granting location to origin; retain is false, so the answer is not
     * remembered and the prompt appears again next time.
     */
    public final void onGeolocationPermissionsShowPrompt(final String origin, final android.webkit.GeolocationPermissions.Callback callback) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle("\u63D0\u793A");
        // The message places the requesting origin between two fixed text parts.
        builder.setMessage("\u662F\u5426\u5141\u8BB8 " + origin + " \u83B7\u53D6\u60A8\u7684\u4F4D\u7F6E\uFF1F");
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {
                callback.invoke(origin, true, false);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {
                callback.invoke(origin, false, false);
            }
        });
        // Back presses and outside taps cannot close the dialog, so one of the two buttons is the
        // only way out, and each of them answers the callback.
        builder.setCancelable(false);
        builder.create();
        builder.show();
    }

    /**
     * Returning true tells the WebView that this class handles the alert, so its default dialog is
     * not shown and the page waits until OK confirms the result.
     */
    public final boolean onJsAlert(WebView webview, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle("\u63D0\u793A");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new JsConfirmClickListener(this, result));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }

    public final boolean onJsConfirm(WebView webview, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle("\u63D0\u793A");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new WebConfirmListener(this, result));
        // Cancel sits in the neutral slot rather than the negative one, and both listeners receive
        // the same JsResult.
        builder.setNeutralButton(android.R.string.cancel, new WebCancelListener(this, result));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }

    public final void onProgressChanged(WebView webview, int i) {
        // Any value below 100 keeps the bar visible: for example, 45 shows it and 100 hides it.
        if (i < 100) {
            activity.progressBar.setVisibility(android.view.View.VISIBLE);
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(webview, i);
    }

    /**
     * The page title replaces the activity title on every update.
     */
    public final void onReceivedTitle(WebView webview, String title) {
        activity.setTitle(title);
        super.onReceivedTitle(webview, title);
    }
}

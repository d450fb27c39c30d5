/*
 * Keeps WebActivity's navigation controls in step with page loads and routes link clicks. When a
 * load starts, back and forward are enabled by the view's history, the progress bar and stop
 * button appear and reload is hidden. When the load finishes, the same buttons are recomputed,
 * stop is swapped for reload and cookies are synced.
 */
package com.obrarel.RingMore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebPageClient extends WebViewClient {
    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    public final void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);
        // Rechecked on finish as well as on start, so the buttons reflect the history after the
        // load completes.
        if (activity.webView.canGoBack()) {
            activity.backButton.setEnabled(true);
        } else {
            activity.backButton.setEnabled(false);
        }
        if (activity.webView.canGoForward()) {
            activity.forwardButton.setEnabled(true);
        } else {
            activity.forwardButton.setEnabled(false);
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.stopButton.setVisibility(View.GONE);
        activity.reloadButton.setVisibility(View.VISIBLE);
        // Needs CookieSyncManager.createInstance to have run earlier in the process, or
        // getInstance throws IllegalStateException.
        CookieSyncManager.getInstance().sync();
    }

    public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
        super.onPageStarted(webview, url, bitmap);
        if (activity.webView.canGoBack()) {
            activity.backButton.setEnabled(true);
        } else {
            activity.backButton.setEnabled(false);
        }
        if (activity.webView.canGoForward()) {
            activity.forwardButton.setEnabled(true);
        } else {
            activity.forwardButton.setEnabled(false);
        }
        activity.progressBar.setVisibility(android.view.View.VISIBLE);
        activity.stopButton.setVisibility(android.view.View.VISIBLE);
        activity.reloadButton.setVisibility(View.GONE);
    }

    // Phone and map links go to external apps; other pages load in this view
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Returning true means this method has dealt with the URL; for ordinary pages it does so
        // by calling loadUrl on the same view.
        boolean handled = true;
        if (url.startsWith("tel:")) {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
            activity.startActivity(intent);
        } else if (url.contains("ditu.google.com")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            activity.startActivity(intent);
        } else if (url.equals("about:blank")) {
            handled = false;
        } else {
            webview.loadUrl(url);
        }
        return handled;
    }
}

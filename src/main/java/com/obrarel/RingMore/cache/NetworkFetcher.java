/*
 * Opens an HTTP connection to the URL, allows ten seconds each to connect and to read, and returns
 * the full response body as a byte array. Any status other than 200 throws IOException instead.
 */
package com.obrarel.RingMore.cache;

import android.content.Context;

import com.obrarel.RingMore.util.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the bytes behind a URL.
 */
public final class NetworkFetcher {
	public byte[] fetch(Context context, String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		// Example: a 404 response throws here before any body is read.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamUtils.copyStream(connection.getInputStream(), out);
		return out.toByteArray();
	}
}

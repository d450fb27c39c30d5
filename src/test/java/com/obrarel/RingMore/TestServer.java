package com.obrarel.RingMore;

import ringapi.RingApiServer;

/**
 * Starts the stand-in ring API once for the test JVM and points HttpURLConnection at it as a
 * proxy, so the app's own host names reach it unchanged.
 */
public final class TestServer {
	private static RingApiServer server;

	public static synchronized RingApiServer get() {
		if (server == null) {
			server = RingApiServer.start(0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
		return server;
	}
}

/*
 * Asks the system media scanner to index a file. scanFile only records the path and MIME type and
 * then connects; MediaScanClient makes the actual scan request once the connection is up.
 */
package com.obrarel.RingMore.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public final class MediaScanner {
    MediaScannerConnection connection;
    String pendingMimeType;
    String pendingPath;
    String pendingPaths[];
    private MediaScanClient client;

    public MediaScanner(Context context)
    {
        connection = null;
        client = null;
        pendingPath = null;
        pendingMimeType = null;
        pendingPaths = null;
        // Both fields were just set to null, so these checks always pass and create the client
        // before the connection that needs it.
        if(client == null)
            client = new MediaScanClient(this);
        if(connection == null)
            connection = new MediaScannerConnection(context, client);
    }

    public final void scanFile(String path, String mimeType)
    {
        // Must be set before connect so that onMediaScannerConnected sees them.
        pendingPath = path;
        pendingMimeType = mimeType;
        connection.connect();
    }
}

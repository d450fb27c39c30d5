/*
 * Receives MediaScannerConnection callbacks for MediaScanner, reading and clearing its
 * package-private pending fields. Once connected, it requests a scan of pendingPath and of each
 * entry of pendingPaths, all with the single pendingMimeType.
 */
package com.obrarel.RingMore.util;

import android.net.Uri;

final class MediaScanClient
    implements android.media.MediaScannerConnection.MediaScannerConnectionClient
{

    MediaScanClient(MediaScanner mediascanner)
    {
        scanner = mediascanner;
    }

    @Override
    public final void onMediaScannerConnected()
    {
        if(scanner.pendingPath != null)
            scanner.connection.scanFile(scanner.pendingPath, scanner.pendingMimeType);
        if(scanner.pendingPaths != null)
        {
            String paths[] = scanner.pendingPaths;
            int i = paths.length;
            int j = 0;
            while(j < i) 
            {
                String path = paths[j];
                scanner.connection.scanFile(path, scanner.pendingMimeType);
                j++;
            }
        }
        // Cleared after the requests so a later connection does not scan the same files again.
        scanner.pendingPath = null;
        scanner.pendingMimeType = null;
        scanner.pendingPaths = null;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri)
    {
        // Disconnects on the first completed scan, whichever path it is.
        scanner.connection.disconnect();
    }

    private final MediaScanner scanner;
}

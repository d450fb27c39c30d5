/*
 * Copies all bytes from one stream to another through buffered wrappers, then closes both.
 */
package com.obrarel.RingMore.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    public static void copyStream(InputStream inputstream, OutputStream outputstream) throws IOException
    {
        // A null stream makes this a no-op that closes nothing.
        if(inputstream == null || outputstream == null)
        {
            return;
        } else
        {
            BufferedInputStream bufferedinputstream = new BufferedInputStream(inputstream);
            BufferedOutputStream bufferedoutputstream = new BufferedOutputStream(outputstream);
            byte buffer[] = new byte[1024];
            do
            {
                int i = bufferedinputstream.read(buffer);
                // The end of the stream closes the wrappers and the caller's streams, so the
                // caller must not reuse either. If read or write throws, nothing is closed and the
                // IOException propagates.
                if(i == -1)
                {
                    bufferedoutputstream.close();
                    outputstream.close();
                    bufferedinputstream.close();
                    inputstream.close();
                    return;
                }
                bufferedoutputstream.write(buffer, 0, i);
                // Flushed after every chunk of up to 1 KB, not just at the end.
                bufferedoutputstream.flush();
            } while(true);
        }
    }
}

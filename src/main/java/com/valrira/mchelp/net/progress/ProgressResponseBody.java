/*
 * Wraps a ResponseBody so that reading it reports progress. source() wraps the original source
 * once in a ForwardingSource that counts bytes on each read and passes the running total, the
 * declared length and a done flag to the listener; content length and type are delegated
 * unchanged.
 */
package com.valrira.mchelp.net.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public final ProgressResponseListener progressListener;

    public final ResponseBody responseBody;

    public BufferedSource bufferedSource;


    public ProgressResponseBody(ResponseBody responseBody, ProgressResponseListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {

        // The wrapped source is built once and reused, so the byte count continues across calls to
        // source() instead of restarting.
        if (bufferedSource == null) {

            bufferedSource = Okio.buffer(source(responseBody.source()));
        }

        return bufferedSource;
    }


    private Source source(Source source) {

        Source forwardingSource = new ForwardingSource(source) {

            public long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                if (progressListener != null) {
                    // contentLength() is -1 when no length is known. For a 1000-byte body read as
                    // 600 and 400 and then -1, the listener gets (600,1000,false),
                    // (1000,1000,false) and (1000,1000,true); the final call repeats the total.
                    progressListener.onResponseProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }

                return bytesRead;
            }
        };

        return forwardingSource;
    }

}

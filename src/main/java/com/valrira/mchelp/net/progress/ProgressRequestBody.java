/*
 * Makes an OkHttp request body report upload progress. writeTo wraps the sink that OkHttp passes
 * in and has the wrapped body write through it. Each chunk that passes adds to a running count,
 * which is sent to the listener. The content type and length come unchanged from the wrapped body.
 */
package com.valrira.mchelp.net.progress;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports each write to the listener.
 */
public class ProgressRequestBody extends RequestBody {

    public final RequestBody requestBody;

    public final ProgressRequestListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing. If the wrapped body reports -1 for an unknown length, done is
        // never true.
        final long contentLength = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            public long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                progressListener.onRequestProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }
        });
        requestBody.writeTo(bufferedSink);
        // Flushes the buffer added here, so the last bytes reach the real sink and the final
        // progress call happens before writeTo returns.
        bufferedSink.flush();
    }
}

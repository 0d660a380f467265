/*
 * Callback for progress while a response body is read, the read-side counterpart of
 * ProgressRequestListener.
 */
package com.valrira.mchelp.net.progress;

/**
 * Download progress: bytes read so far, the body's length, and whether the body is exhausted.
 */
public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}

/*
 * Callback that ProgressRequestBody calls after each chunk of a request body is written.
 */
package com.valrira.mchelp.net.progress;

/**
 * Upload progress: bytes written so far, the body's length, and whether the body is complete.
 */
public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}

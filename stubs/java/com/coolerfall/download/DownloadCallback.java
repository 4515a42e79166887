/* Stand-in for the coolerfall download manager (not to be had here): downloads with OkHttp. */
package com.coolerfall.download;

/**
 * What a download reports, on the main thread.
 */
public class DownloadCallback {
    public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
    }

    public void onSuccess(int downloadId, String filePath) {
    }

    public void onFailure(int downloadId, int statusCode, String errMsg) {
    }
}

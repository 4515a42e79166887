/* Stand-in for the coolerfall download manager (not to be had here): downloads with OkHttp. */
package com.coolerfall.download;

import java.util.concurrent.TimeUnit;

/**
 * What to download and how: its URL, callback, retries and progress interval. The allowed
 * network types are kept and not checked.
 */
public class DownloadRequest {
    final String url;
    final DownloadCallback callback;
    final int retryTime;
    final long retryIntervalMillis;
    final long progressIntervalMillis;
    final int allowedNetworkTypes;

    private DownloadRequest(Builder builder) {
        url = builder.url;
        callback = builder.callback;
        retryTime = builder.retryTime;
        retryIntervalMillis = builder.retryIntervalMillis;
        progressIntervalMillis = builder.progressIntervalMillis;
        allowedNetworkTypes = builder.allowedNetworkTypes;
    }

    public static class Builder {
        private String url;
        private DownloadCallback callback = new DownloadCallback();
        private int retryTime;
        private long retryIntervalMillis;
        private long progressIntervalMillis;
        private int allowedNetworkTypes;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder downloadCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder retryTime(int retryTime) {
            this.retryTime = retryTime;
            return this;
        }

        public Builder retryInterval(long interval, TimeUnit unit) {
            this.retryIntervalMillis = unit.toMillis(interval);
            return this;
        }

        public Builder progressInterval(long interval, TimeUnit unit) {
            this.progressIntervalMillis = unit.toMillis(interval);
            return this;
        }

        public Builder allowedNetworkTypes(int types) {
            this.allowedNetworkTypes = types;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}

package com.dallavan.android.data.network.okgo.model;

/**
 * The state of a download, as handed to FileCallback.downloadProgress.
 */
public class Progress {
    /**
     * Bytes received so far over the total length, from 0 to 1; 0 while the length is unknown.
     */
    public float fraction;
    /**
     * Bytes per second since the previous report.
     */
    public long speed;
}

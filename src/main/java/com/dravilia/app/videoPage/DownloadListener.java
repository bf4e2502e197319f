/*
 * Single callback carrying the list position of a completed download.
 */
package com.dravilia.app.videoPage;

public interface DownloadListener {
    void onDownloadComplete(int position);
}

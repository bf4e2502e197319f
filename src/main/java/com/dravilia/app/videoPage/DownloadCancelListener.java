/*
 * Single no-argument callback a host receives when a download is cancelled.
 */
package com.dravilia.app.videoPage;

public interface DownloadCancelListener {
    void onCancelDownload();
}

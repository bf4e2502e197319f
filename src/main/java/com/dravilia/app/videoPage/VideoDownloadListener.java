package com.dravilia.app.videoPage;

/**
 * Download lifecycle callbacks; some identify the item by list position, others by video id and
 * URL.
 */
public interface VideoDownloadListener {
    void onDownLoadComplete(int position, String videoId, String title, String contentURL);
    void onDownLoadFailed(int position, String videoId, String title, String contentURL);
    void onDLoadCanceled(String videoId,String contentURL);
    void onProgressChanged(int position, int progress, String videoId, String contentURL);
    void onDLoadDelete(int position);
    void clearDownloading();
}

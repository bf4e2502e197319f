/*
 * Download event callbacks carrying list position, video id, content URL and course tree as each
 * applies: completion, failure, cancellation, progress, deletion and clearing.
 */
package com.dravilia.app.videoPage;

public interface VideoDownloadListener {
    void onDownLoadComplete(int position, String contentUrl, String videoId, String courseTree);
    void onDownLoadFailed(int position, String contentUrl, String videoId, String courseTree);
    void onDLoadCanceled(String contentUrl,String videoId);
    void onProgressChanged(int position, int progress, String videoId, String courseTree);
    void onDLoadDelete(int position);
    void clearDownloading();
}

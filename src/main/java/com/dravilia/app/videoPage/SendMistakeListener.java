/*
 * Receives the video id and the trimmed feedback text a user reports.
 */
package com.dravilia.app.videoPage;

public interface SendMistakeListener {
    void sendMistake(String videoId, String remark);
}

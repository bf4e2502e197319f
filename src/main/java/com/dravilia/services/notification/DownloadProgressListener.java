/*
 * Callback receiving bytes read so far, total length and completion.
 */
package com.dravilia.services.notification;

public interface DownloadProgressListener {

    void update(long bytesRead, long contentLength, boolean done);
}

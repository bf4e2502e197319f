/*
 * Request body for POST offline-stats: a content URL and a status, each set by its own setter,
 * with no getters.
 */
package com.dravilia.models.response;

/**
 * Body of POST offline-stats. Write-only.
 */
public class VideoStatsData {
    String contentURL;
    String status;

    public void setContentURL(String contentURL) {
        this.contentURL = contentURL;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

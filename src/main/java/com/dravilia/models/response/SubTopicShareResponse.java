/*
 * Holds the ready-made text for sharing a sub-topic.
 */
package com.dravilia.models.response;

public class SubTopicShareResponse {
    String shareText;

    public String getShareText() {
        return shareText;
    }
}

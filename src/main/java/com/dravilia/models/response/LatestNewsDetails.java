/*
 * One news item: a public title and a thumbnail image id.
 */
package com.dravilia.models.response;

public class LatestNewsDetails {
    public String title;
    String thumbnailImageId;

    public String getThumbnailImageId() {
        return thumbnailImageId;
    }
}

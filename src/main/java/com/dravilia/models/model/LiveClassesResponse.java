/*
 * Maps one page of playlist items. nextPageToken, when present, points to the following page. Each
 * item nests its snippet, thumbnails and video id in the same shape the service sends them.
 */
package com.dravilia.models.model;

import java.util.Date;
import java.util.List;

/**
 * The YouTube playlistItems answer, trimmed to the fields the list reads.
 */
public class LiveClassesResponse {
    String nextPageToken;
    List<LiveClass> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<LiveClass> getItems() {
        return items;
    }

    public static class LiveClass {
        Snippet snippet;
        /**
         * Starts false, and the class has no setter for it.
         */
        boolean isSelected = false;

        public Snippet getSnippet() {
            return snippet;
        }

        public boolean isSelected() {
            return isSelected;
        }
    }

    /**
     * Metadata for one item: title, publish time, one thumbnail set and the id of the video the
     * item points to.
     */
    public static class Snippet {
        String title;
        Date publishedAt;
        Thumbnails thumbnails;
        ResourceId resourceId;

        public String getTitle() {
            return title;
        }

        public Date getPublishedAt() {
            return publishedAt;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }

        public ResourceId getResourceId() {
            return resourceId;
        }
    }

    public static class Thumbnails {
        /**
         * Only the medium-size image is kept; any other sizes in the answer are dropped.
         */
        Thumbnail medium;

        public Thumbnail getMedium() {
            return medium;
        }
    }

    public static class Thumbnail {
        String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ResourceId {
        String videoId;

        public String getVideoId() {
            return videoId;
        }
    }
}

/*
 * Holds a textbook's id, title, thumbnail image id and book file string, each exposed by a getter
 * only.
 */
package com.dravilia.models.model;

public class TextBook {
    String _id;
    String title;
    String thumbnailImageId;
    String bookfile;

    public String get_id() {
        return _id;
    }
    public String getTitle() {
        return title;
    }
    public String getThumbnailImageId() {
        return thumbnailImageId;
    }
    public String getBookfile() {
        return bookfile;
    }
}

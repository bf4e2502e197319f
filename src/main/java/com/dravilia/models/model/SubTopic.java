/*
 * Describes a subtopic by id, name and thumbnail, with the lecture count and duration kept as
 * ints. All fields are read-only through getters.
 */
package com.dravilia.models.model;

public class SubTopic {
    String _id;
    String name;
    String thumbnailUrl;
    int lectures;
    int duration;

    public String getId() {
        return _id;
    }

    public int getLectures() {
        return lectures;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getDuration() {
        return duration;
    }
}

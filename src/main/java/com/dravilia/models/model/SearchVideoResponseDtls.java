/*
 * One video found by search, with the fields a result row shows plus the id of the course it
 * belongs to.
 */
package com.dravilia.models.model;

/**
 * duration is in seconds; course is the course id.
 */
public class SearchVideoResponseDtls {
    String _id;
    String title;
    String image;
    int duration;
    String course;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getDuration() {
        return duration;
    }

    public String getCourse() {
        return course;
    }
}

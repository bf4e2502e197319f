/*
 * One topic as listed: its id, name, image URL and two counts, all read-only.
 */
package com.dravilia.models.response;

/**
 * courses counts the topic's sub-topics, lectures its videos.
 */
public class Topic {
    String _id;
    String name;
    /**
     * These are plain ints, so a missing count reads as zero.
     */
    int courses;
    int lectures;
    String imgUrl;

    public String getId() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public int getCourses() {
        return courses;
    }

    public int getLectures() {
        return lectures;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}

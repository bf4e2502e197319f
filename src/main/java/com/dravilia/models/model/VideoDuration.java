/*
 * Holds a current duration value together with video, course and course tree strings. All four are
 * set once through the constructor and read through getters.
 */
package com.dravilia.models.model;

public class VideoDuration {
    String videoId, courseId, courseTree;
    int currentDuration;

    /**
     * The first three parameters are all Strings, so passing them in the wrong order still
     * compiles. For example, new VideoDuration(courseId, videoId, tree, 30) stores courseId as the
     * video id.
     */
    public VideoDuration(String videoId, String courseId, String courseTree, int currentDuration) {
        this.videoId = videoId;
        this.courseId = courseId;
        this.courseTree = courseTree;
        this.currentDuration = currentDuration;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseTree() {
        return courseTree;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }
}

/*
 * A saved bookmark: its id, its type and a course-tree reference, plus the bookmarked item, which
 * is either a sub-topic course or a video.
 */
package com.dravilia.models.response;

import com.dravilia.models.model.RecommendedLiveVideos;

import java.util.List;

/**
 * Either course (a sub-topic) or video is set, populated.
 */
public class Bookmark {
    String _id;
    String bookmarkType;
    /**
     * A plain string, unlike course and video, which arrive as objects.
     */
    String courseTree;
    Course course;
    RecommendedLiveVideos video;

    public String getId() {
        return _id;
    }

    public String getBookmarkType() {
        return bookmarkType;
    }

    public String getCourseTree() {
        return courseTree;
    }

    public Course getCourse() {
        return course;
    }

    public RecommendedLiveVideos getVideo() {
        return video;
    }

    /**
     * The populated sub-topic: title, thumbnail, duration, and its lectures as a list of strings.
     */
    public static class Course {
        String _id;
        String title;
        String thumbnailUrl;
        int duration;
        List<String> lectures;

        public String getId() {
            return _id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public int getDuration() {
            return duration;
        }

        public List<String> getLectures() {
            return lectures;
        }
    }
}

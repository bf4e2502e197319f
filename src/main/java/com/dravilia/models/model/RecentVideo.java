/*
 * Describes a recently watched video: its course tree, how far it was watched, whether it was
 * completed, and nested course and video-media details. Only updatedAt has a setter.
 */
package com.dravilia.models.model;

@SuppressWarnings("unused")
public class RecentVideo {

    String courseTree;
    /**
     * Typed as Number, so the object held may be an Integer, Long, Double or another subclass.
     * Reading it through longValue or doubleValue works for any of them, while a cast to one type
     * could fail.
     */
    Number watchedMilliSecond;
    boolean completed;
    Course course;
    VideoMediaId videoMediaId;
    String watchedDuration;
    String updatedAt;

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCourseTree() {
        return courseTree;
    }

    public String getWatchedDuration() {
        return this.watchedDuration;
    }

    public Number getWatchedMilliSecond() {
        return watchedMilliSecond;
    }

    public boolean isCompleted() {
        return completed;
    }

    public Course getCourse() {
        return course;
    }

    public VideoMediaId getVideoMediaId() {
        return videoMediaId;
    }

    /**
     * Inside RecentVideo, the simple name Course means this nested class rather than
     * com.dravilia.models.model.Course, so the course field holds only a title, a course tree and
     * an id.
     */
    public static class Course {
        String title;
        String courseTree;
        String _id;

        public String getTitle() {
            return title;
        }

        public String getCourseTree() {
            return courseTree;
        }

        public String getId() {
            return _id;
        }
    }

    /**
     * Holds the video's duration as an int alongside its id, thumbnail URL, encrypted URL and
     * title.
     */
    public static class VideoMediaId {
        String _id;
        int duration;
        String thumbnailURL;
        String encryptedURL;
        String title;

        public String getId() {
            return _id;
        }

        public String getThumbnailURL() {
            return thumbnailURL;
        }

        public String getEncryptedURL() {
            return encryptedURL;
        }

        public int getDuration() {
            return duration;
        }

        public String getTitle() {
            return title;
        }
    }
}

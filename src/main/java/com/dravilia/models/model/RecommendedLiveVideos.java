/*
 * Describes one video entry with its content and encrypted URLs, course details, quiz link, tags,
 * timing, view and order numbers, offline availability and notes. Most fields have getters only.
 * The four fields isSelected, isDownloaded, progress and inProgress have setters and start as
 * false or 0, which makes them the only fields this class lets callers change through methods.
 */
package com.dravilia.models.model;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class RecommendedLiveVideos {

    String _id;
    String title;
    String instructor;
    /**
     * The nested Quiz and CourseDetails hold partial views of a linked quiz and course: ids,
     * images, status, titles and lists of strings.
     */
    Quiz quiz;
    String contentURL;
    String encryptedURL;
    String thumbnailURL;
    CourseDetails course;
    String courseTree;
    String subject;
    List<String> tags;
    String type;
    int order;
    String status;
    boolean recommended;
    int views;
    int duration;
    /**
     * Both dates are java.util.Date objects returned as the same instances, so a caller that
     * changes one also changes this entry.
     */
    Date startsOn;
    Date publishedAt;
    /**
     * Read through isFree(); the field and the getter have the same name.
     */
    boolean isFree;
    int sequenceCount;
    boolean offlineAvailable;
    /**
     * An int like views and duration, so each is limited to Integer.MAX_VALUE. offlineAvailable
     * and offlineSize are separate fields, and nothing here ties one to the other.
     */
    int offlineSize;
    String recommendedImageId;
    String fileName;

    String url;
    String notes;
    String notesId;

    /**
     * Explicit defaults: a new entry is not selected, not downloaded, at progress 0 and not in
     * progress until the setters are called.
     */
    boolean isSelected = false;
    boolean isDownloaded = false;
    /**
     * setProgress accepts any int; no range such as 0 to 100 is enforced.
     */
    int progress = 0;
    boolean inProgress = false;

    public String getId() {
        return _id;
    }

    public String getContentURL() {
        return contentURL;
    }

    public CourseDetails getCourse() {
        return course;
    }

    public String getCourseTree() {
        return courseTree;
    }

    public int getDuration() {
        return duration;
    }

    public String getEncryptedURL() {
        return encryptedURL;
    }

    public String getFileName() {
        return fileName;
    }

    public String getInstructor() {
        return instructor;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isOfflineAvailable() {
        return offlineAvailable;
    }

    public int getOfflineSize() {
        return offlineSize;
    }

    public int getOrder() {
        return order;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public String getRecommendedImageId() {
        return recommendedImageId;
    }

    public int getSequenceCount() {
        return sequenceCount;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getViews() {
        return views;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getNotes() {
        return notes;
    }

    public String getSubject() {
        return subject;
    }

    public String getUrl() {
        return url;
    }

    public Date getStartsOn() {
        return startsOn;
    }

    public String getNotesId() {
        return notesId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    /**
     * Static, so it can be created without a RecommendedLiveVideos instance; it keeps only an id,
     * an image and a status.
     */
    public static class Quiz {
        String _id;
        String image;
        String status;

        public String getId() {
            return _id;
        }

        public String getImage() {
            return image;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Instructor, lectures and tags are lists of strings rather than nested objects; isVideo and
     * recommended are read through isVideo() and isRecommended().
     */
    public static class CourseDetails {
        String _id;
        List<String> instructor;

        List<String> lectures;

        List<String> tags;
        boolean isVideo;
        boolean recommended;
        String status;
        String subject;
        String thumbnailUrl;
        String title;
        String topic;

        public String getId() {
            return _id;
        }

        public List<String> getInstructor() {
            return instructor;
        }

        public List<String> getLectures() {
            return lectures;
        }

        public List<String> getTags() {
            return tags;
        }

        public boolean isVideo() {
            return isVideo;
        }

        public boolean isRecommended() {
            return recommended;
        }

        public String getStatus() {
            return status;
        }

        public String getSubject() {
            return subject;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getTopic() {
            return topic;
        }
    }
}

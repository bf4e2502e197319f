/*
 * Carries one video's id, content URL, course tree, title, offline size and a sequence count. Each
 * field has a getter and a setter, and neither checks the value.
 */
package com.dravilia.models.model;

public class DownloadingVideo {
    String dvId;
    String contentUrl;
    String courseTree;
    String tittleName;
    /**
     * An int, so sizes above Integer.MAX_VALUE (about 2.1 billion) cannot be held. Every field in
     * this class is null or 0 until it is set.
     */
    int offlineSize;
    int seqCount;

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getCourseTree() {
        return courseTree;
    }

    public void setCourseTree(String courseTree) {
        this.courseTree = courseTree;
    }

    public String getTittleName() {
        return tittleName;
    }

    public void setTittleName(String tittleName) {
        this.tittleName = tittleName;
    }

    public int getOfflineSize() {
        return offlineSize;
    }

    public void setOfflineSize(int offlineSize) {
        this.offlineSize = offlineSize;
    }

    public String getDvId() {
        return dvId;
    }

    public void setDvId(String dvId) {
        this.dvId = dvId;
    }

    public int getSeqCount() {
        return seqCount;
    }

    public void setSeqCount(int seqCount) {
        this.seqCount = seqCount;
    }
}

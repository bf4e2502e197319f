/*
 * Records a video's content URL, course tree and download status, each with a plain getter and
 * setter.
 */
package com.dravilia.models.model;

public class OfflineVideo {
    String contentUrl;
    String courseTree;
    /**
     * Defaults to 0; this class defines no named values for the status.
     */
    int downloadSts;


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

    public int getDownloadSts() {
        return downloadSts;
    }

    public void setDownloadSts(int downloadSts) {
        this.downloadSts = downloadSts;
    }
}

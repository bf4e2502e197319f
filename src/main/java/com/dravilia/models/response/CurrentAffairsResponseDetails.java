/*
 * One item: a title, an isImage flag and a background image id.
 */
package com.dravilia.models.response;

public class CurrentAffairsResponseDetails {
    public boolean isImage;
    public String title;
    String backgroundImageId;

    public String getBackgroundImageId() {
        return backgroundImageId;
    }
}

/*
 * A list of recommended videos together with one phoneNumber string from the same answer.
 */
package com.dravilia.models.response;

import com.dravilia.models.model.RecommendedLiveVideos;

import java.util.List;

public class RecommendedVideosResponse {
    List<RecommendedLiveVideos> videos;
    String phoneNumber;

    public List<RecommendedLiveVideos> getVideos() {
        return videos;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}

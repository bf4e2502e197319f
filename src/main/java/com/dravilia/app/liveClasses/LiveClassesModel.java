/*
 * Fetches one page of a fixed playlist from the YouTube API and turns the result into exactly one
 * of two callbacks. The request goes through RestService.enqueueWithRetry. A 2xx response passes
 * its body to success, while an error status or a failed call both pass the same retry message to
 * error.
 */
package com.dravilia.app.liveClasses;

import com.dravilia.common.Callback;
import com.dravilia.constants.Constants;
import com.dravilia.models.model.LiveClassesResponse;
import com.dravilia.services.RestService;

import retrofit2.Call;
import retrofit2.Response;

public class LiveClassesModel {

    public void getLiveClassesPlaylist(String nextPageToken, Callback<LiveClassesResponse> success, Callback<String> error) {

        // The fields string trims each item to its id, title, position, publish time, medium
        // thumbnail and video id, plus the next page token.
        RestService.enqueueWithRetry(
                RestService.getYoutubeAPI().getLiveClassPlaylist(
                        "snippet",
                        Constants.YOUTUBE_PLAYLIST_ID,
                        Constants.YOUTUBE_API_KEY,
                        "nextPageToken,items(id,snippet(title,position,publishedAt,thumbnails(medium),resourceId/videoId))",
                        nextPageToken,
                        10
                ),
                new retrofit2.Callback<LiveClassesResponse>() {
                    @Override
                    public void onResponse(Call<LiveClassesResponse> call, Response<LiveClassesResponse> response) {
                        // Any status outside 2xx goes to error without reading the error body.
                        if (response.isSuccessful()) {
                            success.execute(response.body());
                        } else {
                            error.execute("Something went wrong..Please retry");
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveClassesResponse> call, Throwable t) {
                        error.execute("Something went wrong..Please retry");

                    }

                }
        );
    }
}

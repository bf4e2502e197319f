/*
 * Fetches the topics for a subject and course through the shared REST API and reduces the outcome
 * to one of two callbacks. A 2xx response passes the parsed list. Otherwise the error callback
 * gets a message that ErrorUtil builds, either from the error body and status code or from the
 * thrown failure.
 */
package com.dravilia.app.topic;

import android.content.Context;

import com.dravilia.common.Callback;
import com.dravilia.models.response.Topic;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TopicModel {
    private final ErrorUtil errorUtil = new ErrorUtil();

    public void getTopics(Context context, String subjectId, String courseId, Callback<List<Topic>> success, Callback<String> error){
        Call<List<Topic>> call = RestService.getCommonAPI(context).getTopics(subjectId, courseId);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<List<Topic>>() {
            @Override public void onResponse(Call<List<Topic>> call, Response<List<Topic>> response) {
                if(response.isSuccessful()){
                    success.execute(response.body());
                }else{
                    error.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override public void onFailure(Call<List<Topic>> call, Throwable t) {
                // Failures that produce no HTTP response end here.
                error.execute(errorUtil.handleError(t));
            }
        });
    }
}

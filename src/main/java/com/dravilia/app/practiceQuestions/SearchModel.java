/*
 * Fetches the subject list through RestService.getCommonAPI(context). A successful body goes to
 * onSuccess; an ErrorUtil message for an error status or a thrown failure goes to onError.
 */
package com.dravilia.app.practiceQuestions;

import android.content.Context;

import com.dravilia.common.Callback;
import com.dravilia.models.model.SearchModelClass;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchModel {

    private final ErrorUtil errorUtil = new ErrorUtil();

    public void getSubjectList(Context context, Callback<List<SearchModelClass>> onSuccess, Callback<String> onError) {
        Call<List<SearchModelClass>> call = RestService.getCommonAPI(context).getSubjectList();
        RestService.enqueueWithRetry(call, new retrofit2.Callback<List<SearchModelClass>>() {
            @Override
            public void onResponse(Call<List<SearchModelClass>> call, Response<List<SearchModelClass>> response) {
                // Statuses 200 to 299 pass the body on unchanged, or null if it is empty. Other
                // statuses hand ErrorUtil the error body together with the code.
                if (response.isSuccessful()) {
                    onSuccess.execute(response.body());
                } else {
                    onError.execute(errorUtil.handleError(response.errorBody(),response.code()));

                }
            }

            @Override
            public void onFailure(Call<List<SearchModelClass>> call, Throwable t) {

                onError.execute(errorUtil.handleError(t));
            }
        });

    }
}

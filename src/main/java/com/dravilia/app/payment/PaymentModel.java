/*
 * Performs the payment screen's server calls through RestService, enqueuing each with retry and
 * answering asynchronously through caller-supplied callbacks. Every method except the MIS report
 * follows one pattern. A 2xx response passes its parsed body to success, an error status passes
 * errorUtil's message for the error body and code to failure, and a transport failure passes
 * errorUtil's message for the throwable to failure. The MIS report goes to a separate API, and its
 * outcome is ignored.
 */
package com.dravilia.app.payment;

import com.google.gson.JsonObject;
import com.dravilia.common.Callback;
import com.dravilia.models.request.PostPaymentPromoRequest;
import com.dravilia.models.request.PostPaymentRequest;
import com.dravilia.models.request.PromoRequest;
import com.dravilia.models.response.BaseResponse;
import com.dravilia.models.response.CoursePlanResponse;
import com.dravilia.models.response.PaymentResponse;
import com.dravilia.models.response.PostPaymentResponse;
import com.dravilia.models.response.PromoResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentModel {

    /**
     * One error translator shared by all calls of this model.
     */
    private final ErrorUtil errorUtil = new ErrorUtil();

    /**
     * Fetches the plans for a course; success receives the parsed CoursePlanResponse.
     */
    public void getCoursePlan(String courseId, Callback<CoursePlanResponse> success, Callback<String> failure) {
        Call<CoursePlanResponse> call = RestService.getCommonAPI().getCoursePlan(true, courseId, "{\"price\":\"1\"}");
        RestService.enqueueWithRetry(call, new retrofit2.Callback<CoursePlanResponse>() {
            @Override
            public void onResponse(@NotNull Call<CoursePlanResponse> call, @NotNull Response<CoursePlanResponse> response) {
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    // Non-2xx statuses are turned into a message string, which the presenter shows
                    // to the user.
                    failure.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NotNull Call<CoursePlanResponse> call, @NotNull Throwable t) {
                // Network and response-processing failures arrive here instead of in onResponse.
                failure.execute(errorUtil.handleError(t));
            }
        });

    }

    /**
     * Requests payment details for a plan; promoCode is empty when no promo was entered.
     */
    public void getPaymentDetails(String courseId, String planId, String promoCode,Boolean referral,String referralMessage, Callback<PaymentResponse> success, Callback<String> failure) {
        Call<PaymentResponse> call = RestService.getCommonAPI().getPaymentDetails(courseId, planId, promoCode);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NotNull Call<PaymentResponse> call, @NotNull Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    failure.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NotNull Call<PaymentResponse> call, @NotNull Throwable t) {
                failure.execute(errorUtil.handleError(t));
            }
        });
    }

    /**
     * Wraps the promo fields under a params key. For plan p1 and coupon SAVE10, the body
     * serializes as {"params":{"plan":"p1","couponCode":"SAVE10"}}.
     */
    public void getPromoResponse(PromoRequest request, Callback<PromoResponse> success, Callback<String> failure) {

        HashMap<String, JsonObject> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("plan", request.getPlan());
        jsonObject.addProperty("couponCode", request.getCouponCode());
        params.put("params", jsonObject);

        Call<PromoResponse> call = RestService.getCommonAPI().getPromoResponse(params);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<PromoResponse>() {
            @Override
            public void onResponse(@NotNull Call<PromoResponse> call, @NotNull Response<PromoResponse> response) {
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    failure.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NotNull Call<PromoResponse> call, @NotNull Throwable t) {
                failure.execute(errorUtil.handleError(t));
            }
        });
    }

    /**
     * Records a promo purchase that needs no billing; the request object is sent as it is.
     */
    public void promoPostPayment(PostPaymentPromoRequest request, Callback<BaseResponse> success, Callback<String> failure) {
        Call<BaseResponse> call = RestService.getCommonAPI().promoPostPayment(request);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(@NotNull Call<BaseResponse> call, @NotNull Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    failure.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NotNull Call<BaseResponse> call, @NotNull Throwable t) {
                failure.execute(errorUtil.handleError(t));
            }
        });
    }

    /**
     * Posts the purchase record the presenter builds; success receives the server's
     * PostPaymentResponse, whose success flag the activity checks.
     */
    public void postPaymentDetails(PostPaymentRequest request, Callback<PostPaymentResponse> success, Callback<String> failure) {
        Call<PostPaymentResponse> call = RestService.getCommonAPI().postPaymentDetails(request);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<PostPaymentResponse>() {
            @Override
            public void onResponse(@NotNull Call<PostPaymentResponse> call, @NotNull Response<PostPaymentResponse> response) {
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    failure.execute(errorUtil.handleError(response.errorBody(), response.code()));
                }
            }

            @Override
            public void onFailure(@NotNull Call<PostPaymentResponse> call, @NotNull Throwable t) {
                failure.execute(errorUtil.handleError(t));
            }
        });
    }

    /**
     * Sends one flat JSON record of a buy attempt to the MIS API. Both callbacks are empty, so
     * neither the response nor a failure reaches the caller.
     */
    public void sendMISPaymentDetails(String courseName, String coursePrice, String selectPlanId, String userId, String dataFormat) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("courseName", courseName);
        jsonObject.addProperty("coursePrice", coursePrice);
        jsonObject.addProperty("selectPlanId", selectPlanId);
        jsonObject.addProperty("date", dataFormat);

        Call<BaseResponse> call = RestService.getMISAPI().misPaymentDetails(jsonObject);
        RestService.enqueueWithRetry(call, new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(@NotNull Call<BaseResponse> call, @NotNull Response<BaseResponse> response) {

            }

            @Override
            public void onFailure(@NotNull Call<BaseResponse> call, @NotNull Throwable t) {

            }
        });
    }
}

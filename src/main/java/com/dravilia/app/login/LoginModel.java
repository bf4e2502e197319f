/*
 * Sends the two sign-up requests, number registration and OTP validation, and reduces each result
 * to a success body or an error string. Both calls go through RestService.enqueueWithRetry and
 * handle results the same way. A 2xx response passes its body to success. An error status passes
 * the "message" field of its JSON body to error. A failed call passes whatever
 * ErrorUtil.handleError makes of the throwable.
 */
package com.dravilia.app.login;

import android.util.Log;

import com.dravilia.common.Callback;
import com.dravilia.models.request.LoginRequest;
import com.dravilia.models.response.MobileRegResponse;
import com.dravilia.models.response.OTPValidationResponse;
import com.dravilia.services.RestService;
import com.dravilia.utils.ErrorUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginModel {

    /**
     * A single helper shared by both requests to turn a call failure into message text.
     */
    private final ErrorUtil errorUtil = new ErrorUtil();

    //send mobile number for otp
    public void registerMobile(LoginRequest loginRequest, Callback<MobileRegResponse> success, Callback<String> error) {
        // Sends the mobile number, name and referral code as entered; the activity checks the
        // number length and the name before enabling submit.
        RestService.enqueueWithRetry((RestService.getCommonAPI().registerMobile(loginRequest.getMobile(), loginRequest.getName(), loginRequest.getReferralCode())), new retrofit2.Callback<MobileRegResponse>() {
            @Override
            public void onResponse(Call<MobileRegResponse> call, Response<MobileRegResponse> response) {
                if (response.isSuccessful()) {
                    success.execute(response.body());
                } else {
                    try {
                        // Expects an error body like {"message": "..."}. A missing body, non-JSON
                        // text or a missing message key all land in the catch.
                        String jsonResp = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(jsonResp);
                        String err = jsonObject.getString("message");
                        error.execute(err);
                    } catch (Exception e) {
                        Log.e("error", e.toString());
                        // The fallback appends the exception text to the retry message.
                        error.execute("Something went wrong..Please retry " + e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileRegResponse> call, Throwable t) {
                error.execute(errorUtil.handleError(t));

            }
        });
    }

    //validate mobile and otp
    public void validateOTP(String mobile, String otp, Callback<OTPValidationResponse> success, Callback<String> error) {
        // Besides the number and OTP, every call also sends the fixed values "local" and true.
        RestService.enqueueWithRetry((RestService.getCommonAPI().validateOTP(mobile, otp, "local", true)), new retrofit2.Callback<OTPValidationResponse>() {
            @Override
            public void onResponse(Call<OTPValidationResponse> call, Response<OTPValidationResponse> response) {
                if (response.isSuccessful())
                    success.execute(response.body());
                else {
                    try {
                        // Parses errors the same way as registration, so the server's message
                        // field reaches the user unchanged.
                        String jsonResp = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(jsonResp);
                        String err = jsonObject.getString("message");
                        error.execute(err);
                    } catch (Exception e) {
                        Log.e("error", e.toString());
                        error.execute("Something went wrong..Please retry " + e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<OTPValidationResponse> call, Throwable t) {
                error.execute(errorUtil.handleError(t));

            }
        });
    }
}

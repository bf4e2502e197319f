/*
 * The answer to OTP validation: an access token and a text message.
 */
package com.dravilia.models.response;

public class OTPValidationResponse {
    String accessToken;
    String message;

    public String getAccessToken() {
        return accessToken;
    }

    public String getMessage() {
        return message;
    }
}

package com.dravilia.models.response;

/**
 * error is null when the OTP was sent.
 */
public class MobileRegResponse {
    String error;

    public String getError() {
        return error;
    }
}

package com.dravilia.models.request;

/**
 * Holds what the register form sent, so the OTP step and a resend can reuse it.
 */
public class LoginRequest {
    String mobile;
    String name;
    String referralCode;

    public LoginRequest(String mobile, String name, String referralCode) {
        this.mobile = mobile;
        this.name = name;
        this.referralCode = referralCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getReferralCode() {
        return referralCode;
    }
}

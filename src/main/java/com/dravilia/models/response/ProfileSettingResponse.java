/*
 * The same name, phone, email and marketing-code fields as the model CurrentUser, but read-only
 * here. Neither class has a setter for phoneNumber.
 */
package com.dravilia.models.response;

/**
 * The user as PATCH users/{userId} answers it.
 */
public class ProfileSettingResponse {
    String firstName;
    String lastName;
    String phoneNumber;
    String email;
    String marketingCode;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getMarketingCode() {
        return marketingCode;
    }
}

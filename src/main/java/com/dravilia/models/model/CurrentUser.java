package com.dravilia.models.model;

/**
 * The user-profile "currentUser" object as the profile screen reads it. The same JSON object also
 * carries the _id and counters that UserDetails.CurrentUser reads.
 */
public class CurrentUser {
    String firstName;
    String lastName;
    String phoneNumber;
    String email;
    String marketingCode;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMarketingCode() {
        return marketingCode;
    }

    public void setMarketingCode(String marketingCode) {
        this.marketingCode = marketingCode;
    }
}

package com.dravilia.models.response;

import com.dravilia.models.model.CurrentUser;

/**
 * The user-profile answer, which UserDetails also parses.
 */
public class UserProfileResponse {
    String imageUrl;
    CurrentUser currentUser;

    public String getImageUrl() {
        return imageUrl;
    }

    public CurrentUser getCurrentUser() {
        return currentUser;
    }
}

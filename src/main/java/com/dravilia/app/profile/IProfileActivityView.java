/*
 * Callbacks for the profile screen, one after loading the user's profile and one after saving its
 * settings.
 */
package com.dravilia.app.profile;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.response.ProfileSettingResponse;
import com.dravilia.models.response.UserProfileResponse;

public interface IProfileActivityView extends IBaseView {
            public void getUserProfileSuccess(UserProfileResponse response);
            public void setUserProfileSuccess(ProfileSettingResponse response);
}

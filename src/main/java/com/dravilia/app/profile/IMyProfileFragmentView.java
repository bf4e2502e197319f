/*
 * Callbacks through which the profile presenter hands the course catalogue and the user's
 * purchased plans to the screen.
 */
package com.dravilia.app.profile;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.response.CheckCoursePlanResponse;
import com.dravilia.models.response.FetchCourseResponse;

import java.util.List;

public interface IMyProfileFragmentView extends IBaseView {
            public void getAllCourseDetailsSuccess(List<FetchCourseResponse> allCourseDetails);
            public void checkCoursePlanSuccess(List<CheckCoursePlanResponse> courseDetails);
}

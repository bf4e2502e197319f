/*
 * View contract for the course-selection screen. Separate show/hide pairs bracket loading of
 * course cards and of recommended videos. Each success method hands over the fetched list: courses
 * with plans, recommended live videos, or the user's course plans.
 */
package com.dravilia.app.mainFragment;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.model.CourseAndPlan;
import com.dravilia.models.model.MyCoursePlan;
import com.dravilia.models.model.RecommendedLiveVideos;

import java.util.List;

public interface IMainFragmentView extends IBaseView {

    void showCourseCardLoading();

    void hideCourseCardLoading();

    void showRecommendedVideoLoading();

    void hideRecommendedVideoLoading();

    void getCourseTreeAndPlanSuccess(List<CourseAndPlan> courseAndPlans);

    void getRecommendedLiveVideosSuccess(List<RecommendedLiveVideos> recommendedLiveVideos);

    void getMyCoursePlanSuccess(List<MyCoursePlan> myCoursePlan);
}

/*
 * Callbacks the purchase presenter invokes with the fetched course list and then the checked
 * course plans, alongside the base view's progress and message methods.
 */
package com.dravilia.app.purchase;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.response.CheckCoursePlanResponse;
import com.dravilia.models.response.FetchCourseResponse;

import java.util.List;

public interface IPurchaseFragmentView extends IBaseView {
    void getAllCourseDetailsSuccess(List<FetchCourseResponse> list);

    void checkCoursePlanSuccess(List<CheckCoursePlanResponse> responses);
}

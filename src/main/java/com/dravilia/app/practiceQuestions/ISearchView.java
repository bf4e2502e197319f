/*
 * Receives the subject list once loading succeeds.
 */
package com.dravilia.app.practiceQuestions;

import com.dravilia.app.common.IBaseView;
import com.dravilia.models.model.SearchModelClass;

import java.util.List;

public interface ISearchView extends IBaseView {
    void getSubjectListSuccess(List<SearchModelClass> searchModelClasses);
}

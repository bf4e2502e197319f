/*
 * Callback a screen gets when a reported mistake succeeds.
 */
package com.dravilia.app.exams;

import com.dravilia.app.common.IBaseView;

public interface IExamResultView extends IBaseView {
     void reportedMistakeSuccess();
}

/*
 * Connects the result screen to ExamResultModel: sendMistake checks connectivity, shows progress,
 * and routes the model's success or error callback back to the view. setView must be called before
 * sendMistake, since the view is used without a null check. The model is created lazily on first
 * use and reused afterwards.
 */
package com.dravilia.app.exams;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.utils.NetworkUtils;

public class ExamResultPresenter implements IBasePresenter<IExamResultView> {
    ExamResultModel model;
    IExamResultView view;
    Context context;

    public ExamResultPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void setView(IExamResultView view) {
        this.view = view;
    }


    public void sendMistake(final String comment, final String quizId) {
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            view.showProgress();
            getModel().sendMistake(
                    comment,quizId,
                    result -> {
                        view.hideProgress();
                        view.reportedMistakeSuccess();
                    },
                    message -> {
                        view.hideProgress();
                        view.showMessage(message);
                    });
        } else {
            // When offline, progress is never shown, so there is nothing to hide here.
            view.showMessage("No Active internet connection");
        }
    }

    private ExamResultModel getModel() {
        if (this.model == null) {
            this.model = new ExamResultModel();
        }
        return this.model;

    }
}

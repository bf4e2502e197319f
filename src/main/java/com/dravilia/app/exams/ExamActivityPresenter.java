/*
 * Connects the exam screen to ExamActivityModel. It checks connectivity, shows progress, hands the
 * mistake report to the model and maps the model's success or error callback onto view calls.
 * setView must run before sendMistake, because both paths call view.
 */
package com.dravilia.app.exams;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.utils.NetworkUtils;

public class ExamActivityPresenter implements IBasePresenter<IExamActivityView> {

    ExamActivityModel model;
    IExamActivityView view;
    Context context;

    public ExamActivityPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(IExamActivityView view) {
        this.view = view;
    }

    public void sendMistake(String comment, String quizId) {
        // When offline, no request is sent and no progress is shown. Otherwise progress is hidden
        // again in whichever callback runs, before the result or message reaches the view.
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().sendMistake(
                    comment, quizId,
                    isSuccess -> {
                        view.hideProgress();
                        view.reportedMistakeSuccess();
                    },
                    message -> {
                        view.hideProgress();
                        view.showMessage(message);
                    }
            );
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * The model is created on the first request and reused for later ones.
     */
    private ExamActivityModel getModel() {
        if (model == null) {
            model = new ExamActivityModel();
        }
        return model;
    }
}

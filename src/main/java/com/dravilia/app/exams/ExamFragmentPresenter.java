/*
 * Drives the exam list screen. Each public method checks connectivity, optionally shows progress,
 * calls the matching ExamFragmentModel request, and on return hides progress and forwards the
 * result or error message to the view. Without a network no request is made, and the view only
 * gets a fixed message. The model is created on first use and kept, and setView must run before
 * any request because every path calls view.
 */
package com.dravilia.app.exams;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.utils.NetworkUtils;

public class ExamFragmentPresenter implements IBasePresenter<IExamFragmentView> {

    ExamFragmentModel model;
    IExamFragmentView view;
    Context context;

    public ExamFragmentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(IExamFragmentView view) {
        this.view = view;
    }

    public void getQuizDetails(String quizId) {
        // Progress is shown before the call and hidden again in whichever callback runs.
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getQuizDetails(
                    quizId,
                    success -> {
                        view.hideProgress();
                        // success here is the com.dravilia.models.QuizExamResponse, while the list
                        // methods forward the response type from the response package.
                        view.getDetailsSuccess(success);
                    },
                    error -> {
                        view.hideProgress();
                        view.showMessage(error);
                    }
            );
        } else {
            // The offline message is a fixed English string, and since no progress was shown, none
            // is hidden.
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * The status call only gates the start. When the status is true, the already loaded
     * quizExamResponse and isResumedQuiz go to startQuiz unchanged.
     */
    public void getQuizStatus(
            String quizId,
            String courseId,
            QuizExamResponse quizExamResponse,
            boolean isResumedQuiz
    ) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getQuizStatus(
                    quizId,
                    courseId,
                    success -> {
                        view.hideProgress();
                        // A false or null status only hides progress: no message is shown and the
                        // quiz does not start.
                        if (Boolean.TRUE.equals(success))
                            view.startQuiz(quizExamResponse, isResumedQuiz);
                    },
                    error -> {
                        view.hideProgress();
                        view.showMessage(error);
                    }
            );
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    public void getQuizExam(
            String courseId,
            int skip,
            boolean isProgressView
    ) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // With isProgressView false, neither the success nor the error branch touches the
            // progress indicator; only the result or the message reaches the view.
            if (isProgressView) {
                view.showProgress();
            }

            getModel().getQuizExam(
                    courseId,
                    skip,

                    success -> {
                        if (isProgressView) {
                            view.hideProgress();
                        }

                        view.getQuizExamSuccess(success);
                    },
                    error -> {
                        if (isProgressView) {
                            view.hideProgress();
                        }

                        view.showMessage(error);
                    }
            );
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    public void getRecommendedTestExam(
            String courseId,
            int skip,
            int limit
    ) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getRecommendedTestExam(
                    courseId,
                    skip,
                    success -> {
                        view.hideProgress();
                        view.getRecommendedExamSuccess(success);
                    },
                    error -> {
                        view.hideProgress();
                        view.showMessage(error);
                    }
            );
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    private ExamFragmentModel getModel() {
        if (model == null) {
            model = new ExamFragmentModel();
        }

        return model;
    }
}

/*
 * Sits between IPracticeQuestionView and PracticeQuestionModel. Each request method checks network
 * availability, shows progress (sendPractiseQuestionCount only when its flag is set), has the
 * model run the request, and routes the outcome to a matching view success method or to
 * showMessage. The callbacks hide any progress they showed before handing data to the view, so the
 * indicator is cleared on either result. With no connection, no request is made and no progress is
 * shown; the view only gets the offline message. The view is set only through setView, which has
 * to come before any request method because each one uses view at once.
 */
package com.dravilia.app.practiceQuestions;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.common.Callback;
import com.dravilia.constants.Constants;
import com.dravilia.models.model.PractiseQuestion;
import com.dravilia.models.response.CheckCoursePlanResponse;
import com.dravilia.models.response.FetchCourseResponse;
import com.dravilia.utils.NetworkUtils;

import java.util.List;

public class PracticeQuestionPresenter implements IBasePresenter<IPracticeQuestionView> {
    /**
     * Used only for the network check; NetworkUtils receives it on every request.
     */
    Context context;
    IPracticeQuestionView view;
    PracticeQuestionModel model;

    public PracticeQuestionPresenter(Context context) {
        this.context = context;
    }

    /**
     * Creates the model on the first call and returns that same instance afterwards. A model given
     * earlier to setModel is returned instead and is never replaced here.
     */
    public PracticeQuestionModel getModel() {
        if (model == null) {
            model = new PracticeQuestionModel();
        }
        return model;
    }

    /**
     * Replaces the model used by later requests. Passing null makes the next getModel call create
     * a fresh one.
     */
    public void setModel(PracticeQuestionModel model) {
        this.model = model;
    }

    /**
     * Forwards skip and courseId unchanged; the result reaches the view through
     * getPractiseQuestionModelSuccess.
     */
    public void getPractiseQuestion(int skip, String courseId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getPractiseQuestion(skip, courseId, new Callback<PractiseQuestion>() {
                @Override
                public void execute(PractiseQuestion data) {
                    view.hideProgress();
                    view.getPractiseQuestionModelSuccess(data);

                }
            }, new Callback<String>() {
                @Override
                public void execute(String data) {
                    view.hideProgress();
                    view.showMessage(data);
                }
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * The isSendFromAdapter flag only decides whether progress is shown and is echoed back to the
     * view; the request is the same either way.
     */
    public void sendPractiseQuestionCount(int questionCount, String userId, boolean isSendFromAdapter) {

        if (NetworkUtils.isNetworkAvailable(context)) {
            if(isSendFromAdapter)
                view.showProgress();
            getModel().sendPractiseQuestionCount(questionCount, userId, new Callback<Boolean>() {
                @Override
                public void execute(Boolean data) {
                    if(isSendFromAdapter)
                        view.hideProgress();
                    // The flag is passed back unchanged, so the view receives the same value the
                    // caller gave.
                    view.sendPractiseQuestionCountSuccess(isSendFromAdapter);

                }
            }, new Callback<String>() {
                @Override
                public void execute(String data) {
                    if(isSendFromAdapter)
                        view.hideProgress();
                    view.showMessage(data);
                }
            });
        } else {
            // Unlike the progress indicator, this offline message appears even when the flag is false.
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * Searches with a subject filter. The result goes to getSearchResultSuccess, the same view
     * method the unfiltered overload below uses, so the view cannot tell the two apart from the
     * callback.
     */
    public void getSearchResult(String searchText, String subjectId, int skip, String courseId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getSearchResult(searchText, subjectId, skip, courseId, new Callback<PractiseQuestion>() {
                @Override
                public void execute(PractiseQuestion data) {
                    view.hideProgress();
                    view.getSearchResultSuccess(data);

                }
            }, new Callback<String>() {
                @Override
                public void execute(String data) {
                    view.hideProgress();
                    view.showMessage(data);
                }
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    public void getSearchResult(String searchText, int skip, String courseId) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getSearchResult(searchText, skip, courseId, new Callback<PractiseQuestion>() {
                @Override
                public void execute(PractiseQuestion data) {
                    view.hideProgress();
                    view.getSearchResultSuccess(data);

                }
            }, new Callback<String>() {
                @Override
                public void execute(String data) {
                    view.hideProgress();
                    view.showMessage(data);
                }
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * On success the view only gets reportedMistakeSuccess, with no data, because the model
     * reports success as a bare true that is ignored here.
     */
    public void reportAMistake(String quizId, String comment) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();

            getModel().reportAMistake(quizId, comment, new Callback<Boolean>() {
                @Override
                public void execute(Boolean data) {
                    view.hideProgress();
                    view.reportedMistakeSuccess();
                }
            }, new Callback<String>() {
                @Override
                public void execute(String data) {
                    view.hideProgress();
                    view.showMessage(data);
                }
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    public void checkCoursePlan() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();

            getModel().checkCoursePlan(new Callback<List<CheckCoursePlanResponse>>() {
                @Override
                public void execute(List<CheckCoursePlanResponse> data) {
                    view.hideProgress();

                    view.checkCoursePlanSuccess(data);
                }
            }, new Callback<String>() {
                @Override
                public void execute(String data) {
                    view.hideProgress();
                    view.showMessage(data);
                }
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }


    public void getAllCourseDetails() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            // The token is built from the word Bearer, a space and Constants.TOKEN as read at the
            // moment of the call. It is passed as the model's token argument.
            getModel().getAllCourseDetails("Bearer " + Constants.TOKEN, new Callback<List<FetchCourseResponse>>() {
                @Override
                public void execute(List<FetchCourseResponse> data) {
                    view.hideProgress();
                    view.getAllCourseDetailsSuccess(data);
                }
            }, new Callback<String>() {
                @Override
                public void execute(String data) {
                    view.hideProgress();
                    view.showMessage(data);
                }
            });
        } else {
            view.showMessage("No Active internet connection");
        }
    }

    /**
     * Stores the view for all later callbacks. Callbacks of requests still running read this field
     * when they fire, so they reach whatever view is stored at that moment.
     */
    @Override
    public void setView(IPracticeQuestionView view) {
        this.view = view;
    }


}

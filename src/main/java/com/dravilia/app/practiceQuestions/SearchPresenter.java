/*
 * Connects ISearchView to SearchModel. getSubjectList checks the network, calls the view's
 * progress hooks, and passes the subject list or an error message back to the view. setView has to
 * run before getSubjectList, since the view is used at once. The model is created lazily unless
 * setModel supplied one.
 */
package com.dravilia.app.practiceQuestions;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.common.Callback;
import com.dravilia.models.model.SearchModelClass;
import com.dravilia.utils.NetworkUtils;

import java.util.List;

public class SearchPresenter implements IBasePresenter<ISearchView> {

    Context context;
    ISearchView view;
    SearchModel model;

    public SearchPresenter(Context context) {
        this.context = context;
    }

    public SearchModel getModel() {
        if (model == null) {
            model = new SearchModel();
        }
        return model;
    }

    public void setModel(SearchModel model) {
        this.model = model;
    }

    public void getSubjectList() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            // The presenter's context goes to the model, which passes it to getCommonAPI when
            // building the call.
            getModel().getSubjectList(context, new Callback<List<SearchModelClass>>() {
                @Override
                public void execute(List<SearchModelClass> data) {
                    view.hideProgress();
                    view.getSubjectListSuccess(data);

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

    @Override
    public void setView(ISearchView view) {
        this.view = view;
    }
}

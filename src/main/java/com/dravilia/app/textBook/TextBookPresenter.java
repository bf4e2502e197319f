/*
 * Sits between the text book view and TextBookModel: it checks connectivity, shows progress and
 * requests the list, then hides progress and passes back either the response or the error message.
 * setView must be called before getTextBooks, since view is used without a null check.
 */
package com.dravilia.app.textBook;

import android.content.Context;

import com.dravilia.app.common.IBasePresenter;
import com.dravilia.utils.NetworkUtils;

public class TextBookPresenter implements IBasePresenter<ITextBookView> {

    ITextBookView view;
    TextBookModel model;
    Context context;

    public TextBookPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setView(ITextBookView view) {
        this.view = view;
    }

    public void getTextBooks() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            view.showProgress();
            getModel().getTextBooks(response -> {
                view.hideProgress();
                view.getTextBookSuccess(response);
            }, s -> {
                view.hideProgress();
                view.showMessage(s);
            });
        } else {
            // When offline, no request is made and progress is never shown.
            view.showMessage("No Active internet connection");
        }
    }


    /**
     * The model is created on the first request and reused after that.
     */
    private TextBookModel getModel() {
        if (model == null) {
            model = new TextBookModel();
        }
        return model;
    }
}

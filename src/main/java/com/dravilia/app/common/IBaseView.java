/*
 * Calls a presenter makes on its screen for progress and messages.
 */
package com.dravilia.app.common;

public interface IBaseView {

    void showProgress();
    void hideProgress();
    void showMessage(String message);
}

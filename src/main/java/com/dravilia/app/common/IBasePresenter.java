/*
 * Lets a presenter be given the view it reports to.
 */
package com.dravilia.app.common;

public interface IBasePresenter<T> {
    void setView(T view);
}

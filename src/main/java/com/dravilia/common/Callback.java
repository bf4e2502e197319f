package com.dravilia.common;

/**
 * Hands a result from a model to its presenter.
 */
public interface Callback<T> {
    void execute(T result);
}

/*
 * Lifecycle contract: attachView binds a view, detachView releases it.
 */
package com.dallavan.android.ui.base;

public interface MvpPresenter<V extends MvpView> {
    void attachView(V view);

    void detachView();
}

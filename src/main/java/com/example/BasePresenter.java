/*
 * Base for presenters: it holds the current MvpView and LoadingCallback, which the screen sets and
 * clears, and detachLoadingView hides any shown dialog before dropping the callback.
 */
package com.example;

public abstract class BasePresenter {
    protected LoadingCallback loadingView;
    protected MvpView mvpView;

    protected MvpView getMvpView() {
        return this.mvpView;
    }

    public void setLoadingView(LoadingCallback loadingCallback) {
        this.loadingView = loadingCallback;
    }

    public void detachLoadingView() {
        hideLoading();
        this.loadingView = null;
    }

    public void setMvpView(MvpView mView) {
        this.mvpView = mView;
    }

    public void detachMvpView() {
        this.mvpView = null;
    }

    protected void hideLoading() {
        if (this.loadingView != null) {
            this.loadingView.hideLoadingDialog();
        }
    }
}

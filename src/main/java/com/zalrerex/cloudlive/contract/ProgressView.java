package com.zalrerex.cloudlive.contract;

/**
 * A screen that shows a loading indicator while a request runs.
 */
public interface ProgressView {
    void showProgress();

    void hideProgress();

    void hideProgressOnError();
}

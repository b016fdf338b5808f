/*
 * Callback contract through which a presenter reports when loading starts and ends, errors,
 * failures with a message, and the loaded data.
 */
package com.jalretec.seller.Module.Album;

/**
 * 功能 : 简单的MVP视图接口, presenter通过它回传加载状态和数据
 */
public interface MvpView {

    void showLoading();

    void hideLoading();

    void showErrorMessage();

    void showFailureMessage(String result);

    /**
     * 回传加载的数据
     */
    void showData(Object object);
}

/*
 * Runs a subclass's lazyLoad only once its view has been created and setUserVisibleHint has marked
 * it visible, in whichever order those two happen. Subclasses supply the layout id, an init step
 * that runs right after inflation with rootView set, and the load itself.
 */
package com.jalretec.seller.Module.Album;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLazyLoadFragment extends Fragment {
    protected View rootView;
    private boolean isInitView = false;
    private boolean isVisible = false;

    protected abstract int setContentView();

    protected abstract void init();

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        init();
        isInitView = true;
        isCanLoadData();
        return rootView;
    }

    /**
     * Both flags are cleared after loading, so later visibility changes cause no reload until
     * onCreateView runs again.
     */
    private void isCanLoadData() {
        if (isInitView && isVisible) {
            lazyLoad();
            isInitView = false;
            isVisible = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser ){
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;
        }
    }
}

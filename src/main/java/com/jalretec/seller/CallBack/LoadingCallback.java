package com.jalretec.seller.CallBack;

import com.kingja.loadsir.callback.Callback;
import com.jalretec.seller.Module.R;

/**
 * LoadSir state whose view is inflated from the loading layout.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}

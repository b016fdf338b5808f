/*
 * LoadSir callback whose view is the layout_error resource, inflated whenever this state is shown.
 */
package com.jalretec.seller.CallBack;

import com.kingja.loadsir.callback.Callback;
import com.jalretec.seller.Module.R;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}

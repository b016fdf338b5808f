// Stand-in for zxing-library by yipianfengye (com.uuzuche.lib_zxing.activity), not served by any registry: only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scanner fragment. Without a camera it shows a code-entry panel: confirming a typed code calls
 * onAnalyzeSuccess(null, code) (the field is cleared for the next code); confirming an empty field
 * calls onAnalyzeFailed. Nothing is reported while no callback is set.
 */
public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new CodeInputPanel(inflater.getContext(), new CodeInputPanel.OnConfirm() {
            @Override
            public void onConfirm(String code) {
                if (analyzeCallback == null) {
                    return;
                }
                if (code.isEmpty()) {
                    analyzeCallback.onAnalyzeFailed();
                } else {
                    analyzeCallback.onAnalyzeSuccess(null, code);
                }
            }
        }, null);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        analyzeCallback = callback;
    }
}

// Stand-in for zxing-library by yipianfengye (com.uuzuche.lib_zxing.activity), not served by any registry: only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Scanner screen started for a result. Without a camera it shows a code-entry panel. Confirming a
 * typed code finishes with RESULT_OK and extras {RESULT_TYPE: RESULT_SUCCESS, RESULT_STRING: code};
 * confirming an empty field, the cancel button or Back finish with RESULT_CANCELED and
 * {RESULT_TYPE: RESULT_FAILED, RESULT_STRING: ""}.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new CodeInputPanel(this, new CodeInputPanel.OnConfirm() {
            @Override
            public void onConfirm(String code) {
                if (code.isEmpty()) {
                    finishWith(RESULT_CANCELED, CodeUtils.RESULT_FAILED, "");
                } else {
                    finishWith(RESULT_OK, CodeUtils.RESULT_SUCCESS, code);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, CodeUtils.RESULT_FAILED, "");
    }

    private void finishWith(int resultCode, int resultType, String code) {
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, resultType);
        bundle.putString(CodeUtils.RESULT_STRING, code);
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(resultCode, data);
        finish();
    }
}

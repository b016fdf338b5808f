// Stand-in for zxing-library by yipianfengye (com.uuzuche.lib_zxing.activity), not served by any registry: only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The panel that takes the place of the camera preview: a prompt, a text field for the code the
 * camera would have decoded, a confirm button and, when a cancel action is given, a cancel button.
 */
final class CodeInputPanel extends LinearLayout {

    /** What to do with the typed code (trimmed; may be empty). The field is cleared after a non-empty code. */
    interface OnConfirm {
        void onConfirm(String code);
    }

    CodeInputPanel(Context context, final OnConfirm onConfirm, View.OnClickListener onCancel) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        int pad = ZXingLibrary.dp(context, 16);
        setPadding(pad, pad, pad, pad);

        TextView prompt = new TextView(context);
        prompt.setText("请输入二维码/条形码内容");
        prompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(prompt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        LayoutParams inputParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        inputParams.topMargin = pad;
        addView(input, inputParams);

        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = input.getText().toString().trim();
                if (!code.isEmpty()) {
                    input.setText("");
                }
                onConfirm.onConfirm(code);
            }
        });
        addView(confirm, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (onCancel != null) {
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(onCancel);
            addView(cancel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}

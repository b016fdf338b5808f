// Stand-in for GridPasswordView (com.jungly.gridpasswordview), not served by any registry: only the members this app calls.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A code entry of 12 grid cells. Typing goes into an EditText laid over the cells (its own text
 * drawn transparent); each typed character is shown in the next cell, as a dot unless password
 * visibility is on. getPassWord() returns what was typed.
 */
public class GridPasswordView extends FrameLayout {

    /**
     * The cell count is fixed at 12 and the constructor never reads attrs, unlike the library,
     * where the number of cells and the colours come from XML attributes.
     */
    private static final int LENGTH = 12;
    private static final String DOT = "●";

    private final EditText input;
    private final TextView[] cells = new TextView[LENGTH];
    private boolean visible;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(1), 0xFFCCCCCC);
        frame.setColor(Color.WHITE);
        row.setBackground(frame);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(0xFF333333);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if (i > 0) {
                GradientDrawable line = new GradientDrawable();
                line.setStroke(dp(1), 0xFFCCCCCC);
                cell.setBackground(line);
            }
            cells[i] = cell;
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        input = new EditText(context);
        input.setBackgroundColor(Color.TRANSPARENT);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshCells();
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
    }

    /** true shows the typed characters in the cells, false shows dots. */
    public void setPasswordVisibility(boolean visible) {
        this.visible = visible;
        refreshCells();
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    private void refreshCells() {
        String text = input.getText().toString();
        for (int i = 0; i < LENGTH; i++) {
            if (i < text.length()) {
                cells[i].setText(visible ? String.valueOf(text.charAt(i)) : DOT);
            } else {
                cells[i].setText("");
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}

/*
 * Draws the 27 entries of LETTERS in equal-height rows and maps the touch's vertical position to a
 * row. dispatchTouchEvent handles every event itself and highlights the touched row while a finger
 * is down. It tells the listener and the optional dialog view only when the row changes, and
 * clears both the highlight and the dialog on lift or cancel.
 */
package com.jalretec.seller.views.sort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 功能 : 右侧 A-Z 字母索引条; 触摸某个字母时回调并在提示框中显示该字母
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /** 当前按下的字母下标, -1 表示没有 */
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 功能 : 设置显示当前字母的提示框
     */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // For example, a 540 px bar gives rows 20 px high.
        float singleHeight = (float) height / LETTERS.length;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < LETTERS.length; i++) {
            // Reset for each letter because the colour and typeface differ for the chosen one.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(i == choose ? Color.parseColor("#2E9E5B") : Color.parseColor("#666666"));
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Text is 12dp but never over 80% of a row: at density 3 with 20 px rows, min(36, 16)
            // gives 16 px.
            paint.setTextSize(Math.min(12 * density, singleHeight * 0.8f));
            float xPos = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // to centre the glyph in its row.
            float yPos = singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final int oldChoose = choose;
        // The cast truncates toward zero. On a 540 px bar, y = 100 gives 100 / 540 × 27 = 5, which
        // is "F". A y up to 19 px above the top also gives 0, while a y past the bottom gives 27
        // or more and is ignored below.
        int index = getHeight() <= 0 ? -1 : (int) (event.getY() / getHeight() * LETTERS.length);

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            choose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else {
            setBackgroundColor(Color.parseColor("#22000000"));
            // Fires only when the row changes, so moving within one letter repeats nothing; choose
            // keeps its old value while the finger is off the bar.
            if (oldChoose != index && index >= 0 && index < LETTERS.length) {
                if (onTouchingLetterChangedListener != null) {
                    onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                }
                if (mTextDialog != null) {
                    mTextDialog.setText(LETTERS[index]);
                    mTextDialog.setVisibility(View.VISIBLE);
                }
                choose = index;
                invalidate();
            }
        }
        // Always true, so the bar keeps receiving MOVE and UP events after DOWN.
        return true;
    }

    /**
     * 功能 : 触摸字母变化回调
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}

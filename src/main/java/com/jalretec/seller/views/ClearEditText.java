/*
 * Keeps the right compound drawable slot in step with focus and text. init records the icon and
 * empties the slot, and onFocusChanged and onTextChanged put the icon back only while the field is
 * focused and non-empty. onTouchEvent clears the text when a tap lifts inside the icon's area, and
 * that clearing fires onTextChanged, which hides the icon again.
 */
package com.jalretec.seller.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 功能 : 带清除按钮的输入框; 有内容且有焦点时右侧显示清除图标, 点击图标清空内容
 * The icon is the right compound drawable given in XML (drawableRight), or the platform
 * delete icon when none is given.
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;
    private boolean mFocused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_delete);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set once here to
            // its intrinsic size.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起时落在清除图标范围内则清空
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area runs leftward from the right padding edge by the icon width: a width of
            // 300, right padding of 10 and a 40 px icon give x from 250 to 290.
            int left = right - getCompoundDrawables()[2].getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Stored because onTextChanged gets no focus argument.
        mFocused = focused;
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时也会调用, 此时 mClearDrawable 尚未初始化
        if (mClearDrawable != null) {
            setClearIconVisible(mFocused && text.length() > 0);
        }
    }

    /**
     * 功能 : 显示或隐藏清除图标
     */
    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Shared base of ClassicsHeader and ClassicsFooter: a 60dp high strip with one centred status
 * line. The primary colour is the strip's background and the accent colour its text colour.
 *
 * @param <T> the concrete class, so the chained setters keep returning it
 */
public abstract class InternalClassics<T extends InternalClassics<T>> extends TextView {

    protected SpinnerStyle spinnerStyle = SpinnerStyle.FixedBehind;

    protected InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics()));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(0xFF666666);
    }

    /** Stored only: the layout always keeps the strip fixed behind (header) or over (footer) the content. */
    public T setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return self();
    }

    public T setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return self();
    }

    public T setAccentColorId(int colorId) {
        setTextColor(ContextCompat.getColor(getContext(), colorId));
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}

// Stand-in for AVLoadingIndicatorView (com.wang.avi), not served by any registry: only the members this app calls.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: three dots in a row that grow and shrink one after another while the view
 * is shown. show() makes it visible, hide() removes it from the layout (GONE).
 */
public class AVLoadingIndicatorView extends View {

    private static final long PERIOD_MILLIS = 750;
    private static final long FRAME_MILLIS = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF63B44B);
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 3f;
        float maxRadius = Math.min(cell, getHeight()) / 2f * 0.8f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // Each dot's phase lags the previous one by a third of the period.
            float phase = ((now + i * PERIOD_MILLIS / 3) % PERIOD_MILLIS) / (float) PERIOD_MILLIS;
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * phase));
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, maxRadius * scale, paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(FRAME_MILLIS);
        }
    }
}

// Stand-in for BadgeView (q.rorbin.badgeview), not served by any registry: only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A small coloured label drawn over a corner of a target view. bindTarget puts the badge into
 * the overlay of the target's parent, sized to the target's bounds and kept there when the target
 * is laid out again, so the layout itself is not changed. A blank text (such as " ") draws a dot;
 * other text is drawn in a rounded label; hide() clears the text so nothing is drawn until a new
 * text is set. Binding a second badge to the same target removes the first.
 */
public class QBadgeView extends View {

    private static final Map<View, QBadgeView> BOUND = new WeakHashMap<>();

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private String text;
    private float padding;
    private int gravity = Gravity.END | Gravity.TOP;
    private View target;

    private final OnLayoutChangeListener followTarget = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom) {
            layout(left, top, right, bottom);
            invalidate();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
        padding = dp(5);
    }

    /** Shows this badge over target; the target must already have a parent. */
    public QBadgeView bindTarget(View newTarget) {
        unbind();
        ViewGroup parent = (ViewGroup) newTarget.getParent();
        if (parent == null) {
            throw new IllegalStateException("The badge target must be inside a parent view");
        }
        QBadgeView previous = BOUND.get(newTarget);
        if (previous != null) {
            previous.unbind();
        }
        target = newTarget;
        BOUND.put(newTarget, this);
        parent.getOverlay().add(this);
        // Software drawing (as for a screenshot) skips the overlay of a group that draws nothing itself.
        parent.setWillNotDraw(false);
        layout(newTarget.getLeft(), newTarget.getTop(), newTarget.getRight(), newTarget.getBottom());
        newTarget.addOnLayoutChangeListener(followTarget);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeText(String badgeText) {
        text = badgeText;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isDpValue) {
        textPaint.setTextSize(isDpValue ? dp(size) : size);
        invalidate();
        return this;
    }

    public QBadgeView setBadgePadding(float value, boolean isDpValue) {
        padding = isDpValue ? dp(value) : value;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    /**
     * Which right-hand corner of the target the badge sits in, as Gravity flags: the bottom one
     * with Gravity.BOTTOM, otherwise the top one. Horizontal flags are ignored.
     */
    public QBadgeView setBadgeGravity(int badgeGravity) {
        gravity = badgeGravity;
        invalidate();
        return this;
    }

    /** Stops drawing the badge until a text is set again; animate is ignored. */
    public void hide(boolean animate) {
        setBadgeText(null);
    }

    private void unbind() {
        if (target == null) {
            return;
        }
        target.removeOnLayoutChangeListener(followTarget);
        if (target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).getOverlay().remove(this);
        }
        BOUND.remove(target);
        target = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        boolean dot = text.trim().isEmpty();
        float height = dot ? textPaint.getTextSize() / 2f + padding : textHeight + 2 * padding;
        float width = dot ? height : Math.max(height, textPaint.measureText(text) + 2 * padding);

        float left = getWidth() - width;
        float top;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = getHeight() - height;
                break;
            default:
                top = 0;
                break;
        }
        badgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        if (!dot) {
            float baseline = badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}

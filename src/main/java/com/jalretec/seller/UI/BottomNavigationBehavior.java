/*
 * Coordinator behavior that slides its child down out of view by its own height while content
 * scrolls one way and back when it scrolls the other, reacting only to vertical nested scrolls.
 */
package com.jalretec.seller.UI;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * This (Context, AttributeSet) constructor lets CoordinatorLayout create the behavior from a
     * layout attribute.
     */
    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ObjectAnimator outAnimator;
    private ObjectAnimator inAnimator;

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        if (dy > 0) {
            if (outAnimator == null) {
                // Created once on first use, so the travel distance stays the child's height at
                // that moment.
                outAnimator = ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, 0, child.getHeight());
                outAnimator.setDuration(200);
            }
            // Starts only when the child is fully shown, so repeated scroll events during or after
            // hiding do not restart it.
            if (!outAnimator.isRunning() && child.getTranslationY() <= 0) {
                outAnimator.start();
            }
        } else if (dy < 0) {
            if (inAnimator == null) {
                inAnimator = ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, child.getHeight(), 0);
                inAnimator.setDuration(200);
            }
            // Likewise, only a fully hidden child, translated by at least its height, is brought
            // back.
            if (!inAnimator.isRunning() && child.getTranslationY() >= child.getHeight()) {
                inAnimator.start();
            }
        }
    }
}

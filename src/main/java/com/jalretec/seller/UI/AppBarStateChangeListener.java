package com.jalretec.seller.UI;

import android.support.design.widget.AppBarLayout;

/**
 * Turns raw AppBarLayout offsets into three states and calls onStateChanged only when the state
 * changes.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    protected enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;



    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // offChanged is called on every offset, before state handling.
        offChanged(i);
        // Offset 0 means fully expanded; an offset at or beyond the total scroll range means fully
        // collapsed.
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, i);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, i);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, i);
            }
            mCurrentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int i);

    /**
     * Receives the raw vertical offset, which is zero or negative.
     */
    public abstract void offChanged(int i);
}

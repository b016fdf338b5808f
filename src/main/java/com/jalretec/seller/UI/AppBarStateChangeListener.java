/*
 * Turns each AppBarLayout offset change into one of three states: EXPANDED at offset 0, COLLAPSED
 * once the offset's magnitude reaches the total scroll range, IDLE in between. offChanged receives
 * every offset, while onStateChanged fires only when the state differs from the stored one.
 */
package com.jalretec.seller.UI;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    protected enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting as IDLE means an intermediate first offset fires no state change.
     */
    private State mCurrentState = State.IDLE;



    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        offChanged(verticalOffset);
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            }
            mCurrentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);

    public abstract void offChanged(int verticalOffset);
}

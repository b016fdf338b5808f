/*
 * Gives every RecyclerView item an equal gap on its left, right and bottom, and a top gap only for
 * items in the first row, so the space between rows is never doubled.
 */
package com.jalretec.seller.Util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(Context context, int space) {
        // Converts the dp argument to pixels and truncates, e.g. 10 dp at density 1.5 gives 15 px.
        this.space = (int) (space * context.getResources().getDisplayMetrics().density);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Grid is tested first because GridLayoutManager is also a LinearLayoutManager; any other
        // manager type fails the cast below.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int totalSpanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int pos = parent.getChildAdapterPosition(view);
            // Positions below the span count form the first row, e.g. with 3 spans items 0 to 2
            // get a top gap.
            if (pos < totalSpanCount) {
                outRect.top = space;
            } else {
                outRect.top = 0;
            }
        } else {
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            if (manager.getOrientation() == LinearLayoutManager.VERTICAL) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = space;
                } else {
                    outRect.top = 0;
                }
            } else {
                // In horizontal lists every item gets a top gap.
                outRect.top = space;
            }
        }

    }
}

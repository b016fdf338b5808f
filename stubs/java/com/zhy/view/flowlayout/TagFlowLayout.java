// Stand-in for FlowLayout (com.zhy.view.flowlayout), not served by any registry: only the members this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout whose children come from a TagAdapter. Tapping a tag selects it (one tag at a time:
 * the previously selected tag is unselected first); tapping the selected tag unselects it. The
 * adapter's onSelected / unSelected are called and the tag view's selected state is set.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    private int selected = -1;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces all tags with the adapter's views; nothing is selected afterwards. */
    public void setAdapter(TagAdapter<?> tagAdapter) {
        adapter = tagAdapter;
        selected = -1;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(tagView(adapter, i));
        }
    }

    private <T> View tagView(TagAdapter<T> tagAdapter, final int position) {
        View view = tagAdapter.getView(this, position, tagAdapter.getItem(position));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(position);
            }
        });
        return view;
    }

    private void toggle(int position) {
        int previous = selected;
        if (previous != -1) {
            selected = -1;
            View old = getChildAt(previous);
            old.setSelected(false);
            adapter.unSelected(previous, old);
        }
        if (previous != position) {
            selected = position;
            View view = getChildAt(position);
            view.setSelected(true);
            adapter.onSelected(position, view);
        }
    }
}

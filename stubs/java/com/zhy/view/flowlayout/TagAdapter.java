// Stand-in for FlowLayout (com.zhy.view.flowlayout), not served by any registry: only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view per item. onSelected and unSelected are called
 * when a tag is tapped on or off; subclasses restyle the tag there.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** The tag at position became selected; the view is already marked selected. */
    public void onSelected(int position, View view) {
    }

    /** The tag at position stopped being selected; the view is already unmarked. */
    public void unSelected(int position, View view) {
    }
}

/*
 * Connects NoticeListActivity to its layout. The constructor looks up the back text, title and
 * toolbar in source, assigns them to the activity, and sends debounced back taps to onViewClicked.
 * unbind nulls those fields and removes the listener.
 */
package com.jalretec.seller.Module.Mine.Notice;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class NoticeListActivity_ViewBinding<T extends NoticeListActivity> implements Unbinder {
    protected T target;

    private View view2131297251;

    public NoticeListActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
        target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
        // The back view is held so unbind can remove its listener later.
        view2131297251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target becomes null after the first unbind, so calling unbind twice throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtBack = null;
        target.txtTitle = null;
        target.toolbar = null;

        view2131297251.setOnClickListener(null);
        view2131297251 = null;

        this.target = null;
    }
}

/*
 * Connects NoticeListAct to its layout. The constructor finds the back text, title and toolbar in
 * source, stores them in the activity's fields, and routes back taps through a debouncing listener
 * to onViewClicked. unbind reverses all of this.
 */
package com.jalretec.seller.Module.Mine.Notice;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class NoticeListAct_ViewBinding<T extends NoticeListAct> implements Unbinder {
    protected T target;

    private View view2131297251;

    public NoticeListAct_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
        target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
        // The back view is kept so that unbind can detach the click listener from that same view.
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
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtBack = null;
        target.txtTitle = null;
        target.toolbar = null;

        view2131297251.setOnClickListener(null);
        view2131297251 = null;

        this.target = null;
    }
}

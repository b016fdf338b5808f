/*
 * Binds TakeCodeListActivity's back view, title, toolbar and recycler view to views under a given
 * root. Debounced clicks on the back view go to the no-argument onViewClicked. unbind clears these
 * fields and the back listener, and a second call throws.
 */
package com.jalretec.seller.Module.Order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class TakeCodeListActivity_ViewBinding<T extends TakeCodeListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the back listener.
     */
    private View view2131297251;

    public TakeCodeListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
        target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
        view2131297251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The handler takes no View, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The recycler view gets no listener here; row clicks are wired through the adapter in
        // initView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this catches a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtBack = null;
        target.txtTitle = null;
        target.toolbar = null;
        target.recyclerView = null;

        view2131297251.setOnClickListener(null);
        view2131297251 = null;

        this.target = null;
    }
}

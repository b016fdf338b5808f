/*
 * Binds TakeCodeHandActivity's toolbar views, grid input and commit button to views under a given
 * root. It gives the back view and the commit button debouncing listeners that forward to
 * onViewClicked. unbind nulls every field, removes both listeners and clears target, so a second
 * unbind throws.
 */
package com.jalretec.seller.Module.Order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.jalretec.seller.Module.R;

public class TakeCodeHandActivity_ViewBinding<T extends TakeCodeHandActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view2131297251;

    private View view2131296365;

    public TakeCodeHandActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout has no such id.
        view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
        target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
        view2131297251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtMenu = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'txtMenu'", TextView.class);
        // The grid input gets no click binding. It is only found and cast to GridPasswordView, so
        // that type must match the layout.
        target.editTakeCode = Utils.findRequiredViewAsType(source, R.id.edit_take_code, "field 'editTakeCode'", GridPasswordView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view2131296365 = view;
        // Debouncing drops a repeat tap that comes too soon, so one quick double tap on commit
        // sends a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target at the end of unbind makes this check catch any second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtBack = null;
        target.txtTitle = null;
        target.toolbar = null;
        target.txtMenu = null;
        target.editTakeCode = null;
        target.btnCommit = null;

        // Listeners are removed before the references are dropped, so the views stop pointing back
        // at the activity.
        view2131297251.setOnClickListener(null);
        view2131297251 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;

        this.target = null;
    }
}

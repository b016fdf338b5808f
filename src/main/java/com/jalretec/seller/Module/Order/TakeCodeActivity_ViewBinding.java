/*
 * Connects TakeCodeActivity's annotated fields and click handler to views under a given root. The
 * constructor finds each required view by id, casts it, and stores it in the target. It also gives
 * the two clickable views a debouncing listener that forwards to onViewClicked. unbind undoes all
 * of this and works only once: it nulls target, and a second call throws.
 */
package com.jalretec.seller.Module.Order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class TakeCodeActivity_ViewBinding<T extends TakeCodeActivity> implements Unbinder {
    /**
     * Lets unbind reach the fields. Once it is null, the binding counts as cleared.
     */
    protected T target;

    /**
     * The clickable views are kept here so unbind can remove their listeners.
     */
    private View view2131296370;

    private View view2131297251;

    public TakeCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is not in the layout, so
        // the layout must contain every id bound here.
        view = Utils.findRequiredView(source, R.id.btn_hand_take_code, "field 'btnHandTakeCode' and method 'onViewClicked'");
        target.btnHandTakeCode = Utils.castView(view, R.id.btn_hand_take_code, "field 'btnHandTakeCode'", Button.class);
        view2131296370 = view;
        // The debouncing listener drops clicks that come too soon after a previous one, so a quick
        // double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
        target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
        view2131297251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtMenu = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'txtMenu'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind ends up here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnHandTakeCode = null;
        target.txtBack = null;
        target.txtTitle = null;
        target.toolbar = null;
        target.txtMenu = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // target through the anonymous listeners.
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131297251.setOnClickListener(null);
        view2131297251 = null;

        this.target = null;
    }
}

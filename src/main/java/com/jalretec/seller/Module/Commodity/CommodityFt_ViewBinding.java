/*
 * Assigns CommodityFt's six view fields by looking each id up under a root view and checking its
 * type; unbind sets them back to null. After one unbind, a second call throws.
 */
package com.jalretec.seller.Module.Commodity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalretec.seller.Module.R;

public class CommodityFt_ViewBinding<T extends CommodityFt> implements Unbinder {
    protected T target;

    public CommodityFt_ViewBinding(T target, View source) {
        this.target = target;

        // Throws when the id is missing or has the wrong type; the string names the field in that
        // message.
        target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtMenu = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'txtMenu'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tlCommodityTab = Utils.findRequiredViewAsType(source, R.id.tl_commodity_tab, "field 'tlCommodityTab'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtBack = null;
        target.txtTitle = null;
        target.txtMenu = null;
        target.toolbar = null;
        target.tlCommodityTab = null;
        target.viewPager = null;

        // Dropping the fragment reference makes any repeat unbind fail at the check above.
        this.target = null;
    }
}

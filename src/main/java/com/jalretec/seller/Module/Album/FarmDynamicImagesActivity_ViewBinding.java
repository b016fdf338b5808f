/*
 * Wires the views of FarmDynamicImagesActivity's layout into its fields, routes taps on five of
 * them to the activity, and later tears that wiring down. The constructor finds each view in the
 * given root and assigns it to the activity. The menu, back, like, share and reply views also get
 * click listeners that all call the same onViewClicked(View), so the activity must tell them apart
 * by the view passed in. The clickable views are kept in private fields only so unbind can remove
 * their listeners, and unbind may run once per instance.
 */
package com.jalretec.seller.Module.Album;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;
import com.jalretec.seller.views.PhotoViewPager;

import me.relex.circleindicator.CircleIndicator;

public class FarmDynamicImagesActivity_ViewBinding<T extends FarmDynamicImagesActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the menu view so unbind can detach its listener; the four fields below do the same for
   * the back, like, share and reply views, in that order.
   */
  private View view2131297298;

  private View view2131297251;

  private View view2131296593;

  private View view2131296611;

  private View view2131296608;

  public FarmDynamicImagesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the layout lacks this id or the view is not a
    // CircleIndicator, so a layout change shows up at bind time rather than as a later null.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // Looked up as a plain View first because the same instance is both cast into the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.txt_menu, "field 'txtMenu' and method 'onViewClicked'");
    target.txtMenu = Utils.castView(view, R.id.txt_menu, "field 'txtMenu'", TextView.class);
    view2131297298 = view;
    // The debouncing listener filters a second tap that arrives in quick succession, so one press
    // triggers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.AppBarLayout01 = Utils.findRequiredViewAsType(source, R.id.AppBarLayout01, "field 'AppBarLayout01'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", PhotoViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_dian_zan, "field 'imgDianZan' and method 'onViewClicked'");
    target.imgDianZan = Utils.castView(view, R.id.img_dian_zan, "field 'imgDianZan'", ImageView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reply, "field 'imgReply' and method 'onViewClicked'");
    target.imgReply = Utils.castView(view, R.id.img_reply, "field 'imgReply'", ImageView.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.txtMenu = null;
    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.AppBarLayout01 = null;
    target.viewPager = null;
    target.imgDianZan = null;
    target.imgShare = null;
    target.imgReply = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer keep the activity reachable.
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;

    this.target = null;
  }
}

/*
 * Binds MineFt's views to its fields from the fragment's root view. It connects the setting and
 * notice icons, the user row and the after-sale row to MineFt's onViewClicked. Each clickable view
 * is kept in its own field so unbind can clear its listener. unbind nulls the seven bound fields,
 * the four listeners and the target, and throws IllegalStateException if the binding was already
 * cleared.
 */
package com.jalretec.seller.Module.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class MineFt_ViewBinding<T extends MineFt> implements Unbinder {
  protected T target;

  private View imgSettingClickView;

  private View imgNoticeClickView;

  private View llUserClickView;

  private View rlSaleClickView;

  public MineFt_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingClickView = view;
    // Each listener passes the clicked view to target.onViewClicked, which switches on its id; the
    // debouncing listener drops repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_notice, "field 'imgNotice' and method 'onViewClicked'");
    target.imgNotice = Utils.castView(view, R.id.img_notice, "field 'imgNotice'", ImageView.class);
    imgNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    llUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sale, "field 'rlSale' and method 'onViewClicked'");
    target.rlSale = Utils.castView(view, R.id.rl_sale, "field 'rlSale'", RelativeLayout.class);
    rlSaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The binding can be released only once; a later call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgSetting = null;
    target.imgNotice = null;
    target.imgUser = null;
    target.txtAccount = null;
    target.llUser = null;
    target.rlSale = null;
    target.root = null;

    // Listeners are removed from the stored views so those views no longer refer to the fragment.
    imgSettingClickView.setOnClickListener(null);
    imgSettingClickView = null;
    imgNoticeClickView.setOnClickListener(null);
    imgNoticeClickView = null;
    llUserClickView.setOnClickListener(null);
    llUserClickView = null;
    rlSaleClickView.setOnClickListener(null);
    rlSaleClickView = null;

    this.target = null;
  }
}

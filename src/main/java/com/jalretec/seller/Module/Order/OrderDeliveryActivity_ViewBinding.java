/*
 * Binds the delivery screen's views to the activity's fields and clears them again. The
 * constructor looks up each id in source and casts it to the field's type; unbind nulls the same
 * fields and then the stored target.
 */
package com.jalretec.seller.Module.Order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class OrderDeliveryActivity_ViewBinding<T extends OrderDeliveryActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is null once unbind has run.
   */
  protected T target;

  public OrderDeliveryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or has a different view
    // type, naming the field in its message.
    target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", TextView.class);
    target.m_iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'm_iv_scan'", ImageView.class);
    target.m_rl_express = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'm_rl_express'", RelativeLayout.class);
    target.m_et_qrcode = Utils.findRequiredViewAsType(source, R.id.et_qrcode, "field 'm_et_qrcode'", EditText.class);
    target.m_tv_express = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'm_tv_express'", TextView.class);
    target.m_iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'm_iv_back'", ImageView.class);
    target.m_tv_order_delivery = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery, "field 'm_tv_order_delivery'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_tv_title = null;
    target.m_iv_scan = null;
    target.m_rl_express = null;
    target.m_et_qrcode = null;
    target.m_tv_express = null;
    target.m_iv_back = null;
    target.m_tv_order_delivery = null;

    // Dropping the target ends this binding's hold on the activity.
    this.target = null;
  }
}

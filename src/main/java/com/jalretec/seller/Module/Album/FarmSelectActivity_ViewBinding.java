/*
 * Binds the farm selection screen's row container, back icon and title fields to their views by
 * id, failing if any required view is missing; unbind nulls those fields and drops the target.
 */
package com.jalretec.seller.Module.Album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class FarmSelectActivity_ViewBinding<T extends FarmSelectActivity> implements Unbinder {
  protected T target;

  public FarmSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.m_ll_farms = Utils.findRequiredViewAsType(source, R.id.ll_farms, "field 'm_ll_farms'", LinearLayout.class);
    target.m_iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'm_iv_back'", ImageView.class);
    target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_ll_farms = null;
    target.m_iv_back = null;
    target.m_tv_title = null;

    this.target = null;
  }
}

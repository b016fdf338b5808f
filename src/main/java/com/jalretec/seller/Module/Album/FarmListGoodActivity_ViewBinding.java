/*
 * Binds the activity's back icon, title and right-hand text fields to their views by id, failing
 * if any required view is missing; unbind clears those fields and the target.
 */
package com.jalretec.seller.Module.Album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class FarmListGoodActivity_ViewBinding<T extends FarmListGoodActivity> implements Unbinder {
  protected T target;

  public FarmListGoodActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.m_iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'm_iv_back'", ImageView.class);
    target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", TextView.class);
    target.m_tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'm_tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_iv_back = null;
    target.m_tv_title = null;
    target.m_tv_right = null;

    this.target = null;
  }
}

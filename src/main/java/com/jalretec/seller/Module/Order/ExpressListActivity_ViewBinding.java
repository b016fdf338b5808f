/*
 * Binds the back icon and the search box of an ExpressListActivity to its fields by view id,
 * throwing when either id is absent from source. unbind clears both fields and throws if called a
 * second time.
 */
package com.jalretec.seller.Module.Order;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;
import com.jalretec.seller.views.ClearEditText;

public class ExpressListActivity_ViewBinding<T extends ExpressListActivity> implements Unbinder {
  protected T target;

  public ExpressListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.m_iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'm_iv_back'", ImageView.class);
    target.m_cet_search = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'm_cet_search'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.m_iv_back = null;
    target.m_cet_search = null;

    this.target = null;
  }
}

/*
 * Assigns the five views of FarmListDynamicCommentActivity's layout to its fields and clears them
 * again on unbind; no click listeners are attached here, so the activity sets its own.
 */
package com.jalretec.seller.Module.Album;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalretec.seller.Module.R;

public class FarmListDynamicCommentActivity_ViewBinding<T extends FarmListDynamicCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, if the id is missing from source or the view has another
   * type, so a layout mismatch fails at bind time.
   */
  public FarmListDynamicCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.m_iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'm_iv_back'", ImageView.class);
    target.m_tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'm_tv_content'", TextView.class);
    target.m_btn_comment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'm_btn_comment'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; the target is nulled at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_iv_back = null;
    target.m_tv_content = null;
    target.m_btn_comment = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}

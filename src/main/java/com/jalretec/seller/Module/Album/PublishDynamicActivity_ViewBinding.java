/*
 * Connects PublishDynamicActivity's view fields to views in a layout. The constructor finds each
 * of the ten views by id under source, checks it against the expected class, and assigns it to the
 * matching field; unbind later sets those fields back to null. The target reference is cleared on
 * unbind, so a binding can be released only once.
 */
package com.jalretec.seller.Module.Album;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class PublishDynamicActivity_ViewBinding<T extends PublishDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when no view has that id or the view has another class, naming
   * the field given in its message.
   */
  public PublishDynamicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.m_recycler_goodlist = Utils.findRequiredViewAsType(source, R.id.recycler_goodlist, "field 'm_recycler_goodlist'", RecyclerView.class);
    target.m_et_dynamic = Utils.findRequiredViewAsType(source, R.id.et_dynamic, "field 'm_et_dynamic'", EditText.class);
    target.m_rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'm_rl_add'", RelativeLayout.class);
    target.m_iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'm_iv_back'", ImageView.class);
    target.m_tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'm_tv_title'", TextView.class);
    target.m_tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'm_tv_right'", TextView.class);
    target.m_rl_farmlist = Utils.findRequiredViewAsType(source, R.id.rl_farmlist, "field 'm_rl_farmlist'", RelativeLayout.class);
    target.m_tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'm_tv_select'", TextView.class);
    target.m_rl_goodlist = Utils.findRequiredViewAsType(source, R.id.rl_goodlist, "field 'm_rl_goodlist'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, because target was cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerPhoto = null;
    target.m_recycler_goodlist = null;
    target.m_et_dynamic = null;
    target.m_rl_add = null;
    target.m_iv_back = null;
    target.m_tv_title = null;
    target.m_tv_right = null;
    target.m_rl_farmlist = null;
    target.m_tv_select = null;
    target.m_rl_goodlist = null;

    this.target = null;
  }
}

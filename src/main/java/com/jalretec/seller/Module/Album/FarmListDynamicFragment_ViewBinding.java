/*
 * Binds the toolbar views of FarmListDynamicFragment to its fields and routes taps on the menu
 * view to its no-argument onViewClicked, which opens PublishDynamicActivity. unbind clears the
 * fields and that listener.
 */
package com.jalretec.seller.Module.Album;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class FarmListDynamicFragment_ViewBinding<T extends FarmListDynamicFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the menu listener.
   */
  private View view2131297298;

  /**
   * Each lookup throws, naming the field, if source lacks the id or the view has another type.
   */
  public FarmListDynamicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'txtBack'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_menu, "field 'txtMenu' and method 'onViewClicked'");
    target.txtMenu = Utils.castView(view, R.id.txt_menu, "field 'txtMenu'", TextView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Usable once; a second call throws because target is nulled at the end of the first.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtTitle = null;
    target.txtMenu = null;
    target.toolbar = null;

    view2131297298.setOnClickListener(null);
    view2131297298 = null;

    this.target = null;
  }
}

/*
 * Wires CertificatesAct's views for ButterKnife. The constructor finds each field's view by id
 * under the given root and assigns it to the activity. It routes clicks on the back label and both
 * images to onViewClicked. unbind nulls all six fields, detaches the three listeners, and clears
 * the target, and a second call throws.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class CertificatesAct_ViewBinding<T extends CertificatesAct> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View txtBackView;

  private View imgId1View;

  private View imgId2View;

  public CertificatesAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when activity_certificates has no view with this id, so every id
    // bound here must be present.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // txtIdType is bound for the activity, but no click listener is attached to it.
    target.txtIdType = Utils.findRequiredViewAsType(source, R.id.txt_id_type, "field 'txtIdType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_id_1, "field 'imgId1' and method 'onViewClicked'");
    target.imgId1 = Utils.castView(view, R.id.img_id_1, "field 'imgId1'", ImageView.class);
    imgId1View = view;
    // Each of the three listeners forwards to onViewClicked, which switches on the view id. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_2, "field 'imgId2' and method 'onViewClicked'");
    target.imgId2 = Utils.castView(view, R.id.img_id_2, "field 'imgId2'", ImageView.class);
    imgId2View = view;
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
    // A null target means bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.txtIdType = null;
    target.imgId1 = null;
    target.imgId2 = null;

    txtBackView.setOnClickListener(null);
    txtBackView = null;
    imgId1View.setOnClickListener(null);
    imgId1View = null;
    imgId2View.setOnClickListener(null);
    imgId2View = null;

    this.target = null;
  }
}

/*
 * Binds the views of FoodsVideoContentActivity's layout to its fields and routes taps on the like,
 * reply, share, back and menu views to its onViewClicked(View). unbind clears the fields and those
 * listeners.
 */
package com.jalretec.seller.Module.Album.Foods;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;
import com.jalretec.seller.UI.MyVideoPlayer;

public class FoodsVideoContentActivity_ViewBinding<T extends FoodsVideoContentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners of the like, reply, share, back and menu views.
   */
  private View view2131296593;

  private View view2131296608;

  private View view2131296611;

  private View view2131297251;

  private View view2131297298;

  /**
   * Each lookup throws, naming the field, if source lacks the id or the view has another type.
   */
  public FoodsVideoContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_dian_zan, "field 'imgDianZan' and method 'onViewClicked'");
    target.imgDianZan = Utils.castView(view, R.id.img_dian_zan, "field 'imgDianZan'", ImageView.class);
    view2131296593 = view;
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
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", MyVideoPlayer.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_menu, "field 'txtMenu' and method 'onViewClicked'");
    target.txtMenu = Utils.castView(view, R.id.txt_menu, "field 'txtMenu'", TextView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Usable once; a second call throws because target is nulled at the end of the first.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgDianZan = null;
    target.imgReply = null;
    target.imgShare = null;
    target.videoPlayer = null;
    target.toolbar = null;
    target.txtTitle = null;
    target.txtBack = null;
    target.txtMenu = null;

    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;

    this.target = null;
  }
}

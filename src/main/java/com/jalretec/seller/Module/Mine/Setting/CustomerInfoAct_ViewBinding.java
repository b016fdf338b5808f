/*
 * Connects a CustomerInfoAct instance to the views of its inflated layout. The constructor looks
 * up each required id under source, casts the view into the matching field of target, and gives
 * five of them a debouncing click listener that forwards to target.onViewClicked. Those five
 * clickable views are also kept in private fields so that unbind can detach their listeners later.
 * unbind is single-use: it nulls every bound field on target, removes the five listeners and drops
 * target, and a second call throws IllegalStateException.
 */
package com.jalretec.seller.Module.Mine.Setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.jalretec.seller.Module.R;

public class CustomerInfoAct_ViewBinding<T extends CustomerInfoAct> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These five fields keep the views that received a click listener, in declaration order
   * txt_back, img_user, rl_pd, rl_xiehui and rl_gongsi_card_id, so unbind can clear each listener
   * without looking the view up again.
   */
  private View view2131297251;

  private View view2131296612;

  private View view2131296943;

  private View view2131296962;

  private View view2131296925;

  public CustomerInfoAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it is needed twice, as a typed field value and as
    // a click target. The description string names both uses so that a missing id can be reported.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131297251 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so a rapid double tap reaches onViewClicked once. All five listeners call the same
    // handler, which has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onViewClicked'");
    target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are bound with findRequiredViewAsType in one step and get no
    // listener or private reference.
    target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.txtCardId = Utils.findRequiredViewAsType(source, R.id.txt_card_id, "field 'txtCardId'", TextView.class);
    target.txtLiveCity = Utils.findRequiredViewAsType(source, R.id.txt_live_city, "field 'txtLiveCity'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pd, "field 'rlPd' and method 'onViewClicked'");
    target.rlPd = Utils.castView(view, R.id.rl_pd, "field 'rlPd'", RelativeLayout.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtXiehui = Utils.findRequiredViewAsType(source, R.id.txt_xiehui, "field 'txtXiehui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xiehui, "field 'rlXiehui' and method 'onViewClicked'");
    target.rlXiehui = Utils.castView(view, R.id.rl_xiehui, "field 'rlXiehui'", RelativeLayout.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtRenzheng = Utils.findRequiredViewAsType(source, R.id.txt_renzheng, "field 'txtRenzheng'", TextView.class);
    target.txtGongsiName = Utils.findRequiredViewAsType(source, R.id.txt_gongsi_name, "field 'txtGongsiName'", TextView.class);
    target.txtFaren = Utils.findRequiredViewAsType(source, R.id.txt_faren, "field 'txtFaren'", TextView.class);
    target.txtFarenMobile = Utils.findRequiredViewAsType(source, R.id.txt_faren_mobile, "field 'txtFarenMobile'", TextView.class);
    target.txtGongsiPlace = Utils.findRequiredViewAsType(source, R.id.txt_gongsi_place, "field 'txtGongsiPlace'", TextView.class);
    target.txtGongsiMobile = Utils.findRequiredViewAsType(source, R.id.txt_gongsi_mobile, "field 'txtGongsiMobile'", TextView.class);
    target.txtLianxiren = Utils.findRequiredViewAsType(source, R.id.txt_lianxiren, "field 'txtLianxiren'", TextView.class);
    target.txtLianxirenMobile = Utils.findRequiredViewAsType(source, R.id.txt_lianxiren_mobile, "field 'txtLianxirenMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gongsi_card_id, "field 'rlGongsiCardId' and method 'onViewClicked'");
    target.rlGongsiCardId = Utils.castView(view, R.id.rl_gongsi_card_id, "field 'rlGongsiCardId'", RelativeLayout.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a repeated call stops here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.imgUser = null;
    target.aviLoading = null;
    target.txtName = null;
    target.txtMobile = null;
    target.txtCardId = null;
    target.txtLiveCity = null;
    target.txtAddress = null;
    target.rlPd = null;
    target.txtXiehui = null;
    target.rlXiehui = null;
    target.txtRenzheng = null;
    target.txtGongsiName = null;
    target.txtFaren = null;
    target.txtFarenMobile = null;
    target.txtGongsiPlace = null;
    target.txtGongsiMobile = null;
    target.txtLianxiren = null;
    target.txtLianxirenMobile = null;
    target.rlGongsiCardId = null;
    target.llEnterprise = null;

    // Clearing the listeners releases the anonymous listener objects, which capture target and
    // would otherwise keep the activity reachable through its views.
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;

    this.target = null;
  }
}

/*
 * Connects an AfterSaleHandleAct instance to the views of its inflated layout, and later
 * disconnects it. The constructor looks up each required view id under the given root, casts it to
 * the expected widget type and stores it in the matching field of the target. Ten of those views
 * also get a click listener that forwards each click to the target's single onViewClicked method.
 * unbind reverses this: it nulls the target's view fields, detaches the ten listeners and drops
 * the target, so it can succeed only once per binding.
 */
package com.jalretec.seller.Module.Mine.AfterSale;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

/**
 * Type parameter T lets one binding serve AfterSaleHandleAct or any subclass, since it only
 * touches the fields and the click method the subclass inherits.
 */
public class AfterSaleHandleAct_ViewBinding<T extends AfterSaleHandleAct> implements Unbinder {
  /**
   * The bound object stays non-null from construction until unbind, and unbind uses its null value
   * to detect a second call.
   */
  protected T target;

  /**
   * Each ...ClickView field keeps the exact view that received a click listener, so unbind can
   * remove that listener without looking the view up again.
   */
  private View txtBackClickView;

  private View btnAcceptClickView;

  private View btnNoWayClickView;

  private View btnCommitClickView;

  private View rlChooseCityClickView;

  private View rlChooseCityZitiClickView;

  private View btnSaveClickView;

  private View txtZitiEditClickView;

  private View txtZitiResetClickView;

  private View btnCancelClickView;

  /**
   * source must be a root that contains every id referenced below. Views are resolved in the order
   * listed, and the first missing or wrongly typed one throws, leaving the target with only the
   * fields assigned before it.
   */
  public AfterSaleHandleAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent; the quoted text only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    // castView checks the found view against TextView before assigning it, so a layout that turns
    // txt_back into an incompatible widget fails here rather than at first use.
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackClickView = view;
    // DebouncingOnClickListener calls doClick for a click and suppresses clicks that arrive before
    // it re-enables itself, so a rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards here with itself as the argument, so onViewClicked must
        // tell the ten sources apart from the passed view.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need a field
    // but no click handling.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", TextView.class);
    btnAcceptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_way, "field 'btnNoWay' and method 'onViewClicked'");
    target.btnNoWay = Utils.castView(view, R.id.btn_no_way, "field 'btnNoWay'", TextView.class);
    btnNoWayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTuihuo = Utils.findRequiredViewAsType(source, R.id.ll_tuihuo, "field 'llTuihuo'", LinearLayout.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtChoose = Utils.findRequiredViewAsType(source, R.id.txt_choose, "field 'txtChoose'", TextView.class);
    // rlChooseCity is bound as a RelativeLayout, so the whole row receives the click rather than
    // only a child text.
    view = Utils.findRequiredView(source, R.id.rl_choose_city, "field 'rlChooseCity' and method 'onViewClicked'");
    target.rlChooseCity = Utils.castView(view, R.id.rl_choose_city, "field 'rlChooseCity'", RelativeLayout.class);
    rlChooseCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edDetail = Utils.findRequiredViewAsType(source, R.id.ed_detail, "field 'edDetail'", EditText.class);
    target.edShouhuoren = Utils.findRequiredViewAsType(source, R.id.ed_shouhuoren, "field 'edShouhuoren'", EditText.class);
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", EditText.class);
    target.txtLiveCity = Utils.findRequiredViewAsType(source, R.id.txt_live_city, "field 'txtLiveCity'", TextView.class);
    target.txtLiveCityZiti = Utils.findRequiredViewAsType(source, R.id.txt_live_city_ziti, "field 'txtLiveCityZiti'", TextView.class);
    target.txtChooseZiti = Utils.findRequiredViewAsType(source, R.id.txt_choose_ziti, "field 'txtChooseZiti'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_city_ziti, "field 'rlChooseCityZiti' and method 'onViewClicked'");
    target.rlChooseCityZiti = Utils.castView(view, R.id.rl_choose_city_ziti, "field 'rlChooseCityZiti'", RelativeLayout.class);
    rlChooseCityZitiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edDetailZiti = Utils.findRequiredViewAsType(source, R.id.ed_detail_ziti, "field 'edDetailZiti'", EditText.class);
    target.edShouhuorenZiti = Utils.findRequiredViewAsType(source, R.id.ed_shouhuoren_ziti, "field 'edShouhuorenZiti'", EditText.class);
    target.edMobileZiti = Utils.findRequiredViewAsType(source, R.id.ed_mobile_ziti, "field 'edMobileZiti'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.txtZitiPoint = Utils.findRequiredViewAsType(source, R.id.txt_ziti_point, "field 'txtZitiPoint'", TextView.class);
    target.txtZitiAddress = Utils.findRequiredViewAsType(source, R.id.txt_ziti_address, "field 'txtZitiAddress'", TextView.class);
    target.txtZitiNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_ziti_name_phone, "field 'txtZitiNamePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_ziti_edit, "field 'txtZitiEdit' and method 'onViewClicked'");
    target.txtZitiEdit = Utils.castView(view, R.id.txt_ziti_edit, "field 'txtZitiEdit'", TextView.class);
    txtZitiEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ziti_reset, "field 'txtZitiReset' and method 'onViewClicked'");
    target.txtZitiReset = Utils.castView(view, R.id.txt_ziti_reset, "field 'txtZitiReset'", TextView.class);
    txtZitiResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llZitiShow = Utils.findRequiredViewAsType(source, R.id.ll_ziti_show, "field 'llZitiShow'", LinearLayout.class);
    target.llTuihuoZiti = Utils.findRequiredViewAsType(source, R.id.ll_tuihuo_ziti, "field 'llTuihuoZiti'", LinearLayout.class);
    // The field name btn_cancel appears as written both in the assignment and in the error text,
    // so renaming the target field means changing both.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_point_ziti = Utils.findRequiredViewAsType(source, R.id.ed_point_ziti, "field 'ed_point_ziti'", EditText.class);
    // The final two lookups are plain fields. If either id is missing from the layout,
    // construction fails after all ten listeners were already attached.
    target.txt_tuihuo_address_show_hide = Utils.findRequiredViewAsType(source, R.id.txt_tuihuo_address_show_hide, "field 'txt_tuihuo_address_show_hide'", TextView.class);
  }

  /**
   * Must run at most once. Afterwards neither this binding nor the target's fields hold views from
   * the old layout.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this check and throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 33 view fields are cleared, including the clickable ones, so the target no longer
    // references the view hierarchy after unbinding.
    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.btnAccept = null;
    target.btnNoWay = null;
    target.llTuihuo = null;
    target.edContent = null;
    target.recyclerView = null;
    target.btnCommit = null;
    target.txtChoose = null;
    target.rlChooseCity = null;
    target.edDetail = null;
    target.edShouhuoren = null;
    target.edMobile = null;
    target.txtLiveCity = null;
    target.txtLiveCityZiti = null;
    target.txtChooseZiti = null;
    target.rlChooseCityZiti = null;
    target.edDetailZiti = null;
    target.edShouhuorenZiti = null;
    target.edMobileZiti = null;
    target.btnSave = null;
    target.llEdit = null;
    target.txtZitiPoint = null;
    target.txtZitiAddress = null;
    target.txtZitiNamePhone = null;
    target.txtZitiEdit = null;
    target.txtZitiReset = null;
    target.llZitiShow = null;
    target.llTuihuoZiti = null;
    target.btn_cancel = null;
    target.ed_point_ziti = null;
    target.txt_tuihuo_address_show_hide = null;

    // Passing null removes each forwarding listener; while attached, the listener's anonymous
    // class holds a reference to target.
    txtBackClickView.setOnClickListener(null);
    txtBackClickView = null;
    btnAcceptClickView.setOnClickListener(null);
    btnAcceptClickView = null;
    btnNoWayClickView.setOnClickListener(null);
    btnNoWayClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    rlChooseCityClickView.setOnClickListener(null);
    rlChooseCityClickView = null;
    rlChooseCityZitiClickView.setOnClickListener(null);
    rlChooseCityZitiClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    txtZitiEditClickView.setOnClickListener(null);
    txtZitiEditClickView = null;
    txtZitiResetClickView.setOnClickListener(null);
    txtZitiResetClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;

    // Clearing target last arms the guard above for any later call.
    this.target = null;
  }
}

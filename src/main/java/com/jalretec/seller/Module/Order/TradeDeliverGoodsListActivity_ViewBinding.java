/*
 * Binds TradeDeliverGoodsListActivity's views. The constructor looks up each required view from
 * source, stores it in the matching activity field, and wires txtBack, txtMobile and btn_commit to
 * the activity's shared onViewClicked. Those three views are also held here so unbind can remove
 * their listeners. unbind then nulls every activity field it set and clears target, after which a
 * second call throws.
 */
package com.jalretec.seller.Module.Order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

public class TradeDeliverGoodsListActivity_ViewBinding<T extends TradeDeliverGoodsListActivity> implements Unbinder {
  /**
   * Cleared by unbind; its being null is the check that rejects a repeated unbind.
   */
  protected T target;

  private View view2131297251;

  private View view2131297299;

  private View view2131296365;

  public TradeDeliverGoodsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails here, with the quoted field and method names
    // in the message.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtMenu = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'txtMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtContact = Utils.findRequiredViewAsType(source, R.id.txt_contact, "field 'txtContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_mobile, "field 'txtMobile' and method 'onViewClicked'");
    target.txtMobile = Utils.castView(view, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    view2131297299 = view;
    // txtMobile reaches the same handler as the two buttons. The handler tells them apart by
    // getId, so each listener only forwards the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296365 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtTitle = null;
    target.txtMenu = null;
    target.toolbar = null;
    target.txtContact = null;
    target.txtMobile = null;
    target.txtAddress = null;
    target.recyclerView = null;
    target.btn_commit = null;

    // Listeners are detached because each one captures target; leaving them would keep the
    // activity referenced from its views.
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;

    this.target = null;
  }
}

package com.jalretec.seller.Module.Mine.Setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalretec.seller.Module.R;

/**
 * Connects a SettingAct instance to its layout. The constructor resolves each required id under
 * source into the matching field of target and gives seven of those views a debouncing click
 * listener that calls target.onViewClicked, which tells them apart by id. The seven listened-to
 * views are kept in private fields so that unbind can remove their listeners. unbind is
 * single-use: it nulls all eleven bound fields, clears the listeners and drops target, and a
 * second call throws IllegalStateException.
 */
public class SettingAct_ViewBinding<T extends SettingAct> implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the already-unbound marker.
   */
  protected T target;

  private View view2131297251;

  private View view2131296912;

  private View view2131296904;

  private View view2131296903;

  private View view2131296898;

  private View view2131297323;

  private View view2131296900;

  public SettingAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once without a type and then reused three times: it is cast
    // into its field, remembered for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    view2131297251 = view;
    // The debouncing listener drops a click that follows the previous one too closely. This
    // prevents, for example, two instances of the same follow-up screen, or two logout dialogs,
    // from being opened.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_change_pass, "field 'rlChangePass' and method 'onViewClicked'");
    target.rlChangePass = Utils.castView(view, R.id.rl_change_pass, "field 'rlChangePass'", RelativeLayout.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone' and method 'onViewClicked'");
    target.rlBindPhone = Utils.castView(view, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_email, "field 'rlBindEmail' and method 'onViewClicked'");
    target.rlBindEmail = Utils.castView(view, R.id.rl_bind_email, "field 'rlBindEmail'", RelativeLayout.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_quiet goes to the same handler, where it opens the logout confirmation instead of a new
    // screen.
    view = Utils.findRequiredView(source, R.id.txt_quiet, "field 'txtQuiet' and method 'onViewClicked'");
    target.txtQuiet = Utils.castView(view, R.id.txt_quiet, "field 'txtQuiet'", TextView.class);
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtBindPhone and txtAccount are only written by SettingAct.initView, so they are bound
    // without a listener.
    target.txtBindPhone = Utils.findRequiredViewAsType(source, R.id.txt_bind_phone, "field 'txtBindPhone'", TextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onViewClicked'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    view2131296900 = view;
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
    // Because target is nulled at the end, a second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.rlChangePass = null;
    target.rlBindPhone = null;
    target.rlBindEmail = null;
    target.rlAbout = null;
    target.txtQuiet = null;
    target.txtBindPhone = null;
    target.txtAccount = null;
    target.rl_address = null;

    // Removing each listener frees the anonymous listener that captured target, so the views no
    // longer hold a path back to the activity.
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;

    this.target = null;
  }
}

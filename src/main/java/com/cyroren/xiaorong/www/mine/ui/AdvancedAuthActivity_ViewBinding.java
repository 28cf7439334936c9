/*
 * Binds AdvancedAuthActivity's annotated fields to views in its layout and wires the three row
 * containers to its onClick. The constructor looks up each required view by id and fails if a view
 * is missing or of the wrong type. It also keeps the three clickable rows so that unbind can
 * remove their listeners. unbind may run only once: it clears every bound field, detaches the
 * listeners and then lets the base binding clear its own.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class AdvancedAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private AdvancedAuthActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields before it removes the
   * listeners.
   */
  private View shebaoView;
  private View xuexinView;
  private View yunyingView;

  @UiThread
  public AdvancedAuthActivity_ViewBinding(AdvancedAuthActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedAuthActivity_ViewBinding(final AdvancedAuthActivity target, View source) {
    // The base binding receives the same target and root before this class binds its own fields.
    super(target, source);

    this.target = target;

    target.shebaoing = Utils.findRequiredViewAsType(source, R.id.shebao_ing, "field 'shebaoing'", TextView.class);
    target.xuexining = Utils.findRequiredViewAsType(source, R.id.xuexin_ing, "field 'xuexining'", TextView.class);
    target.yunyinging = Utils.findRequiredViewAsType(source, R.id.yunying_ing, "field 'yunyinging'", TextView.class);
    View view;
    // Each row is found once as a plain View and cast for its field. It then gets a
    // DebouncingOnClickListener that forwards to target.onClick and drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.shebao, "field 'shebao' and method 'onClick'");
    target.shebao = Utils.castView(view, R.id.shebao, "field 'shebao'", LinearLayout.class);
    shebaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuexin, "field 'xuexin' and method 'onClick'");
    target.xuexin = Utils.castView(view, R.id.xuexin, "field 'xuexin'", LinearLayout.class);
    xuexinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yunying, "field 'yunying' and method 'onClick'");
    target.yunying = Utils.castView(view, R.id.yunying, "field 'yunying'", LinearLayout.class);
    yunyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shebaoLogo = Utils.findRequiredViewAsType(source, R.id.shebao_logo, "field 'shebaoLogo'", ImageView.class);
    target.shebaoArrow = Utils.findRequiredViewAsType(source, R.id.shebao_arrow, "field 'shebaoArrow'", ImageView.class);
    target.xuexinLogo = Utils.findRequiredViewAsType(source, R.id.xuexin_logo, "field 'xuexinLogo'", ImageView.class);
    target.xuexinArrow = Utils.findRequiredViewAsType(source, R.id.xuexin_arrow, "field 'xuexinArrow'", ImageView.class);
    target.yunyingLogo = Utils.findRequiredViewAsType(source, R.id.yunying_logo, "field 'yunyingLogo'", ImageView.class);
    target.yunyingArrow = Utils.findRequiredViewAsType(source, R.id.yunying_arrow, "field 'yunyingArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvancedAuthActivity target = this.target;
    // A second unbind throws here rather than running on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shebaoing = null;
    target.xuexining = null;
    target.yunyinging = null;
    target.shebao = null;
    target.xuexin = null;
    target.yunying = null;
    target.shebaoLogo = null;
    target.shebaoArrow = null;
    target.xuexinLogo = null;
    target.xuexinArrow = null;
    target.yunyingLogo = null;
    target.yunyingArrow = null;

    shebaoView.setOnClickListener(null);
    shebaoView = null;
    xuexinView.setOnClickListener(null);
    xuexinView = null;
    yunyingView.setOnClickListener(null);
    yunyingView = null;

    // The base binding is unbound last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}

/*
 * Wires both rental-type rows of HouseInfoActivity to its click(View) method and keeps each view
 * so unbind can detach them. Each listener is debouncing: after one tap it ignores taps until it
 * re-enables itself on the main thread. unbind nulls the target first, so a second call throws.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class HouseInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HouseInfoActivity target;

  private View view2131624154;

  private View view2131624157;

  @UiThread
  public HouseInfoActivity_ViewBinding(HouseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseInfoActivity_ViewBinding(final HouseInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zhengzu_layout, "method 'click'");
    view2131624154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself so click can tell the two rows apart by id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hezu_layout, "method 'click'");
    view2131624157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners stops the views from calling into the released activity.
    view2131624154.setOnClickListener(null);
    view2131624154 = null;
    view2131624157.setOnClickListener(null);
    view2131624157 = null;

    super.unbind();
  }
}

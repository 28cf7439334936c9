/*
 * Binds RentalInfoActivity's fields to views in the source view and attaches debouncing click
 * listeners: layout1 calls yuezu, layout2 calls nianzu, and submit calls next. The clicked views
 * are also kept in view2131624240, view2131624244 and view2131624110 so that unbind can detach
 * their listeners. unbind nulls every bound field and listener. It may run only once; a second
 * call throws IllegalStateException.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class RentalInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RentalInfoActivity target;

  private View view2131624240;

  private View view2131624244;

  private View view2131624110;

  @UiThread
  public RentalInfoActivity_ViewBinding(RentalInfoActivity target) {
    // When binding from the activity alone, the decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalInfoActivity_ViewBinding(final RentalInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    target.yuezu_check = Utils.findRequiredViewAsType(source, R.id.yuezu_check, "field 'yuezu_check'", AppCompatCheckBox.class);
    target.nianzu_check = Utils.findRequiredViewAsType(source, R.id.nianzu_check, "field 'nianzu_check'", AppCompatCheckBox.class);
    // The row is first found as a plain View to take the click listener, then cast for the layout1
    // field; castView fails with the given description if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'yuezu'");
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    view2131624240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yuezu();
      }
    });
    target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.date2 = Utils.findRequiredViewAsType(source, R.id.date2, "field 'date2'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'nianzu'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    view2131624244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nianzu();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'next'");
    view2131624110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before this.target is nulled, so the fields can still be cleared
    // once the binding is marked unbound.
    RentalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentTime = null;
    target.yuezu_check = null;
    target.nianzu_check = null;
    target.layout1 = null;
    target.date1 = null;
    target.type1 = null;
    target.date2 = null;
    target.type2 = null;
    target.layout2 = null;

    // Listeners are removed from the kept views so that clicks no longer reach the activity after
    // unbind.
    view2131624240.setOnClickListener(null);
    view2131624240 = null;
    view2131624244.setOnClickListener(null);
    view2131624244 = null;
    view2131624110.setOnClickListener(null);
    view2131624110 = null;

    super.unbind();
  }
}

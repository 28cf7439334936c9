/*
 * Binds SettingActivity's views: it fills the mobile and serviceCall TextViews and wires five
 * clickable views to alterPhone, servicePhone, exit, feedback and aboutus with debouncing click
 * listeners. Each clicked view is kept in a field so unbind can detach its listener. unbind clears
 * the target references, then hands over to the base binding. Constructors run on the UI thread,
 * and unbind can succeed only once.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  private View view2131624252;

  private View view2131624254;

  private View view2131624258;

  private View view2131624255;

  private View view2131624256;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base binding runs first, before this class sets its own fields.
    super(target, source);

    this.target = target;

    View view;
    // The findRequired lookups throw an exception naming the field or method when the id is absent
    // or has the wrong type.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.serviceCall = Utils.findRequiredViewAsType(source, R.id.call, "field 'serviceCall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alter_phone, "method 'alterPhone'");
    view2131624252 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alterPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.servicePhone, "method 'servicePhone'");
    view2131624254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.servicePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'exit'");
    view2131624258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'feedback'");
    view2131624255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'aboutus'");
    view2131624256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutus();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is set to null below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.serviceCall = null;

    // Listeners are removed so these views no longer hold callbacks into the activity.
    view2131624252.setOnClickListener(null);
    view2131624252 = null;
    view2131624254.setOnClickListener(null);
    view2131624254 = null;
    view2131624258.setOnClickListener(null);
    view2131624258 = null;
    view2131624255.setOnClickListener(null);
    view2131624255 = null;
    view2131624256.setOnClickListener(null);
    view2131624256 = null;

    // The base binding is unbound last, after this class has released its own references.
    super.unbind();
  }
}

/*
 * Binds IdentityAuthActivity's submit label and two preview images. It routes taps on submit,
 * camera_front and camera_back to submit(), front() and back(). The submit view is both a field
 * and a click target, so it is found once and then cast. unbind nulls the three fields, detaches
 * each listener and drops the kept views before the base unbinds; a second call throws.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class IdentityAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IdentityAuthActivity target;

  private View view2131624110;

  private View view2131624161;

  private View view2131624163;

  @UiThread
  public IdentityAuthActivity_ViewBinding(IdentityAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAuthActivity_ViewBinding(final IdentityAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    // castView throws if the view under R.id.submit is not a TextView, naming the field in its
    // message.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131624110 = view;
    // The debouncing listener ignores further taps until it re-enables on the main thread, so taps
    // landing together queue only one upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mFrontImg = Utils.findRequiredViewAsType(source, R.id.front, "field 'mFrontImg'", ImageView.class);
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.camera_front, "method 'front'");
    view2131624161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.front();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_back, "method 'back'");
    view2131624163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    IdentityAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.mFrontImg = null;
    target.mBackImg = null;

    // Each listener is detached so the views stop calling into the released activity.
    view2131624110.setOnClickListener(null);
    view2131624110 = null;
    view2131624161.setOnClickListener(null);
    view2131624161 = null;
    view2131624163.setOnClickListener(null);
    view2131624163 = null;

    super.unbind();
  }
}

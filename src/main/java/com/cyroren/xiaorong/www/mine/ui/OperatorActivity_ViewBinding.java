/*
 * Binds OperatorActivity's views and click handlers. The constructor looks up each required view
 * by id in the given root, stores it in the activity's field, and attaches debouncing click
 * listeners that call getCode and check. The two clickable views are also kept here so that unbind
 * can remove their listeners. unbind clears the activity's fields and then hands off to the base
 * binding. It may run only once per binding.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class OperatorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OperatorActivity target;

  private View codeView;
  private View checkView;
  @UiThread
  public OperatorActivity_ViewBinding(OperatorActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must exist in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatorActivity_ViewBinding(OperatorActivity target, View source) {
    // The base binding runs first so that inherited fields are bound before this class's own
    // fields.
    super(target, source);
    this.target = target;

    target.imgCode = Utils.findRequiredViewAsType(source, R.id.imgCode, "field 'imgCode'", ImageView.class);
    // One lookup serves both the refresh field and the getCode click handler.
    View view = Utils.findRequiredView(source, R.id.code, "field 'refresh' and method 'getCode'");
    target.refresh = Utils.castView(view, R.id.code, "field 'refresh'", TextView.class);
    codeView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not queue two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.mUser = Utils.findRequiredViewAsType(source, R.id.yunying_user, "field 'mUser'", EditText.class);
    target.mPass = Utils.findRequiredViewAsType(source, R.id.yunying_pass, "field 'mPass'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.yunying_code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yunying_check, "field 'mCheck' and method 'check'");
    target.mCheck = Utils.castView(view, R.id.yunying_check, "field 'mCheck'", Button.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    target.ed_code_rel = Utils.findRequiredViewAsType(source, R.id.ed_code_rel, "field 'ed_code_rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OperatorActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCode = null;
    target.refresh = null;
    target.mUser = null;
    target.mPass = null;
    target.mCode = null;
    target.mCheck = null;
    target.ed_code_rel = null;

    // Detaching the listeners stops the views from holding a path back to the activity after
    // unbind.
    codeView.setOnClickListener(null);
    codeView = null;
    checkView.setOnClickListener(null);
    checkView = null;

    super.unbind();
  }
}

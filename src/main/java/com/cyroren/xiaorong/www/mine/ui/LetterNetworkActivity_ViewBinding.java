/*
 * Generated ButterKnife binder that fills LetterNetworkActivity's annotated view fields from a
 * root view and routes taps on refresh to getCode and taps on check to login. The one-argument
 * constructor uses the window's decor view as that root. Each lookup is required and fails if the
 * id is missing. unbind nulls every bound field, removes both click listeners and then lets the
 * superclass clear its own bindings. A second unbind throws.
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

public class LetterNetworkActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is set to null by unbind, which is how a repeated unbind is detected.
   */
  private LetterNetworkActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View refreshView;
  private View checkView;

  @UiThread
  public LetterNetworkActivity_ViewBinding(LetterNetworkActivity target) {
    // The decor view is the activity's whole window, so ids from the layout and the base screen
    // can both be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterNetworkActivity_ViewBinding(final LetterNetworkActivity target, View source) {
    // The superclass binds the base activity's views before this class binds the screen's own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'getCode'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", TextView.class);
    refreshView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // dispatched, so a double tap requests one image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.mUser = Utils.findRequiredViewAsType(source, R.id.ed_user, "field 'mUser'", EditText.class);
    target.mPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'mPass'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mCode'", EditText.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.imgCode, "field 'imgCode'", ImageView.class);
    target.mCodeRel = Utils.findRequiredViewAsType(source, R.id.ed_code_rel, "field 'mCodeRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check, "field 'checkButton' and method 'login'");
    target.checkButton = Utils.castView(view, R.id.check, "field 'checkButton'", Button.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    LetterNetworkActivity target = this.target;
    // The guard runs before anything is cleared, so a repeated call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.mUser = null;
    target.mPass = null;
    target.mCode = null;
    target.imgCode = null;
    target.mCodeRel = null;
    target.checkButton = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    refreshView.setOnClickListener(null);
    refreshView = null;
    checkView.setOnClickListener(null);
    checkView = null;

    super.unbind();
  }
}

/*
 * Generated ButterKnife binder that fills NickActivity's nick field and routes clicks on
 * toolbar_right1 to right, after the superclass binds the base views. unbind clears the field,
 * detaches the listener, and refuses a second call.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class NickActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NickActivity target;

  private View rightView;

  @UiThread
  public NickActivity_ViewBinding(NickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickActivity_ViewBinding(final NickActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", EditText.class);
    // The save view is not given to the activity as a field. It is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right1, "method 'right'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
  }

  @Override
  public void unbind() {
    NickActivity target = this.target;
    // A repeated unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nick = null;

    rightView.setOnClickListener(null);
    rightView = null;

    super.unbind();
  }
}

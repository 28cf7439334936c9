/*
 * Wires PublishCompleteActivity's toolbar_right1 view so that a click calls target.right() through
 * a debouncing listener. The view is kept in view2131624460 so that unbind can remove the
 * listener. unbind clears target first and throws IllegalStateException if it is already null, so
 * only the first call detaches anything.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class PublishCompleteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishCompleteActivity target;

  private View view2131624460;

  @UiThread
  public PublishCompleteActivity_ViewBinding(PublishCompleteActivity target) {
    // The window's decor view is the root in which toolbar_right1 is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCompleteActivity_ViewBinding(final PublishCompleteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right1, "method 'right'");
    view2131624460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131624460.setOnClickListener(null);
    view2131624460 = null;

    super.unbind();
  }
}

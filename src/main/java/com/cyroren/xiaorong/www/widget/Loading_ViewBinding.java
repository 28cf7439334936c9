/*
 * Butter Knife view binding for Loading: it finds R.id.loadingImg in the dialog's window and
 * assigns it to img, and unbind clears that field again.
 */
package com.cyroren.xiaorong.www.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;

public class Loading_ViewBinding implements Unbinder {
  private Loading target;

  @UiThread
  public Loading_ViewBinding(Loading target) {
    // Searches the window's decor view, so it must run after setContentView; a missing view makes
    // the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Loading_ViewBinding(Loading target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.loadingImg, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Loading target = this.target;
    // A second unbind throws instead of clearing again without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}

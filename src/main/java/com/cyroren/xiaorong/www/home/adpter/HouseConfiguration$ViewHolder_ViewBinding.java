/*
 * Binds the single button of a house-configuration row into HouseConfiguration.ViewHolder.button
 * by looking it up by id in the row. unbind clears that field and the held target.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;

public class HouseConfiguration$ViewHolder_ViewBinding implements Unbinder {
  private HouseConfiguration.ViewHolder target;

  @UiThread
  public HouseConfiguration$ViewHolder_ViewBinding(HouseConfiguration.ViewHolder target,
      View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.item, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseConfiguration.ViewHolder target = this.target;
    // Throws on a second call, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}

/*
 * Binds the six views of a listed-house row into OnLineAdapter.ViewHolder. The constructor looks
 * each one up by id in the row, and the quoted field name is used in the exception if a view is
 * missing or has the wrong type. unbind releases them all.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;

public class OnLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnLineAdapter.ViewHolder target;

  @UiThread
  public OnLineAdapter$ViewHolder_ViewBinding(OnLineAdapter.ViewHolder target, View source) {
    this.target = target;

    target.village = Utils.findRequiredViewAsType(source, R.id.village, "field 'village'", TextView.class);
    target.online_img = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'online_img'", ImageView.class);
    target.online_rent = Utils.findRequiredViewAsType(source, R.id.online_rent, "field 'online_rent'", TextView.class);
    target.online_village = Utils.findRequiredViewAsType(source, R.id.online_village, "field 'online_village'", TextView.class);
    target.online_area = Utils.findRequiredViewAsType(source, R.id.online_area, "field 'online_area'", TextView.class);
    target.online_click = Utils.findRequiredViewAsType(source, R.id.online_click, "field 'online_click'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineAdapter.ViewHolder target = this.target;
    // The target is read and nulled before its fields are cleared, so a repeat call hits the null
    // check and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.village = null;
    target.online_img = null;
    target.online_rent = null;
    target.online_village = null;
    target.online_area = null;
    target.online_click = null;
  }
}

/*
 * Binds the eleven row views of a RentAdapter.ViewHolder to views found by ID under a root view,
 * and later clears them. The constructor looks up each ID and stores the result in the matching
 * holder field. unbind nulls those same fields and the stored target, so it may run only once for
 * each binding.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;

public class RentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets it to null, which is how a second unbind call is detected.
   */
  private RentAdapter.ViewHolder target;

  /**
   * Each lookup below fails with an error naming the field if its ID is absent under source or the
   * view is not of the given class, so the row layout must contain all eleven.
   */
  @UiThread
  public RentAdapter$ViewHolder_ViewBinding(RentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.house_id = Utils.findRequiredViewAsType(source, R.id.house_id, "field 'house_id'", TextView.class);
    target.house_location = Utils.findRequiredViewAsType(source, R.id.house_location, "field 'house_location'", TextView.class);
    target.house_release_date = Utils.findRequiredViewAsType(source, R.id.house_release_date, "field 'house_release_date'", TextView.class);
    target.house_look_num = Utils.findRequiredViewAsType(source, R.id.house_look_num, "field 'house_look_num'", TextView.class);
    target.house_status = Utils.findRequiredViewAsType(source, R.id.house_status, "field 'house_status'", TextView.class);
    target.house_button = Utils.findRequiredViewAsType(source, R.id.house_button, "field 'house_button'", TextView.class);
    target.house_release_label = Utils.findRequiredViewAsType(source, R.id.house_release_label, "field 'house_release_label'", TextView.class);
    target.house_look_label = Utils.findRequiredViewAsType(source, R.id.house_look_label, "field 'house_look_label'", TextView.class);
    target.house_look_numLine = Utils.findRequiredViewAsType(source, R.id.house_look_numLine, "field 'house_look_numLine'", LinearLayout.class);
    target.house_release_dateLine = Utils.findRequiredViewAsType(source, R.id.house_release_dateLine, "field 'house_release_dateLine'", LinearLayout.class);
    target.house_img = Utils.findRequiredViewAsType(source, R.id.house_img, "field 'house_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentAdapter.ViewHolder target = this.target;
    // A repeated call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding stops holding the holder.
    this.target = null;

    // Dropping each view reference lets the row views be released even if the holder object lives
    // on.
    target.house_id = null;
    target.house_location = null;
    target.house_release_date = null;
    target.house_look_num = null;
    target.house_status = null;
    target.house_button = null;
    target.house_release_label = null;
    target.house_look_label = null;
    target.house_look_numLine = null;
    target.house_release_dateLine = null;
    target.house_img = null;
  }
}

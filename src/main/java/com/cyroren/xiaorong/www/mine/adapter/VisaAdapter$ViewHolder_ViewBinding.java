/*
 * Binds the seven row views of a VisaAdapter.ViewHolder to views found by ID under a root view,
 * and clears them on unbind. The constructor stores each lookup result in its holder field. unbind
 * nulls those fields and the stored target, so a second unbind throws.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;

public class VisaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisaAdapter.ViewHolder target;

  /**
   * Each lookup fails, naming the field, if its ID is missing under source or the view has another
   * class.
   */
  @UiThread
  public VisaAdapter$ViewHolder_ViewBinding(VisaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.house_rent = Utils.findRequiredViewAsType(source, R.id.house_rent, "field 'house_rent'", TextView.class);
    target.house_location = Utils.findRequiredViewAsType(source, R.id.house_location, "field 'house_location'", TextView.class);
    target.house_rent_term = Utils.findRequiredViewAsType(source, R.id.house_rent_term, "field 'house_rent_term'", TextView.class);
    target.house_submit_date = Utils.findRequiredViewAsType(source, R.id.house_submit_date, "field 'house_submit_date'", TextView.class);
    target.house_status = Utils.findRequiredViewAsType(source, R.id.house_status, "field 'house_status'", TextView.class);
    target.house_button = Utils.findRequiredViewAsType(source, R.id.house_button, "field 'house_button'", TextView.class);
    target.house_img = Utils.findRequiredViewAsType(source, R.id.house_img, "field 'house_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisaAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind; target is null only after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the row views be freed even if the holder outlives them.
    target.house_rent = null;
    target.house_location = null;
    target.house_rent_term = null;
    target.house_submit_date = null;
    target.house_status = null;
    target.house_button = null;
    target.house_img = null;
  }
}

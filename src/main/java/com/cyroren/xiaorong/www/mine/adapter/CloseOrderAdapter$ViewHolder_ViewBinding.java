/*
 * Connects the eight TextViews of a closed-order row to the fields of
 * CloseOrderAdapter.ViewHolder, and releases them again. The constructor stores the holder and
 * fills each field from the row by id. unbind drops the holder reference before nulling every
 * field.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;

public class CloseOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CloseOrderAdapter.ViewHolder target;

  @UiThread
  public CloseOrderAdapter$ViewHolder_ViewBinding(CloseOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is not a TextView, and the
    // message names the field.
    target.house_name = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'house_name'", TextView.class);
    target.future = Utils.findRequiredViewAsType(source, R.id.future, "field 'future'", TextView.class);
    target.house_rent = Utils.findRequiredViewAsType(source, R.id.house_rent, "field 'house_rent'", TextView.class);
    target.rent_des = Utils.findRequiredViewAsType(source, R.id.rent_des, "field 'rent_des'", TextView.class);
    target.house_term = Utils.findRequiredViewAsType(source, R.id.house_term, "field 'house_term'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.house_id = Utils.findRequiredViewAsType(source, R.id.house_id, "field 'house_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseOrderAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that the check above catches any later call.
    this.target = null;

    target.house_name = null;
    target.future = null;
    target.house_rent = null;
    target.rent_des = null;
    target.house_term = null;
    target.date = null;
    target.button = null;
    target.house_id = null;
  }
}

/*
 * Binds the eight TextViews of an OrderHistoryAdapter.ViewHolder to views looked up by id under
 * the row's root view, and clears them again in unbind.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;

public class OrderHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private OrderHistoryAdapter.ViewHolder target;

  @UiThread
  public OrderHistoryAdapter$ViewHolder_ViewBinding(OrderHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not a
    // TextView, so the layout must contain all eight ids.
    target.house_name = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'house_name'", TextView.class);
    target.house_id = Utils.findRequiredViewAsType(source, R.id.house_id, "field 'house_id'", TextView.class);
    target.future = Utils.findRequiredViewAsType(source, R.id.future, "field 'future'", TextView.class);
    target.house_rent = Utils.findRequiredViewAsType(source, R.id.house_rent, "field 'house_rent'", TextView.class);
    target.rent_des = Utils.findRequiredViewAsType(source, R.id.rent_des, "field 'rent_des'", TextView.class);
    target.house_term = Utils.findRequiredViewAsType(source, R.id.house_term, "field 'house_term'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so even a failure while
    // clearing leaves the binding marked as cleared.
    this.target = null;

    target.house_name = null;
    target.house_id = null;
    target.future = null;
    target.house_rent = null;
    target.rent_des = null;
    target.house_term = null;
    target.date = null;
    target.button = null;
  }
}

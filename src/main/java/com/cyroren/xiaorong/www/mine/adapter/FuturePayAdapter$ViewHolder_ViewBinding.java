/*
 * Connects the six TextViews of a bill row to the fields of FuturePayAdapter.ViewHolder by id.
 * unbind releases them after checking that it has not already run.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;

public class FuturePayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FuturePayAdapter.ViewHolder target;

  @UiThread
  public FuturePayAdapter$ViewHolder_ViewBinding(FuturePayAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this throw at bind time, with the field
    // name in the message, rather than leaving the field null.
    target.future_name = Utils.findRequiredViewAsType(source, R.id.future_name, "field 'future_name'", TextView.class);
    target.future_money = Utils.findRequiredViewAsType(source, R.id.future_money, "field 'future_money'", TextView.class);
    target.future_status = Utils.findRequiredViewAsType(source, R.id.future_status, "field 'future_status'", TextView.class);
    target.future_time = Utils.findRequiredViewAsType(source, R.id.future_time, "field 'future_time'", TextView.class);
    target.future_topayTime = Utils.findRequiredViewAsType(source, R.id.future_topayTime, "field 'future_topayTime'", TextView.class);
    target.future_timesp = Utils.findRequiredViewAsType(source, R.id.future_timesp, "field 'future_timesp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuturePayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the check above rejects a repeated call.
    this.target = null;

    // Each field is cleared so the holder keeps no reference to the row's views.
    target.future_name = null;
    target.future_money = null;
    target.future_status = null;
    target.future_time = null;
    target.future_topayTime = null;
    target.future_timesp = null;
  }
}

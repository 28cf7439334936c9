/*
 * Connects PayMonthlyInfoActivity to its layout. The constructor looks up each bound TextView in
 * the source view, stores it in the activity's field, and wires the submit view's click to
 * target.submit() through a debouncing listener. unbind reverses this: it clears the fields, the
 * kept click view's listener and target, then the base binding. It may run only once; a second
 * call throws IllegalStateException.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class PayMonthlyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayMonthlyInfoActivity target;

  private View view2131624110;

  @UiThread
  public PayMonthlyInfoActivity_ViewBinding(PayMonthlyInfoActivity target) {
    // The one-argument form binds against the window's decor view, so any id in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMonthlyInfoActivity_ViewBinding(final PayMonthlyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mId = Utils.findRequiredViewAsType(source, R.id.id, "field 'mId'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.method = Utils.findRequiredViewAsType(source, R.id.method, "field 'method'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    target.mAdress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'mAdress'", TextView.class);
    target.mServicefee = Utils.findRequiredViewAsType(source, R.id.servicefee, "field 'mServicefee'", TextView.class);
    // The submit view is kept in view2131624110 so that unbind can detach its listener later.
    View view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131624110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    PayMonthlyInfoActivity target = this.target;
    // target doubles as the bound flag; nulling it here makes a second unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mId = null;
    target.mPrice = null;
    target.method = null;
    target.mDate = null;
    target.mArea = null;
    target.mAdress = null;
    target.mServicefee = null;

    view2131624110.setOnClickListener(null);
    view2131624110 = null;

    super.unbind();
  }
}

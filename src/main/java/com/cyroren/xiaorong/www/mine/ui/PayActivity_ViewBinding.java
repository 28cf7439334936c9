/*
 * Binds PayActivity's views and click handlers from a view tree, and clears them again on unbind.
 * The constructor looks up each required view by id, stores it in the activity's fields, and sends
 * taps on the pay button and on the coupon row to the activity's onClick. unbind reverses this.
 * The superclass binding runs first in the constructor and last in unbind, so the base fields
 * exist before these are set and outlive them.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class PayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind, which nulls it and uses the null to detect a second unbind.
   */
  private PayActivity target;

  /**
   * The two click sources are kept so that unbind can detach their listeners.
   */
  private View mPayView;
  private View mCouponLayoutView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the window's decor view, so every id below must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message. A layout change therefore fails at bind time rather than later.
    target.mRentLabel = Utils.findRequiredViewAsType(source, R.id.rentLabel, "field 'mRentLabel'", TextView.class);
    target.mRent = Utils.findRequiredViewAsType(source, R.id.rent, "field 'mRent'", TextView.class);
    target.mServiceFee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'mServiceFee'", TextView.class);
    target.penalty_layout = Utils.findRequiredViewAsType(source, R.id.penalty_layout, "field 'penalty_layout'", RelativeLayout.class);
    target.penalty_tv = Utils.findRequiredViewAsType(source, R.id.penalty, "field 'penalty_tv'", TextView.class);
    target.mCoupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'mCoupon'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.mEnrollProtocol = Utils.findRequiredViewAsType(source, R.id.enroll_protocol, "field 'mEnrollProtocol'", TextView.class);
    // The pay view is used both as a field and as a click source, so it is found once and then
    // cast.
    View view = Utils.findRequiredView(source, R.id.pay, "field 'mPay' and method 'onClick'");
    target.mPay = Utils.castView(view, R.id.pay, "field 'mPay'", TextView.class);
    mPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coupon row gets a click handler but no field. Both handlers share onClick, which must
    // tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'onClick'");
    mCouponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRentLabel = null;
    target.mRent = null;
    target.mServiceFee = null;
    target.penalty_layout = null;
    target.penalty_tv = null;
    target.mCoupon = null;
    target.mTotal = null;
    target.mEnrollProtocol = null;
    target.mPay = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    mPayView.setOnClickListener(null);
    mPayView = null;
    mCouponLayoutView.setOnClickListener(null);
    mCouponLayoutView = null;

    super.unbind();
  }
}

/*
 * Binds CityActivity's addressList field to the expandable list in its layout when constructed,
 * and clears that field on unbind before the base binding releases its own views.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class CityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.addressList = Utils.findRequiredViewAsType(source, R.id.address_List, "field 'addressList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressList = null;

    super.unbind();
  }
}

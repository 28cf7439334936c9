/*
 * Binds the three views of a new-house list row into a HomeNewHouseAdapter.ViewHolder. The
 * constructor finds each view by id in the row and stores it in the matching holder field. unbind
 * later clears those fields and the held target.
 */
package com.cyroren.xiaorong.www.home.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;

public class HomeNewHouseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeNewHouseAdapter.ViewHolder target;

  @UiThread
  public HomeNewHouseAdapter$ViewHolder_ViewBinding(HomeNewHouseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.price = Utils.findRequiredViewAsType(source, R.id.home_item_price1, "field 'price'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.home_item_area, "field 'area'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.home_item_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewHouseAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.area = null;
    target.img = null;
  }
}

/*
 * Attaches the image, three text views and selection checkbox of a favourite row to the fields of
 * CollectionAdapter.ViewHolder, and detaches them again on unbind.
 */
package com.cyroren.xiaorong.www.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.ViewHolder target;

  @UiThread
  public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails fast with an exception if the row lacks the id or the view has
    // another type.
    target.house_img = Utils.findRequiredViewAsType(source, R.id.house_img, "field 'house_img'", ImageView.class);
    target.house_rent = Utils.findRequiredViewAsType(source, R.id.house_rent, "field 'house_rent'", TextView.class);
    target.house_info = Utils.findRequiredViewAsType(source, R.id.house_info, "field 'house_info'", TextView.class);
    target.house_location = Utils.findRequiredViewAsType(source, R.id.house_location, "field 'house_location'", TextView.class);
    // The checkbox has the id collection_select while the field is named check. The quoted name is
    // what a lookup error reports.
    target.check = Utils.findRequiredViewAsType(source, R.id.collection_select, "field 'check'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.house_img = null;
    target.house_rent = null;
    target.house_info = null;
    target.house_location = null;
    target.check = null;
  }
}

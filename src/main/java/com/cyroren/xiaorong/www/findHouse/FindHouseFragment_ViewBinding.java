/*
 * Connects FindHouseFragment's annotated fields to the views in its inflated layout and routes
 * clicks on the center and right views to search() and zxing(). unbind reverses this by clearing
 * the fields and listeners, and it may run only once per binding.
 */
package com.cyroren.xiaorong.www.findHouse;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseFragment_ViewBinding;
import com.cyroren.xiaorong.www.widget.ExpandTabView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FindHouseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FindHouseFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131624003;

  private View view2131624009;

  @UiThread
  public FindHouseFragment_ViewBinding(FindHouseFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.mExpandtabview = Utils.findRequiredViewAsType(source, R.id.expandtabview, "field 'mExpandtabview'", ExpandTabView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.center, "field 'center' and method 'search'");
    target.center = Utils.castView(view, R.id.center, "field 'center'", TextView.class);
    view2131624003 = view;
    // A debouncing listener ignores a rapid repeat click, so a double tap opens the search page
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'zxing'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    view2131624009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zxing();
      }
    });
    target.fragment_toobar_layout = Utils.findRequiredViewAsType(source, R.id.fragment_toobar_layout, "field 'fragment_toobar_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindHouseFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandtabview = null;
    target.mRecycler = null;
    target.refreshLayout = null;
    target.left = null;
    target.center = null;
    target.right = null;
    target.fragment_toobar_layout = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    view2131624003.setOnClickListener(null);
    view2131624003 = null;
    view2131624009.setOnClickListener(null);
    view2131624009 = null;

    super.unbind();
  }
}

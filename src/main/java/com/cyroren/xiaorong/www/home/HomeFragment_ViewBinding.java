/*
 * Connects HomeFragment to its layout. The constructor looks up each required view by ID in
 * source, assigns the five view fields, and attaches click listeners that call the fragment's
 * methods. unbind undoes this in the same order: it clears the fragment's fields, detaches each
 * listener, and then calls the base unbind.
 */
package com.cyroren.xiaorong.www.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseFragment_ViewBinding;
import com.cyroren.xiaorong.www.widget.AutoScrollViewPager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind call throws instead of running again.
   */
  private HomeFragment target;

  /**
   * Each of these fields holds a view that has a click listener, so unbind can remove that
   * listener later; views without clicks are not kept here.
   */
  private View view2131624008;

  private View view2131624003;

  private View view2131624009;

  private View view2131624302;

  private View view2131624306;

  private View view2131624310;

  private View view2131624311;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing or has the wrong
    // type; left is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'left'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
    view2131624008 = view;
    // DebouncingOnClickListener ignores repeated taps that come too close together, so a double
    // tap runs left() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    // These four views are only stored as fields; they get no click handling.
    target.mNewHouseList = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'mNewHouseList'", RecyclerView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mViewpager'", AutoScrollViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.fragment_toobar_layout = Utils.findRequiredViewAsType(source, R.id.fragment_toobar_layout, "field 'fragment_toobar_layout'", LinearLayout.class);
    // Click-only views are found without a cast, because the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.center, "method 'center'");
    view2131624003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.center();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'zxing'");
    view2131624009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zxing();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_publish, "method 'publish'");
    view2131624302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rent, "method 'rent'");
    view2131624306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rent();
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengzu, "method 'zhengzu'");
    view2131624310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhengzu();
      }
    });
    view = Utils.findRequiredView(source, R.id.hezu, "method 'hezu'");
    view2131624311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hezu();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Stops a repeated unbind, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding onto views of a destroyed layout.
    target.left = null;
    target.mNewHouseList = null;
    target.mViewpager = null;
    target.refreshLayout = null;
    target.fragment_toobar_layout = null;

    // Each stored view has its listener removed and is then dropped, so no listener still points
    // at the fragment.
    view2131624008.setOnClickListener(null);
    view2131624008 = null;
    view2131624003.setOnClickListener(null);
    view2131624003 = null;
    view2131624009.setOnClickListener(null);
    view2131624009 = null;
    view2131624302.setOnClickListener(null);
    view2131624302 = null;
    view2131624306.setOnClickListener(null);
    view2131624306 = null;
    view2131624310.setOnClickListener(null);
    view2131624310 = null;
    view2131624311.setOnClickListener(null);
    view2131624311 = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}

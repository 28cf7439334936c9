/*
 * Wires ReleaseHousePage2Activity's views. The constructor stores the camera icon, caption,
 * description text and photo grid on the activity. It routes taps on the camera icon, toolbar back
 * button, description row and next button through debouncing listeners to openPopWindow, close,
 * desc and next. unbind may run only once: it clears those fields, detaches the four listeners and
 * then calls the base unbind.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class ReleaseHousePage2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private ReleaseHousePage2Activity target;

  /**
   * Views that have click listeners, kept only so unbind can detach them.
   */
  private View view2131624236;

  private View view2131624458;

  private View view2131624234;

  private View view2131624168;

  @UiThread
  public ReleaseHousePage2Activity_ViewBinding(ReleaseHousePage2Activity target) {
    // The decor view is the search root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousePage2Activity_ViewBinding(final ReleaseHousePage2Activity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // camrea_icon is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.camrea_icon, "field 'camreaIcon' and method 'openPopWindow'");
    target.camreaIcon = Utils.castView(view, R.id.camrea_icon, "field 'camreaIcon'", ImageView.class);
    view2131624236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPopWindow();
      }
    });
    target.camreaTv = Utils.findRequiredViewAsType(source, R.id.camrea_tv, "field 'camreaTv'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // toolbar_left gets no field here; it only needs close().
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'close'");
    view2131624458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.release1_desc, "method 'desc'");
    view2131624234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.desc();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    view2131624168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseHousePage2Activity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camreaIcon = null;
    target.camreaTv = null;
    target.describe = null;
    target.mRecycler = null;

    // Removing the listeners drops their hold on the activity before the view references are
    // cleared.
    view2131624236.setOnClickListener(null);
    view2131624236 = null;
    view2131624458.setOnClickListener(null);
    view2131624458 = null;
    view2131624234.setOnClickListener(null);
    view2131624234 = null;
    view2131624168.setOnClickListener(null);
    view2131624168 = null;

    super.unbind();
  }
}

/*
 * Connects SearchActivity's annotated fields and click handlers to views found under a root view,
 * and undoes that in unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup must find a view of the stated type, and the cancel and delete_search views
 * get debounced listeners calling close and deleteSearch. unbind may run once: it clears the
 * target, nulls every bound field, detaches both listeners, then calls the base unbind.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;
import com.cyroren.xiaorong.www.widget.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  /**
   * The cancel view, kept so unbind can remove its listener.
   */
  private View view2131624132;

  /**
   * The delete_search view, kept for the same reason.
   */
  private View view2131624249;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // The base binding runs first with the same target and root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.mHistory = Utils.findRequiredViewAsType(source, R.id.history, "field 'mHistory'", TagFlowLayout.class);
    target.mHot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'mHot'", TagFlowLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", ClearEditText.class);
    target.hot_view = Utils.findRequiredViewAsType(source, R.id.hot_view, "field 'hot_view'", TextView.class);
    target.history_view = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'history_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'close'");
    view2131624132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_search, "method 'deleteSearch'");
    view2131624249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistory = null;
    target.mHot = null;
    target.mRecycler = null;
    target.keyword = null;
    target.hot_view = null;
    target.history_view = null;

    // Listeners are detached so the views no longer reference the activity.
    view2131624132.setOnClickListener(null);
    view2131624132 = null;
    view2131624249.setOnClickListener(null);
    view2131624249 = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}

/*
 * Connects ReleaseHousePage1Activity's layout to its fields and click handlers. The constructor
 * looks up each required view in the source view, stores typed references on the activity, and
 * attaches a DebouncingOnClickListener that forwards taps to the matching activity method. Views
 * that carry a listener are also kept in private fields so unbind can detach them later. unbind
 * may run only once after construction: it clears the activity's fields and listeners, then hands
 * off to the base binding's unbind.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class ReleaseHousePage1Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ReleaseHousePage1Activity target;

  /**
   * Each of these View fields keeps one view that has a click listener, so unbind can remove that
   * listener; all are set in the constructor and nulled in unbind.
   */
  private View view2131624223;

  private View view2131624168;

  private View view2131624225;

  private View view2131624229;

  private View view2131624227;

  private View view2131624228;

  private View view2131624232;

  @UiThread
  public ReleaseHousePage1Activity_ViewBinding(ReleaseHousePage1Activity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHousePage1Activity_ViewBinding(final ReleaseHousePage1Activity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without one of these ids fails here instead of leaving a null field.
    target.mHouseType = Utils.findRequiredViewAsType(source, R.id.housetype, "field 'mHouseType'", TextView.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", TextView.class);
    target.community = Utils.findRequiredViewAsType(source, R.id.community, "field 'community'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", EditText.class);
    target.rent = Utils.findRequiredViewAsType(source, R.id.rent, "field 'rent'", EditText.class);
    // next is both a field and a click target, so the view is found once, cast to TextView for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131624168 = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a double tap does not run next() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.bedroom = Utils.findRequiredViewAsType(source, R.id.bedroom, "field 'bedroom'", TextView.class);
    target.decorate = Utils.findRequiredViewAsType(source, R.id.decorate, "field 'decorate'", TextView.class);
    // The bedroom row is bound as a LinearLayout field and also forwards taps to bedroom().
    view = Utils.findRequiredView(source, R.id.release1_bedroom, "field 'bedroomLayout' and method 'bedroom'");
    target.bedroomLayout = Utils.castView(view, R.id.release1_bedroom, "field 'bedroomLayout'", LinearLayout.class);
    view2131624229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bedroom();
      }
    });
    target.mFloor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'mFloor'", TextView.class);
    // These rows only need a click handler, so no activity field is set; the view is kept only so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.release1_community, "method 'community'");
    view2131624223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.community();
      }
    });
    view = Utils.findRequiredView(source, R.id.release1_region, "method 'region'");
    view2131624225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.region();
      }
    });
    view = Utils.findRequiredView(source, R.id.release1_housetype, "method 'housetype'");
    view2131624227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.housetype();
      }
    });
    view = Utils.findRequiredView(source, R.id.release1_floor, "method 'floor'");
    view2131624228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floor();
      }
    });
    view = Utils.findRequiredView(source, R.id.release1_decorate, "method 'decorate'");
    view2131624232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decorate();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so the activity's fields can still
    // be cleared below.
    ReleaseHousePage1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected with the activity even if this binding
    // object is still held.
    target.mHouseType = null;
    target.region = null;
    target.community = null;
    target.area = null;
    target.rent = null;
    target.next = null;
    target.bedroom = null;
    target.decorate = null;
    target.bedroomLayout = null;
    target.mFloor = null;

    // The anonymous listeners capture the activity, so they are removed from the views before the
    // view references are dropped.
    view2131624168.setOnClickListener(null);
    view2131624168 = null;
    view2131624229.setOnClickListener(null);
    view2131624229 = null;
    view2131624223.setOnClickListener(null);
    view2131624223 = null;
    view2131624225.setOnClickListener(null);
    view2131624225 = null;
    view2131624227.setOnClickListener(null);
    view2131624227 = null;
    view2131624228.setOnClickListener(null);
    view2131624228 = null;
    view2131624232.setOnClickListener(null);
    view2131624232 = null;

    // The base binding is cleared last, after this class's own references.
    super.unbind();
  }
}

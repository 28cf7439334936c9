/*
 * Connects HouseDetailsActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each required view by id and assigns it to the activity, then wraps the
 * four click handlers in DebouncingOnClickListener. unbind undoes this: it nulls the fields,
 * removes the listeners and then lets the base class unbind. Calling unbind a second time throws.
 */
package com.cyroren.xiaorong.www.findHouse.ui;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class HouseDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Bound activity; set to null by unbind, and a null value is what marks the bindings as
     * cleared.
     */
    private HouseDetailsActivity target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131624153;
    private View view2131624152;
    private View view2131624460;
    private View view2131624143;

    @UiThread
    public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
        // Searches the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseDetailsActivity_ViewBinding(final HouseDetailsActivity target, View source) {
        // The base class binds the fields that BaseActivity declares before this class binds its
        // own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // text names the field in that error.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRecycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'mRecycler2'", RecyclerView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", TextView.class);
        target.mId = Utils.findRequiredViewAsType(source, R.id.id, "field 'mId'", TextView.class);
        target.rentMode = Utils.findRequiredViewAsType(source, R.id.rent_mode, "field 'rentMode'", TextView.class);
        target.bedroomLayout = Utils.findRequiredViewAsType(source, R.id.bedroom_layout, "field 'bedroomLayout'", LinearLayout.class);
        target.bedroom = Utils.findRequiredViewAsType(source, R.id.bedroom, "field 'bedroom'", TextView.class);
        target.mHousetype = Utils.findRequiredViewAsType(source, R.id.housetype, "field 'mHousetype'", TextView.class);
        target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
        target.mFloor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'mFloor'", TextView.class);
        target.mDecoration = Utils.findRequiredViewAsType(source, R.id.decoration, "field 'mDecoration'", TextView.class);
        target.district = Utils.findRequiredViewAsType(source, R.id.district, "field 'district'", TextView.class);
        target.mNotes = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'mNotes'", ExpandableTextView.class);
        // One local variable is reused for each clickable view, and its value is copied to a field
        // before the next lookup.
        view = Utils.findRequiredView(source, R.id.payMonth, "method 'payMonth'");
        view2131624153 = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not start
        // the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payMonth();
            }
        });
        view = Utils.findRequiredView(source, R.id.lookhouse, "method 'lookHouse'");
        view2131624152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lookHouse();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right1, "method 'collection'");
        view2131624460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collection();
            }
        });
        view = Utils.findRequiredView(source, R.id.call, "method 'call'");
        view2131624143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call();
            }
        });
    }

    @Override
    public void unbind() {
        HouseDetailsActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call to unbind hits the guard above.
        this.target = null;

        target.mRecycler = null;
        target.mRecycler2 = null;
        target.mViewpager = null;
        target.mIndicator = null;
        target.mId = null;
        target.rentMode = null;
        target.bedroomLayout = null;
        target.bedroom = null;
        target.mHousetype = null;
        target.mArea = null;
        target.mFloor = null;
        target.mDecoration = null;
        target.district = null;
        target.mNotes = null;

        // The anonymous listeners hold the activity, so removing them stops these views from
        // keeping it reachable.
        view2131624153.setOnClickListener(null);
        view2131624153 = null;
        view2131624152.setOnClickListener(null);
        view2131624152 = null;
        view2131624460.setOnClickListener(null);
        view2131624460 = null;
        view2131624143.setOnClickListener(null);
        view2131624143 = null;

        // Base bindings are released last, in the reverse order of the constructor.
        super.unbind();
    }
}

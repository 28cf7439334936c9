/*
 * Connects a pay-way row's RadioButton to its holder and releases it again. The constructor finds
 * R.id.method in the row view and stores it in target.method. unbind clears both the holder
 * reference and that field.
 */
package com.cyroren.xiaorong.www.findHouse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;

public class PayMethodAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PayMethodAdapter.ViewHolder target;

    @UiThread
    public PayMethodAdapter$ViewHolder_ViewBinding(PayMethodAdapter.ViewHolder target, View source) {
        this.target = target;

        target.method = Utils.findRequiredViewAsType(source, R.id.method, "field 'method'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayMethodAdapter.ViewHolder target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.method = null;
    }
}

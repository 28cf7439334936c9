/*
 * Binds the new-phone screen's views into an AlterNewPhoneActivity and routes clicks on the
 * send-code and verify buttons to its onClick. The constructor fills the target's fields from the
 * given root view, or from the window's decor view. unbind undoes this: it clears the fields,
 * detaches both listeners, then lets the base class release its own bindings. unbind can run once
 * per construction.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class AlterNewPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AlterNewPhoneActivity target;

  /**
   * Keeps the clickable views apart from the target's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View codeButtonView;
  private View checkCodeView;

  @UiThread
  public AlterNewPhoneActivity_ViewBinding(AlterNewPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterNewPhoneActivity_ViewBinding(final AlterNewPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The lookup fails with an error naming this field and method if the layout lacks the id;
    // castView then checks the TextView type.
    view = Utils.findRequiredView(source, R.id.code_button, "field 'codeButton' and method 'onClick'");
    target.codeButton = Utils.castView(view, R.id.code_button, "field 'codeButton'", TextView.class);
    codeButtonView = view;
    // The debouncing listener drops repeated rapid clicks before forwarding one to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code_edit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkCode, "field 'checkCode' and method 'onClick'");
    target.checkCode = Utils.castView(view, R.id.checkCode, "field 'checkCode'", TextView.class);
    checkCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlterNewPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.codeButton = null;
    target.code_edit = null;
    target.checkCode = null;

    // Removing the listeners stops the views from holding the old target after unbinding.
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;

    super.unbind();
  }
}

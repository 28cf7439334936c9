/*
 * Binds the activity's two input fields and its submit button to views found by id, and routes
 * button clicks to click(). The second constructor does the lookups from a given root view and
 * keeps the button view, so unbind() can detach its listener later. unbind() nulls every bound
 * field before handing over to the base binding. Once target is cleared, a second unbind() throws
 * IllegalStateException.
 */
package com.cyroren.xiaorong.www.mine.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity_ViewBinding;

public class SocialCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SocialCertificationActivity target;

    private View socialCheakView;

    @UiThread
    public SocialCertificationActivity_ViewBinding(SocialCertificationActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SocialCertificationActivity_ViewBinding(final SocialCertificationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.socialUser = Utils.findRequiredViewAsType(source, R.id.social_user, "field 'socialUser'", EditText.class);
        target.socialPass = Utils.findRequiredViewAsType(source, R.id.social_pass, "field 'socialPass'", EditText.class);
        // One lookup serves both the field and the click method, which is why the error
        // description names both.
        View view = Utils.findRequiredView(source, R.id.social_cheak, "field 'socialCheak' and method 'click'");
        target.socialCheak = Utils.castView(view, R.id.social_cheak, "field 'socialCheak'", Button.class);
        socialCheakView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // one tap cannot queue click() several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        SocialCertificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.socialUser = null;
        target.socialPass = null;
        target.socialCheak = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        socialCheakView.setOnClickListener(null);
        socialCheakView = null;

        super.unbind();
    }
}

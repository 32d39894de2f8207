/*
 * Connects ForgotPasswordActivity to its layout. The constructor looks up the email input, the
 * send button and the email edit text, and assigns the input to the activity's email field. It
 * routes button clicks to onSendLinkClicked and editor actions to onEditorAction. unbind reverses
 * this, removing both listeners and the field reference before the parent releases the toolbar
 * bindings.
 */
package com.sylalix.sylalix.ui.forgotpassword;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextInputLayout;

public class ForgotPasswordActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private ForgotPasswordActivity target;

    /**
     * These two views are kept only so unbind can detach their listeners.
     */
    private View sendLinkView;

    private View emailEditView;

    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view is of
        // another type.
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", RezTextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.send_link, "method 'onSendLinkClicked'");
        sendLinkView = view;
        // DebouncingOnClickListener drops rapid repeat taps on the send button, so a quick burst
        // of taps does not submit several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendLinkClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.email_et, "method 'onEditorAction'");
        emailEditView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return target.onEditorAction(v, actionId, event);
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.email = null;

        sendLinkView.setOnClickListener(null);
        sendLinkView = null;
        ((TextView) emailEditView).setOnEditorActionListener(null);
        emailEditView = null;

        super.unbind();
    }
}

/*
 * Binds UpdateProfileActivity's four input fields and routes clicks on the save view to
 * onSaveClicked, after the parent binding's constructor has made the toolbar bindings. unbind
 * clears these fields and the save listener, then lets the parent release its own bindings; a
 * second call throws IllegalStateException.
 */
package com.sylalix.sylalix.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.PhoneView;
import com.sylalix.sylalix.view.RezTextInputLayout;

public class UpdateProfileActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private UpdateProfileActivity target;

    private View saveView;

    public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target,
            View source) {
        super(target, source);

        this.target = target;

        View view;
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", RezTextInputLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextInputLayout.class);
        target.surname = Utils.findRequiredViewAsType(source, R.id.surname, "field 'surname'", RezTextInputLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", PhoneView.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.email = null;
        target.name = null;
        target.surname = null;
        target.phone = null;

        saveView.setOnClickListener(null);
        saveView = null;

        // Reached only on the first call, because a repeated call throws above.
        super.unbind();
    }
}

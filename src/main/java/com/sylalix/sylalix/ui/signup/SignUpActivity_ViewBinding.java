/*
 * Wires the SignUpActivity layout using ButterKnife helpers. The constructor looks up the four
 * input layouts and assigns them to the activity's fields. It also sends signup clicks through a
 * debouncing listener to onSignupClicked and forwards the password edit text's editor actions to
 * onEditorAction. unbind undoes each step, clearing fields and listeners before the toolbar
 * bindings are released. A second unbind on the same binding throws.
 */
package com.sylalix.sylalix.ui.signup;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextInputLayout;

public class SignUpActivity_ViewBinding extends ToolbarActivity_ViewBinding {

	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private SignUpActivity target;

	private View viewSignup;

	private View viewPasswordEt;


	public SignUpActivity_ViewBinding(final SignUpActivity target, View view) {
		// The toolbar views are bound by the superclass before this class binds its own fields.
		super(target, view);
		this.target = target;

		// The required lookups throw, naming the quoted field, if the id is absent or the view is
		// of another type.
		target.email = Utils.findRequiredViewAsType(view, R.id.email, "field 'email'", RezTextInputLayout.class);
		target.password = Utils.findRequiredViewAsType(view, R.id.password, "field 'password'", RezTextInputLayout.class);
		target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", RezTextInputLayout.class);
		target.surname = Utils.findRequiredViewAsType(view, R.id.surname, "field 'surname'", RezTextInputLayout.class);

		View signup = Utils.findRequiredView(view, R.id.signup, "method 'onSignupClicked'");
		viewSignup = signup;
		signup.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSignupClicked(p0);
			}
		});

		// The editor listener is attached to the inner password_et view rather than the password
		// layout, and the cast requires that view to be a TextView.
		View passwordEt = Utils.findRequiredView(view, R.id.password_et, "method 'onEditorAction'");
		viewPasswordEt = passwordEt;
		((TextView) passwordEt).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				return target.onEditorAction(p0, p1, p2);
			}
		});
	}

	@Override
	public void unbind() {
		SignUpActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.email = null;
		target.password = null;
		target.name = null;
		target.surname = null;

		viewSignup.setOnClickListener(null);
		viewSignup = null;
		((TextView) viewPasswordEt).setOnEditorActionListener(null);
		viewPasswordEt = null;

		super.unbind();
	}
}

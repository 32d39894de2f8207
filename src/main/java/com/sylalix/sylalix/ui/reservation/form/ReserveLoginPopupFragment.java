/*
 * Shows the animated login popup for reserving, records that it has been shown, and starts the
 * entry animation once the view is laid out. closePopup sets RESULT_OK on the host activity and
 * finishes it, so the caller learns through the activity result that the popup closed.
 */
package com.sylalix.sylalix.ui.reservation.form;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sylalix.sylalix.ui.login.abs.AbsAnimatedLoginPopupFragment;
import com.sylalix.sylalix.ui.login.popup.LoginPopupView;

public class ReserveLoginPopupFragment extends AbsAnimatedLoginPopupFragment<ReserveLoginPopupPresenter> implements LoginPopupView {

	public ReserveLoginPopupFragment() {
	}

	public static ReserveLoginPopupFragment prepareInitialState() {
		Bundle args = new Bundle();
		ReserveLoginPopupFragment fragment = new ReserveLoginPopupFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void onViewReady(View view, Bundle savedInstanceState) {
		super.onViewReady(view, savedInstanceState);

		// Marks the popup as shown on every onViewReady, including after recreation.
		getPresenter().onPopupShown();

		// Runs once, after the first layout pass.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener is removed before the animation starts, so later layout passes
				// cannot restart it.
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				startAnimation();
			}
		});
	}

	@Override
	public void closePopup() {
		// RESULT_OK is set without any extras.
		getActivity().setResult(Activity.RESULT_OK);
		getActivity().finish();
	}

	@Override
	protected ReserveLoginPopupPresenter createPresenter() {
		return new ReserveLoginPopupPresenter();
	}
}

/*
 * Hosts the guest sign-in popup that the reservation form opens for guests. It plugs into
 * AbsLoginPopupActivity by supplying an empty presenter, ReserveLoginPopupFragment as the first
 * screen, and a close icon and title for the toolbar. newIntent builds the launch intent with an
 * empty extras bundle.
 */
package com.sylalix.sylalix.ui.reservation.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.ui.login.abs.AbsLoginPopupFragment;
import com.sylalix.sylalix.ui.login.abs.AbsLoginPopupActivity;

public class ReserveGuestActivity extends AbsLoginPopupActivity {

	public ReserveGuestActivity() {
	}

	public static Intent newIntent(Context context) {
		Bundle args = new Bundle();
		Intent intent = new Intent(context, ReserveGuestActivity.class);
		intent.putExtras(args);
		return intent;
	}

	@Override
	protected BasePresenter createPresenter() {
		// An anonymous BasePresenter with no behaviour, since the fragment carries its own
		// presenter.
		return new BasePresenter() {
		};
	}

	@Override
	protected AbsLoginPopupFragment setupNavigation() {
		// The popup always starts at ReserveLoginPopupFragment with empty arguments.
		return ReserveLoginPopupFragment.prepareInitialState();
	}

	@Override
	public Integer getToolbarIcon() {
		return R.drawable.ic_close;
	}

	@Override
	public String getToolbarTitle() {
		return getString(R.string.label_reserve_guest);
	}

	@Override
	public String getScreenName() {
		return "Reserve Login Popup";
	}
}

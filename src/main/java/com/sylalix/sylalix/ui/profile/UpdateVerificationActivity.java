/*
 * Verification screen for a profile change that needs a code. createIntent packs the pending
 * UpdateProfileRequest with the phone and countdown extras, onCreate hands the request to the
 * presenter, and onVerified returns RESULT_OK to UpdateProfileActivity and finishes.
 */
package com.sylalix.sylalix.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.network.request.UpdateProfileRequest;
import com.sylalix.sylalix.ui.verification.AbsVerificationActivity;

public class UpdateVerificationActivity
        extends AbsVerificationActivity<UpdateVerificationPresenter>
        implements UpdateVerificationView, TextWatcher {

    @Override
    protected String setupNavigation() {
        return getString(R.string.title_update_verification);
    }

    @Override
    public void onVerified() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter needs this request before any verify call; the key matches the one
        // createIntent writes.
        UpdateProfileRequest request = getIntent().getParcelableExtra("key.request");
        getPresenter().setRequest(request);
    }

    public static Intent createIntent(Context context, UpdateProfileRequest request,
            int counterSeconds) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("key.request", request);

        // The request's phone and the server's counter seconds are stored by the shared
        // verification base class.
        AbsVerificationActivity.putPhoneExtras(arguments, request.getPhone(), counterSeconds);

        Intent intent = new Intent(context, UpdateVerificationActivity.class);
        intent.putExtras(arguments);
        return intent;
    }

    @Override
    protected UpdateVerificationPresenter createPresenter() {
        return new UpdateVerificationPresenter();
    }

    @Override
    public String getScreenName() {
        return "Update Profile Verification";
    }
}

/*
 * Runs the SMS-code step that confirms a reservation. The pending ReservationRequest arrives in
 * the launching intent, and onCreate hands it to the presenter, which submits it together with the
 * code the user types. If the server answers with a 3-D Secure form, the presenter asks this
 * screen to open ThreeDsActivity under request code 22. That screen's OK result is then passed on
 * as this activity's own result, with no response object. In every successful path the caller
 * receives RESULT_OK with either a response or an id and message, and this screen finishes.
 */
package com.sylalix.sylalix.ui.reservation.verification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.network.request.ReservationRequest;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.ui.reservation.form.ThreeDsActivity;
import com.sylalix.sylalix.ui.verification.AbsVerificationActivity;

public class ReservationVerificationActivity extends AbsVerificationActivity<ReservationVerificationPresenterImpl>
        implements ReservationVerificationView, TextWatcher {

    /**
     * Stores the request as a parcelable under the same key that onCreate reads back. The phone
     * number and countdown seconds go through the base class helper. The request must not be null,
     * because its phone is read here.
     */
    public static Intent createIntent(Context context, ReservationRequest request, int counterSeconds) {
        Bundle extras = new Bundle();
        extras.putParcelable("key.reservation.request", request);
        AbsVerificationActivity.putPhoneExtras(extras, request.getPhone(), counterSeconds);

        Intent intent = new Intent(context, ReservationVerificationActivity.class);
        intent.putExtras(extras);

        return intent;
    }

    @NonNull
    @Override
    protected ReservationVerificationPresenterImpl createPresenter() {
        return new ReservationVerificationPresenterImpl();
    }

    @Override
    protected String setupNavigation() {
        return getString(R.string.title_confirm_reservation);
    }

    @Override
    public void returnResult(@Nullable ReservationResponse reservationResponse, String reservationId, String threeDsResultMessage) {
        Intent intent = new Intent();
        intent.putExtra("key.reservation.response", reservationResponse);
        intent.putExtra("result.reservation.id", reservationId);
        intent.putExtra("result.error.message", threeDsResultMessage);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void openThreeDsForm(String content) {
        // The request code 22 must match the case handled in onActivityResult.
        startActivityForResult(ThreeDsActivity.createIntent(this, content), 22);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled here. Any other result code from the form is ignored by
        // this method.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 22:
                    returnResult(null, data.getStringExtra("result.reservation.id"), data.getStringExtra("result.error.message"));
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must hold the request before the first verify call, because verify writes
        // the code into it.
        ReservationRequest request = getIntent().getParcelableExtra("key.reservation.request");
        getPresenter().setRequest(request);
    }

    @Override
    public String getScreenName() {
        return "Reservation Verification";
    }
}

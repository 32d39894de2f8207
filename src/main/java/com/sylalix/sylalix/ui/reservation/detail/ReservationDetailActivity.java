/*
 * Screen showing one reservation along with its restaurant's full detail. Either createIntent
 * stores a ReservationInfo under "key.reservation"; onCreate hands it to the presenter, which
 * shows what it already has and then loads the full detail. When the data arrives, showReservation
 * fills the restaurant sections through the base class and binds the reservation summary. Tapping
 * change goes through the presenter and comes back as openUpdate, which starts the update screen.
 */
package com.sylalix.sylalix.ui.reservation.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Reservation;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.network.response.ReservationDetailResponse;
import com.sylalix.sylalix.ui.detail.PhotoAdapter;
import com.sylalix.sylalix.ui.detail.abs.AbsRestaurantDetailActivity;
import com.sylalix.sylalix.ui.reservation.update.UpdateReservationActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

import java.text.SimpleDateFormat;

public class ReservationDetailActivity extends AbsRestaurantDetailActivity<ReservationDetailPresenterImpl> implements ReservationDetailView, OnMapReadyCallback, PhotoAdapter.OnPhotoClickListener {

    /**
     * These four views are assigned by the view binding from the layout, not here.
     */
    RezTextView reserveSummary;
    RezTextView note;
    LinearLayout noteLayout;
    RezButton change;

    public static Intent createIntent(Context context, ReservationInfo reservation) {
        Bundle b = new Bundle();
        b.putParcelable("key.reservation", reservation);
        Intent intent = new Intent(context, ReservationDetailActivity.class);
        intent.putExtras(b);
        return intent;
    }

    /**
     * Called by the binding when the change button is clicked; the presenter decides which
     * reservation to open.
     */
    public void onClick() {
        getPresenter().onChangeClick();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reservation_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReservationInfo reservation = getIntent().getParcelableExtra("key.reservation");
        getPresenter().loadReservation(reservation);
    }

    @Override
    protected ReservationDetailPresenterImpl createPresenter() {
        return new ReservationDetailPresenterImpl();
    }

    @Override
    public String getScreenName() {
        return "Reservation Detail";
    }

    /**
     * Builds an intent from just an id; the presenter then relies on the detail request to fill in
     * everything else.
     */
    public static Intent createIntent(Context context, String id) {
        Bundle b = new Bundle();
        ReservationInfo reservationInfo = new ReservationInfo();
        reservationInfo.setId(id);
        b.putParcelable("key.reservation", reservationInfo );
        Intent intent = new Intent(context, ReservationDetailActivity.class);
        intent.putExtras(b);
        return intent;
    }

    @Override
    public void showReservation(ReservationDetailResponse response, Reservation reservation, boolean pastReservation) {
        // The restaurant sections come from the reservation argument, and the remaining lists come
        // straight from the response.
        showRestaurantDetail(reservation.getRestaurant(),
                response.getRestaurantComments(),
                null,
                response.getRestaurantMenuInfos(),
                response.getSimilarRestaurants(), response.getRestaurantEvents(), response.getNearRestaurants());

        RestaurantInfo restaurantInfo = response.getReservation().getRestaurant();
        // The past flag decides whether the change button is offered.
        bindSummary(reservation, pastReservation);
        setFavourite(restaurantInfo.isFavourite());
    }

    @Override
    public void openUpdate(ReservationInfo reservationInfo) {
        startActivity(UpdateReservationActivity.createIntent(this, reservationInfo));
    }

    private void bindSummary(Reservation reservation, boolean isPastReservations) {
        // A new formatter on each call with the same pattern as the catalog rows, so both screens
        // print dates alike.
        SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        dateFormat.applyPattern("EEEE, d MMM");


        // A null or empty note hides the note row.
        if(TextUtils.isEmpty(reservation.getNote())) {
            noteLayout.setVisibility(View.GONE);
        } else {
            noteLayout.setVisibility(View.VISIBLE);
            note.setText(reservation.getNote());
        }

        // Same summary format as the catalog rows: the slot, a comma, then the formatted date.
        String summary = noteLayout.getContext().getString(R.string.text_reservation_summary, reservation.getCover(), reservation.getSlot() + ", " + dateFormat.format(DateFormatter.parseDate(reservation.getDate())));
        reserveSummary.setText(summary);

        if(isPastReservations) {
            change.setVisibility(View.GONE);
        } else {
            change.setVisibility(View.VISIBLE);
        }

    }
}

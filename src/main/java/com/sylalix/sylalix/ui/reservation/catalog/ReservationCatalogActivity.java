/*
 * Shows a swipeable list of the user's reservations, with upcoming ones first and past ones after.
 * onCreate reads the two lists and a start position from the intent extras and hands them to the
 * presenter. The presenter calls back into showReservations, which builds the adapter and scrolls
 * to that position. Taps on a card come back through the adapter's Listener and open the detail,
 * update or comment screen for that reservation or restaurant.
 */
package com.sylalix.sylalix.ui.reservation.catalog;

import android.os.Bundle;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.ui.catalog.abs.AbsCatalogActivity;
import com.sylalix.sylalix.ui.comment.CommentActivity;
import com.sylalix.sylalix.ui.reservation.detail.ReservationDetailActivity;
import com.sylalix.sylalix.ui.reservation.update.UpdateReservationActivity;

import java.util.ArrayList;
import java.util.List;

public class ReservationCatalogActivity extends AbsCatalogActivity<ReservationCatalogPresenterImpl> implements ReservationCatalogView, ReservationCatalogAdapter.Listener {
    @Override
    protected ReservationCatalogPresenterImpl createPresenter() {
        return new ReservationCatalogPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read under fixed keys, so any caller must use "key.position",
        // "key.upcoming" and "key.past"; position defaults to 0 when absent.
        int position = getIntent().getIntExtra("key.position", 0);
        ArrayList<ReservationInfo> upcoming = getIntent().getParcelableArrayListExtra("key.upcoming");
        ArrayList<ReservationInfo> past = getIntent().getParcelableArrayListExtra("key.past");
        // loadReservations calls straight back into showReservations and setFavouriteState, so the
        // recycler view is filled before the toolbar is configured below.
        getPresenter().loadReservations(upcoming, past, position);
        configureToolbar(R.drawable.ic_close, getString(R.string.title_reservations), null, null);
    }

    @Override
    public void showReservations(List<ReservationInfo> restaurants, int position, int upcomingCount) {
        // upcomingCount tells the adapter where past reservations begin so it can hide their
        // change button.
        recyclerView.setAdapter(new ReservationCatalogAdapter(this, restaurants, this, upcomingCount));
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void onMoreClick(ReservationInfo reservation) {
        startActivity(ReservationDetailActivity.createIntent(this, reservation));
    }

    @Override
    public void onChangeClick(ReservationInfo reservation) {
        startActivity(UpdateReservationActivity.createIntent(this, reservation));
    }

    @Override
    public void onRatingClick(RestaurantInfo restaurant) {
        // Opens the comment screen keyed by the restaurant id, not by the reservation.
        startActivity(CommentActivity.newIntent(this, restaurant.getId()));
    }

    @Override
    public String getScreenName() {
        return "Reservation Catalog";
    }
}

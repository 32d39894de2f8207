/*
 * Shows the reservations screen as exactly one of three states: a loading spinner, the list, or an
 * error panel with a retry button. The presenter drives every change through the ReservationsView
 * methods. Each set of results replaces the RecyclerView's adapter outright. Row clicks from that
 * adapter are routed back to the presenter or to other activities.
 */
package com.sylalix.sylalix.ui.reservation.list;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseFragment;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.ui.login.popup.LoginPopupActivity;
import com.sylalix.sylalix.ui.reservation.detail.ReservationDetailActivity;
import com.sylalix.sylalix.view.RezButton;

import java.util.List;

public class ReservationsFragment extends BaseFragment<ReservationsPresenterImpl> implements ReservationsView {

    /**
     * Set by ReservationsFragment_ViewBinding's constructor and cleared by its unbind, so they are
     * null outside that span.
     */
    LinearLayout errorLayout;
    ProgressBar loading;
    RezButton tryAgain;
    RecyclerView recyclerView;

    public static ReservationsFragment newInstance() {
        Bundle args = new Bundle();
        ReservationsFragment fragment = new ReservationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReady(View v, Bundle savedInstanceState) {
        // Only the layout manager is set here; the adapter arrives later with the first results.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reservations;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.try_again) {
            getPresenter().retry();
        }
    }

    /**
     * Starting on every resume reloads the list each time the screen returns to the foreground,
     * for example after login.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().start();
    }

    @Override
    protected ReservationsPresenterImpl createPresenter() {
        return new ReservationsPresenterImpl();
    }

    @Override
    public String getScreenName() {
        return "Reservations";
    }

    @Override
    public void showLoading() {
        // Each of the three state methods sets all three views, so only one is visible whatever
        // the previous state was.
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReservations(List<ReservationInfo> upcomingReservations, List<ReservationInfo> pastReservations,
                                 boolean loggedIn) {
        recyclerView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);

        // A new adapter is built for every result set, because ReservationsAdapter computes its
        // rows only in its constructor.
        recyclerView.setAdapter(new ReservationsAdapter(getContext(), upcomingReservations, pastReservations,
                new ReservationsAdapter.ReservationClickListener() {
                    @Override
                    public void onItemClick(ReservationInfo reservation, int position) {
                        startActivity(ReservationDetailActivity.createIntent(getContext(), reservation));
                    }

                    @Override
                    public void onFavoriteClick(ReservationInfo reservation, int position) {
                        getPresenter().toggleFavorite(reservation, position);
                    }

                    @Override
                    public void onLoginClick() {
                        startActivityForResult(LoginPopupActivity.newIntent(getContext()), 11);
                    }
                }, loggedIn));
    }

    @Override
    public void showMessage(String message) {
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onItemChanged(int position) {
        // Refreshes the single row whose favourite flag the presenter flipped. The position must
        // be the adapter position that ReservationsAdapter reported for the favourite tap.
        recyclerView.getAdapter().notifyItemChanged(position);
    }
}

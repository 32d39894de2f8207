/*
 * Adapter for the reservation catalog list, built on the shared catalog adapter. Each row is a
 * ReservationViewHolder that lets the base bind the restaurant part and then fills in the note,
 * the cover and time summary, and the change button. The list is one combined list with upcoming
 * entries first, so a row's adapter position compared with upcomingCount decides whether it counts
 * as past. Clicks on more and change go to the Listener with the reservation at the clicked
 * position.
 */
package com.sylalix.sylalix.ui.reservation.catalog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.ui.catalog.abs.AbsCatalogAdapter;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

import java.text.SimpleDateFormat;
import java.util.List;

public class ReservationCatalogAdapter extends AbsCatalogAdapter{

    private final Listener reservationListener;
    protected final List<ReservationInfo> reservations;
    /**
     * Index of the first past reservation in the list; with 2 upcoming and 3 past entries it is 2,
     * so rows 0 and 1 are upcoming.
     */
    private final int upcomingCount;
    private SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();

    public ReservationCatalogAdapter(Context context, List<ReservationInfo> restaurants, Listener reservationListener, int upcomingCount) {
        super(context, reservationListener);
        this.reservations = restaurants;
        this.reservationListener = reservationListener;
        this.upcomingCount = upcomingCount;
        // One shared formatter per adapter, set to the full weekday name, day number and short
        // month name in the default locale.
        dateFormat.applyPattern("EEEE, d MMM");
    }

    @Override
    public int getItemCount() {
        return reservations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ReservationViewHolder)viewHolder).bind(reservations.get(position));
    }

    @Override
    public AbsCatalogAdapter.AbsRestaurantViewHolder onCreateRestaurantViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same reservation layout whatever the viewType.
        return new ReservationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalog_reservation, parent, false));
    }

    /**
     * Extends the base item listener with the two reservation-only actions; the base actions, such
     * as rating, come from ItemListener.
     */
    public interface Listener extends ItemListener {
        void onMoreClick(ReservationInfo reservation);
        void onChangeClick(ReservationInfo reservation);
    }

    class ReservationViewHolder extends AbsRestaurantViewHolder implements View.OnClickListener {
        LinearLayout more;
        RezTextView reserveSummary;
        RezTextView note;
        LinearLayout noteLayout;
        RezButton change;

        public ReservationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The summary also gets this listener, but onClick has no branch for it, so its clicks
            // reach only the base handler.
            more.setOnClickListener(this);
            change.setOnClickListener(this);
            reserveSummary.setOnClickListener(this);
        }

        public void bind(ReservationInfo reservationInfo) {
            super.bind(reservationInfo.getRestaurant());

            // A null or empty note hides the whole note row rather than showing a blank one.
            if(TextUtils.isEmpty(reservationInfo.getNote())) {
                noteLayout.setVisibility(View.GONE);
            } else {
                noteLayout.setVisibility(View.VISIBLE);
                note.setText(reservationInfo.getNote());
            }

            // The time part is the slot, a comma and the formatted date: a slot of "19:30" gives
            // "19:30, " followed by the weekday, day and month; cover is passed as the first
            // format argument.
            String summary = noteLayout.getContext().getString(R.string.text_reservation_summary, reservationInfo.getCover(), reservationInfo.getSlot() + ", " + dateFormat.format(DateFormatter.parseDate(reservationInfo.getDate())));
            reserveSummary.setText(summary);

            // Past reservations (placed after the upcoming ones) cannot be changed
            if(getAdapterPosition() >= upcomingCount) {
                // For example, with upcomingCount 3 the rows at positions 0 to 2 keep the button
                // and position 3 onward hide it.
                change.setVisibility(View.GONE);
            } else {
                change.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);

            if(v == more) {
                // The reservation is looked up again by the current adapter position at click time
                // rather than kept from bind.
                reservationListener.onMoreClick(reservations.get(getAdapterPosition()));
            } else if(v == change) {
                reservationListener.onChangeClick(reservations.get(getAdapterPosition()));
            }
        }
    }
}

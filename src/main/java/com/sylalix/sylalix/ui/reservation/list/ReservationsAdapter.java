/*
 * Turns two reservation lists and a login flag into one flat list of typed rows for a
 * RecyclerView. The constructor builds the rows once, so new data means a new adapter. Each row
 * type gets its own holder, and ButterKnife.bind fills a holder's views through the matching
 * _ViewBinding class. Clicks go out through ReservationClickListener, whose implementer decides
 * what a tap, a favourite toggle or a login request does.
 */
package com.sylalix.sylalix.ui.reservation.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.util.ImageLoader;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.view.RezTextView;

import java.util.ArrayList;
import java.util.List;

public class ReservationsAdapter extends RecyclerView.Adapter {

    /**
     * These values are what getItemViewType returns and what onCreateViewHolder switches on, so
     * each must stay distinct.
     */
    private static final int TYPE_RESERVATION = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_LOGIN = 2;
    private static final int TYPE_EMPTY = 3;

    /**
     * Built only in populateItems and never changed afterwards; adapter positions index straight
     * into it.
     */
    private ArrayList<ReservationItem> items;

    private final List<ReservationInfo> upcomingReservations;
    private final List<ReservationInfo> pastReservations;

    private ReservationClickListener listener;
    private boolean loggedIn;

    /**
     * All three are computed once per adapter and reused for every reservation row and image load.
     */
    private final int itemWidth;
    private final int imageHeight;
    private final int imageRadius;

    public ReservationsAdapter(Context context, List<ReservationInfo> upcomingReservations, List<ReservationInfo> pastReservations,
                               ReservationClickListener listener, boolean loggedIn) {
        this.upcomingReservations = upcomingReservations;
        this.pastReservations = pastReservations;
        this.listener = listener;
        this.loggedIn = loggedIn;

        populateItems(context);

        // Screen width minus 40dp; the image keeps a 2.35:1 ratio
        int horizontalPadding = DisplayUtils.dpToPx(context, 40);
        itemWidth = DisplayUtils.getScreenWidth(context) - horizontalPadding;
        // If the screen is 1080 px wide and 40dp comes to 120 px, itemWidth is 960 and the image
        // height is 960 / 2.35 = 408.5, truncated to 408.
        imageHeight = (int) (itemWidth / 2.35);

        imageRadius = (int) context.getResources().getDimension(R.dimen.radius_home_restaurant_item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Login and empty rows take no per-position data, since their content is fixed when the
        // holder is created.
        switch (getItemViewType(position)) {
            case TYPE_RESERVATION: {
                ContentViewHolder itemController = (ContentViewHolder) holder;
                itemController.bind(items.get(position).reservation);
            }
            break;
            case TYPE_HEADER: {
                HeaderViewHolder itemController = (HeaderViewHolder) holder;
                itemController.bindTitle(items.get(position).title);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_RESERVATION: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reservation, viewGroup, false);
                ContentViewHolder holder = new ContentViewHolder(v);
                // The row and its image are sized here, once per holder, so recycled holders keep
                // these dimensions without resizing on each bind.
                v.getLayoutParams().width = itemWidth;
                ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
                params.width = itemWidth;
                params.height = imageHeight;
                return holder;
            }
            case TYPE_HEADER: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reservation_header, viewGroup, false);
                return new HeaderViewHolder(v);
            }
            case TYPE_LOGIN: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reservations_login, viewGroup, false);
                return new LoginViewHolder(v);
            }
            case TYPE_EMPTY: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_restaurant_empty, viewGroup, false);
                // The message is set at creation, since the empty row never rebinds to other data.
                return new EmptyViewHolder(v, viewGroup.getContext().getString(R.string.text_no_reservations));
            }
            default: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reservation, viewGroup, false);
                return new ContentViewHolder(v);
            }
        }
    }

    private void populateItems(Context context) {
        items = new ArrayList<>();

        // Counts reservations across both lists, so past reservations continue the numbering where
        // upcoming ones stop.
        int position = 0;
        if (!loggedIn) {
            // A logged-out user always gets the login row first; with both lists empty it is the
            // only row.
            items.add(new ReservationItem(null, null, TYPE_LOGIN, 0));
        }

        if (!ListUtils.isNullOrEmpty(upcomingReservations)) {
            items.add(new ReservationItem(null, context.getString(R.string.text_upcoming_reservations), TYPE_HEADER, 0));
            for (int i = 0; i < upcomingReservations.size(); i++) {
                items.add(new ReservationItem(upcomingReservations.get(i), null, TYPE_RESERVATION, position));
                position++;
            }
        }

        if (!ListUtils.isNullOrEmpty(pastReservations)) {
            // Example: logged out with two upcoming and one past reservation gives LOGIN, HEADER,
            // RES(0), RES(1), HEADER, RES(2) at adapter positions 0 to 5.
            items.add(new ReservationItem(null, context.getString(R.string.text_past_reservations), TYPE_HEADER, position));
            for (int i = 0; i < pastReservations.size(); i++) {
                items.add(new ReservationItem(pastReservations.get(i), null, TYPE_RESERVATION, position));
                position++;
            }
        }

        // The empty row appears only for a logged-in user with no reservations at all; a
        // logged-out user sees the login row instead.
        if (loggedIn && ListUtils.isNullOrEmpty(upcomingReservations) && ListUtils.isNullOrEmpty(pastReservations)) {
            items.add(new ReservationItem(null, null, TYPE_EMPTY, position));
        }
    }

    /**
     * One display row. Only reservation rows use reservation, and only header rows use title.
     * position holds the reservation's running index, which differs from the adapter position
     * whenever header or login rows come before it.
     */
    private static class ReservationItem {
        private ReservationInfo reservation;
        private String title;
        private int type;
        private int position;

        public ReservationItem(ReservationInfo reservation, String title, int type, int position) {
            this.reservation = reservation;
            this.title = title;
            this.type = type;
            this.position = position;
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        RezTextView kitchen;
        RezTextView name;
        RezTextView location;
        RezTextView reserveSummary;
        ImageView favorite;

        /**
         * Kept from the last bind so that a favourite tap acts on the reservation this row
         * currently shows.
         */
        ReservationInfo reservation;

        public ContentViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            v.setOnClickListener(this);
            // The holder handles both clicks itself, and onClick tells them apart by the view it
            // receives.
            favorite.setOnClickListener(this);
        }

        /**
         * Expects a reservation with a non-null restaurant, since every line below dereferences
         * it.
         */
        public void bind(ReservationInfo reservation) {
            this.reservation = reservation;

            name.setText(reservation.getRestaurant().getName());
            kitchen.setText(reservation.getRestaurant().getKitchenName());
            location.setText(reservation.getRestaurant().getCountyName());

            reserveSummary.setText(reserveSummary.getContext().getString(R.string.text_reserve_summary_final,
                    reservation.getCover(), reservation.getDate(), reservation.getSlot()));

            // The icon is set in both branches so that a recycled holder never keeps the previous
            // row's state.
            if (reservation.getRestaurant().isFavourite()) {
                favorite.setImageResource(R.drawable.ic_icon_liked);
            } else {
                favorite.setImageResource(R.drawable.ic_icon_like);
            }

            ImageLoader.loadImageWithPlaceholder(imageView.getContext(), reservation.getRestaurant().getPhotoUrl(), imageView,
                    itemWidth, imageHeight, imageRadius);
        }

        @Override
        public void onClick(View v) {
            // A favourite tap reports the adapter position, which the fragment later hands back to
            // notifyItemChanged. A row tap instead reports the running reservation index stored in
            // the item.
            if (v == favorite) {
                listener.onFavoriteClick(reservation, getAdapterPosition());
            } else {
                listener.onItemClick(items.get(getAdapterPosition()).reservation,
                        items.get(getAdapterPosition()).position);
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        RezTextView header;

        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bindTitle(String title) {
            header.setText(title);
        }
    }

    class LoginViewHolder extends RecyclerView.ViewHolder {
        public LoginViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Invoked through LoginViewHolder_ViewBinding's click listener rather than a listener set
         * in this class.
         */
        public void onClick() {
            listener.onLoginClick();
        }
    }

    protected class EmptyViewHolder extends RecyclerView.ViewHolder {
        RezTextView textView;

        public EmptyViewHolder(View v, String text) {
            super(v);
            ButterKnife.bind(this, v);

            textView.setText(text);
        }
    }

    /**
     * Implemented by ReservationsFragment, which opens details, toggles favourites through the
     * presenter, or starts login.
     */
    public interface ReservationClickListener {
        void onItemClick(ReservationInfo reservation, int position);

        void onFavoriteClick(ReservationInfo reservation, int position);

        void onLoginClick();
    }
}

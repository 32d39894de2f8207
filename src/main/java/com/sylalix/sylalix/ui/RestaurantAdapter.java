/*
 * Feeds a RecyclerView with restaurant cards, or with a single empty-state row when the list is
 * null or empty. getItemCount and getItemViewType both check the list, onCreateViewHolder picks a
 * holder by the resulting type, and onBindViewHolder fills it and then calls the bindRestaurant
 * hook that subclasses may override. Card width and image height are computed once from the screen
 * width, and an optional user location adds distances to the cards. Subclasses must supply
 * isNumbered, and taps on a card, its favourite icon or a time slot are reported to the
 * OnRestaurantActionListener with the adapter position.
 */
package com.sylalix.sylalix.ui;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.util.ImageLoader;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.view.RezTextView;

import java.util.List;

public abstract class RestaurantAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference, not copied, so later changes the caller makes to this list are what the
     * adapter shows after a notify call.
     */
    protected final List<RestaurantInfo> restaurants;
    private final int itemWidth;
    private final int imageHeight;
    private final int imageRadius;
    private final OnRestaurantActionListener listener;
    /**
     * Stays null when no location was given, in which case each card shows the county name without
     * a distance.
     */
    private Location userLocation;


    public RestaurantAdapter(Context context, List<RestaurantInfo> restaurants, LocationModel userLocation, OnRestaurantActionListener listener) {
        this.restaurants = restaurants;
        this.listener = listener;
        // The LocationModel is copied into an android.location.Location so that
        // Location.distanceTo can be used for each card; the provider string is only a label.
        if (userLocation != null) {
            this.userLocation = new Location("myloc");
            this.userLocation.setLatitude(userLocation.getLatitude());
            this.userLocation.setLongitude(userLocation.getLongitude());
        }
        final int widthMargin = DisplayUtils.dpToPx(context, 40);
        // itemWidth is the screen width minus 40dp; if that leaves 940px, the image height below
        // becomes 940 / 2.35 = 400px, truncated to an int.
        itemWidth = DisplayUtils.getScreenWidth(context) - widthMargin;
        // image aspect ratio of width to height
        imageHeight = (int) (itemWidth / 2.35);
        // The dimension is truncated to whole pixels before it is used as the image corner radius.
        imageRadius = (int) context.getResources().getDimension(R.dimen.radius_home_restaurant_item);
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, so the empty-state holder can be shown.
        if (ListUtils.isNullOrEmpty(restaurants)) {
            return 1;
        }
        return restaurants.size();
    }

    // 2 is the empty view type, 1 the restaurant item
    @Override
    public int getItemViewType(int position) {
        // All positions share one type, so the type depends only on whether the list is empty,
        // which matches the count of 1 above.
        if (ListUtils.isNullOrEmpty(restaurants)) {
            return 2;
        }
        return 1;
    }


    /**
     * Restaurant holders read restaurants at the given position, while the empty holder needs no
     * data.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RestaurantViewHolder) {
            RestaurantInfo model = restaurants.get(position);
            ((RestaurantViewHolder) holder).bind(model);
            // Runs after the holder's own bind for the same model and position.
            bindRestaurant(model, position);
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind();
        }
    }


    /**
     * Hook for subclasses that does nothing here; it receives only the model and its position, not
     * the holder.
     */
    protected void bindRestaurant(RestaurantInfo model, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 goes through createEmptyViewHolder so that subclasses can supply their own empty
        // row.
        if (viewType == 2) {
            return createEmptyViewHolder(parent);
        }

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_restaurant, parent, false);
        final RestaurantViewHolder holder = new RestaurantViewHolder(view);
        // Inflating with the parent and false gives the view layout params from the parent without
        // attaching it, so the card width can be overridden here, and the image gets the card
        // width and the 2.35-ratio height.
        view.getLayoutParams().width = itemWidth;
        final ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = imageHeight;
        return holder;
    }

    /**
     * Gives any view the card width and the image height, the same size onCreateViewHolder applies
     * to the card image.
     */
    protected void applyItemSize(View view) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = imageHeight;
    }

    protected RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_empty, parent, false), "");
    }

    /**
     * When true, bind prefixes each name with its one-based position, so position 0 shows "1. "
     * before the name.
     */
    protected abstract boolean isNumbered();

    /**
     * Notifies an insertion of newItems.size() rows starting at restaurants.size(); newItems is
     * read only for its size.
     */
    public void addItems(List<RestaurantInfo> newItems) {
        final int lastSize = restaurants.size();
        notifyItemRangeInserted(lastSize, newItems.size());
    }

    /**
     * Shows the message fixed at construction in the R.id.text view, which ButterKnife.bind fills
     * in the constructor.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        RezTextView textView;
        private final String message;

        public EmptyViewHolder(View itemView, String message) {
            super(itemView);
            this.message = message;
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
            textView.setText(message);
        }
    }

    /**
     * Holds one card's views. They are bound by ButterKnife before the card and its favourite icon
     * get this holder as their click listener, and bind later gives the slot and money views the
     * same listener, so onClick tells them apart.
     */
    protected class RestaurantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RezTextView name;
        RezTextView kitchen;
        RezTextView location;
        RezTextView rating;
        RezTextView reviews;
        ImageView imageView;
        ImageView favorite;
        LinearLayout slotContainer;
        RezTextView closed;
        RezTextView moneyMessage;
        ImageView money;


        public RestaurantViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            favorite.setOnClickListener(this);
        }

        /**
         * Resets the visibility of the optional views on every call, so a recycled holder does not
         * keep the previous restaurant's slots, rating, closed notice or opened loyalty message.
         */
        public void bind(RestaurantInfo model) {
            if (isNumbered()) {
                name.setText((getAdapterPosition() + 1) + ". " + model.getName());
            } else {
                name.setText(model.getName());
            }

            kitchen.setText(model.getKitchenName());

            if (userLocation != null) {
                final Location location = new Location("resloc");
                location.setLatitude(model.getLatitude());
                location.setLongitude(model.getLongitude());
                // distanceTo returns meters as a float and the cast drops the fraction, so 1234.8
                // becomes "1234m" after the county name.
                final int meters = (int) userLocation.distanceTo(location);
                this.location.setText(model.getCountyName() + " - " + meters + "m");
            } else {
                this.location.setText(model.getCountyName());
            }
            // Rating and review count are shown together only when there is at least one comment;
            // otherwise both are hidden.
            if (model.getCommentSize() > 0) {
                reviews.setText(rating.getResources().
                        getString(R.string.text_review_count, model.getCommentSize()));
                rating.setText(model.getRating());
                reviews.setVisibility(View.VISIBLE);
                rating.setVisibility(View.VISIBLE);
            } else {
                rating.setVisibility(View.GONE);
                reviews.setVisibility(View.GONE);
            }
            if (model.isFavourite()) {
                favorite.setImageResource(R.drawable.ic_icon_liked);
            } else {
                favorite.setImageResource(R.drawable.ic_icon_like);
            }

            final List<Slot> slots = model.getRestaurantSlots();
            // Slots and the closed notice appear only for restaurants with online reservation, and
            // closed info takes precedence over any slots.
            if (!model.isOnlineReservation()) {
                slotContainer.setVisibility(View.GONE);
                closed.setVisibility(View.GONE);
            } else {
                if (model.getRestaurantClosedInfo() != null) {
                    closed.setVisibility(View.VISIBLE);
                    slotContainer.setVisibility(View.GONE);
                    closed.setText(model.getRestaurantClosedInfo().getMessage());
                } else if (ListUtils.isNullOrEmpty(slots)) {
                    slotContainer.setVisibility(View.GONE);
                    closed.setVisibility(View.GONE);

                } else {
                    closed.setVisibility(View.GONE);
                    slotContainer.setVisibility(View.VISIBLE);
                    // children alternate: separator at even index, slot text at the following odd index
                    for (int i = 0; i < 5; i++) {
                        // At most five slots are shown, and the container must hold at least ten
                        // children; with three slots, children 0 to 5 are visible and 6 to 9
                        // hidden, and slots past the fifth are ignored.
                        final TextView slotText = (RezTextView) slotContainer.getChildAt(i * 2 + 1);
                        final View line = slotContainer.getChildAt(i * 2);
                        if (slots.size() <= i) {
                            slotText.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                        } else {
                            slotText.setVisibility(View.VISIBLE);
                            line.setVisibility(View.VISIBLE);
                            final Slot slot = slots.get(i);
                            slotText.setText(slot.getSlot());
                            slotText.setSelected(slot.isActive());
                            slotText.setOnClickListener(this);
                            // The Slot tag is what onClick uses to recognise a slot tap and to
                            // pass that slot to the listener.
                            slotText.setTag(slot);
                        }
                    }
                }
            }

            // The image is requested at the card's computed size and corner radius.
            ImageLoader.loadImageWithPlaceholder(imageView.getContext(), model.getPhotoUrl(), imageView, itemWidth, imageHeight, imageRadius);
            money.setVisibility(model.isLoyalty() ? View.VISIBLE : View.GONE);
            // The loyalty message starts hidden on every bind; tapping the money icon toggles it
            // in onClick.
            moneyMessage.setVisibility(View.GONE);
            moneyMessage.setText(model.getLoyaltyInfoMessage());
            money.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Favourite, card and slot taps go to the listener with the current adapter position,
            // while a money tap only toggles the message locally.
            if (view == favorite) {
                listener.onFavouriteClick(getAdapterPosition());
            } else if (view == itemView) {
                listener.onItemClick(getAdapterPosition());
            } else if (view == money) {
                moneyMessage.setVisibility(moneyMessage.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            } else if (view.getTag() != null && view.getTag() instanceof Slot) {
                listener.onSlotClick(getAdapterPosition(), (Slot) view.getTag());
            }
        }


    }

    /**
     * Implemented by the owner of the adapter to react to card actions; the positions are adapter
     * positions at the time of the tap.
     */
    public interface OnRestaurantActionListener {
        void onFavouriteClick(int position);

        void onSlotClick(int adapterPosition, Slot slot);

        void onItemClick(int adapterPosition);
    }


}

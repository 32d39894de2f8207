/*
 * Lays out restaurant cards for a horizontal pager and turns taps on a card into ItemListener
 * calls. Subclasses inflate the card view holders. The base sets each card's width to the screen
 * width minus 30 dp. Each holder binds its views, starts loading a map, and fills its fields in
 * bind. The map may become ready before or after bind, and the map is positioned in either order.
 * Each holder keeps the restaurant it last showed, so clicks and map taps always refer to the
 * current card.
 */
package com.sylalix.sylalix.ui.catalog.abs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.ui.map.MapActivity;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.util.ImageLoader;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.view.RezTextView;

import java.util.List;

/**
 * Stays abstract: onBindViewHolder and getItemCount are left to subclasses along with
 * onCreateRestaurantViewHolder.
 */
public abstract class AbsCatalogAdapter extends RecyclerView.Adapter {

    private final ItemListener listener;
    private final int itemWidth;

    public AbsCatalogAdapter(Context context, ItemListener listener) {
        this.listener = listener;
        // Computed once at construction. For example, a 1080 px wide screen at density 3 gives
        // 1080 - 90 = 990 px per card, so part of the next card stays visible.
        int padding = DisplayUtils.dpToPx(context, 30);
        itemWidth = DisplayUtils.getScreenWidth(context) - padding;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = onCreateRestaurantViewHolder(parent, viewType);
        // getLayoutParams is non-null only when the subclass inflates the card against the parent,
        // which the width override requires.
        viewHolder.itemView.getLayoutParams().width = itemWidth;
        return viewHolder;
    }

    public abstract AbsRestaurantViewHolder onCreateRestaurantViewHolder(ViewGroup parent, int viewType);

    /**
     * AbsCatalogActivity implements every method here except onRatingClick, which its subclasses
     * must supply.
     */
    public interface ItemListener {

        void onPhotoClick(RestaurantInfo restaurantInfo, int position);

        void onMorePhotosClick(RestaurantInfo restaurantInfo);

        void onCallClick(RestaurantInfo restaurantInfo);

        void onRatingClick(RestaurantInfo restaurantInfo);

        void onAddReviewClick(RestaurantInfo restaurantInfo);
    }

    public class AbsRestaurantViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback,
            View.OnClickListener {

        RezTextView kitchen;

        RezTextView name;

        RezTextView rating;

        RezTextView reviews;

        LinearLayout addReview;

        LinearLayout call;

        ImageView firstPhoto;

        ImageView secondPhoto;

        RezTextView morePhotos;

        RezTextView address;

        MapView map;

        LinearLayout photosLayout;

        RezTextView photosTitle;

        LinearLayout addressLayout;

        RezTextView addressTitle;

        LinearLayout more;

        CardView ratingCard;

        RezTextView reserveSummary;

        View ratingClick;

        /**
         * Null until onMapReady; restaurant is null until bind. Each of those methods draws the
         * location only when the other has already run.
         */
        private GoogleMap googleMap;
        public RestaurantInfo restaurant;

        public AbsRestaurantViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A MapView must receive onCreate before getMapAsync; a null bundle means no map state
            // is restored.
            map.onCreate(null);
            map.getMapAsync(this);
            addReview.setOnClickListener(this);
            call.setOnClickListener(this);
            firstPhoto.setOnClickListener(this);
            secondPhoto.setOnClickListener(this);
            morePhotos.setOnClickListener(this);
            more.setOnClickListener(this);
            ratingClick.setOnClickListener(this);
            reserveSummary.setOnClickListener(this);
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            this.googleMap = googleMap;
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            if (restaurant != null) showLocationOnMap();
        }

        @Override
        public void onClick(View v) {
            // Photo indexes 0 and 1 match the two thumbnails. Each call passes the currently bound
            // restaurant, which is null if a tap comes before bind.
            if (v == call)
                listener.onCallClick(restaurant);
            else if (v == firstPhoto)
                listener.onPhotoClick(restaurant, 0);
            else if (v == secondPhoto)
                listener.onPhotoClick(restaurant, 1);
            else if (v == morePhotos)
                listener.onMorePhotosClick(restaurant);
            else if (v == addReview)
                listener.onAddReviewClick(restaurant);
            else if (v == ratingClick)
                listener.onRatingClick(restaurant);
        }

        private void showLocationOnMap() {
            // Holders are recycled, so clearing drops whatever was drawn for the restaurant shown
            // earlier.
            googleMap.clear();
            LatLng latLng = new LatLng(restaurant.getLatitude(), restaurant.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // The listener reads the restaurant field when tapped, not when set, so after
                    // a rebind it opens the newer restaurant.
                    map.getContext().startActivity(MapActivity
                            .newIntent(map.getContext(), restaurant));
                }
            });
        }

        public void bind(RestaurantInfo restaurant) {
            this.restaurant = restaurant;
            kitchen.setText(restaurant.getKitchenName());
            name.setText(restaurant.getName());
            // The rating card and review count appear only when there is at least one comment;
            // otherwise both are hidden.
            if (restaurant.getCommentSize() > 0) {
                reviews.setText(rating.getResources().getString(R.string.text_review_count,
                        restaurant.getCommentSize()));
                rating.setText(restaurant.getRating());

                reviews.setVisibility(View.VISIBLE);
                ratingCard.setVisibility(View.VISIBLE);
            } else {
                ratingCard.setVisibility(View.GONE);
                reviews.setVisibility(View.GONE);
            }

            List<String> smallPhotos = restaurant.getSmallPhotos();
            if (ListUtils.isNullOrEmpty(smallPhotos)) {
                photosLayout.setVisibility(View.GONE);
                photosTitle.setVisibility(View.GONE);
            } else {
                photosLayout.setVisibility(View.VISIBLE);
                photosTitle.setVisibility(View.VISIBLE);
                // Resetting to the placeholder first stops a recycled card from showing the
                // previous restaurant's thumbnails while new ones load.
                firstPhoto.setImageResource(R.drawable.avatar);
                secondPhoto.setImageResource(R.drawable.avatar);
                if (smallPhotos.size() > 2) {
                    firstPhoto.setVisibility(View.VISIBLE);
                    secondPhoto.setVisibility(View.VISIBLE);
                    morePhotos.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(firstPhoto.getContext(), smallPhotos.get(0), firstPhoto);
                    ImageLoader.loadImage(secondPhoto.getContext(), smallPhotos.get(1), secondPhoto);
                    // With 5 small photos this shows thumbnails 0 and 1 and the label "+3".
                    morePhotos.setText("+" + (smallPhotos.size() - 2));
                } else if (smallPhotos.size() == 2) {
                    firstPhoto.setVisibility(View.VISIBLE);
                    secondPhoto.setVisibility(View.VISIBLE);
                    morePhotos.setVisibility(View.INVISIBLE);
                    ImageLoader.loadImage(firstPhoto.getContext(), smallPhotos.get(0), firstPhoto);
                    ImageLoader.loadImage(secondPhoto.getContext(), smallPhotos.get(1), secondPhoto);
                } else if (smallPhotos.size() == 1) {
                    firstPhoto.setVisibility(View.VISIBLE);
                    secondPhoto.setVisibility(View.INVISIBLE);
                    morePhotos.setVisibility(View.INVISIBLE);
                    ImageLoader.loadImage(firstPhoto.getContext(), smallPhotos.get(0), firstPhoto);
                }
            }

            address.setText(restaurant.getAddressInfo());

            // The address section hides only when there is neither address text nor a location. A
            // location counts only if both latitude and longitude are strictly positive, so a
            // latitude of -33.9 counts as no location.
            if (TextUtils.isEmpty(restaurant.getAddressInfo())
                    && !(restaurant.getLatitude() > 0 && restaurant.getLongitude() > 0)) {
                addressLayout.setVisibility(View.GONE);
                addressTitle.setVisibility(View.GONE);
            } else {
                addressLayout.setVisibility(View.VISIBLE);
                addressTitle.setVisibility(View.VISIBLE);
            }

            if (restaurant.getLatitude() > 0 && restaurant.getLongitude() > 0) {
                map.setVisibility(View.VISIBLE);
                if (googleMap != null) showLocationOnMap();
            } else {
                map.setVisibility(View.GONE);
                // Clearing the map and its click listener keeps a hidden map from still pointing
                // at a restaurant shown earlier.
                if (googleMap != null) {
                    googleMap.clear();
                    googleMap.setOnMapClickListener(null);
                }
            }

            if (TextUtils.isEmpty(restaurant.getHotlinePhone())) {
                // With no hotline number, the call button is hidden, so onCallClick is only
                // reached for a restaurant that has a number.
                call.setVisibility(View.GONE);
            } else {
                call.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Fills a restaurant detail screen from model objects and sends user actions to a presenter of
 * type T. showRestaurantDetail fills each section in turn. Each private show method either builds
 * rows from a list or text, or hides its section when that input is empty. Clicks go back through
 * getPresenter() or start another activity. Five list sections split their rows between an
 * always-shown header view and a collapsible view, toggled by a show-more label. The embedded
 * MapView receives the activity lifecycle calls, and its GoogleMap arrives later in onMapReady.
 */
package com.sylalix.sylalix.ui.detail.abs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.ui.detail.PhotoAdapter;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.util.ImageLoader;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.Comment;
import com.sylalix.sylalix.model.MenuInfo;
import com.sylalix.sylalix.model.Restaurant;
import com.sylalix.sylalix.model.RestaurantEvent;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.ui.comment.CommentActivity;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.gallery.PhotoActivity;
import com.sylalix.sylalix.ui.map.MapActivity;
import com.sylalix.sylalix.ui.menu.MenuActivity;
import com.sylalix.sylalix.view.ExpandableLayout;
import com.sylalix.sylalix.view.RezTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses choose the concrete presenter type T. getPresenter() is used to pass menu, photo,
 * favourite, share and similar-restaurant actions back to that presenter.
 */
public abstract class AbsRestaurantDetailActivity<T extends BaseDetailPresenter>
        extends BaseActivity<T> implements RestaurantDetailView, OnMapReadyCallback, PhotoAdapter.OnPhotoClickListener {

    Toolbar toolbar;

    RezTextView toolbarTitle;

    /**
     * Stays null until onMapReady stores the map that getMapAsync delivers. showAddress checks for
     * null, but showInfo does not, so showInfo must only run after onMapReady.
     */
    GoogleMap googleMap;

    MapView mapView;

    protected LinearLayout photoLayout;

    protected LinearLayout slotLayout;

    LinearLayout averageContainer;

    RezTextView averagePrice;

    RezTextView paymentMethods;

    LinearLayout paymentContainer;

    RezTextView costTitle;

    LinearLayout addressContainer;

    RezTextView address;

    RecyclerView recyclerView;

    ViewPager viewPager;
    protected LinearLayout photoContainer;

    RezTextView rating;

    LinearLayout ratingLayout;

    /**
     * Outer wrapper for the rating row and the loyalty icon. Only showRating changes its
     * visibility, hiding it when there is neither a loyalty flag nor any review.
     */
    View ratingContainer;

    ImageView money;

    RezTextView workingHours;
    LinearLayout workingContainer;

    LinearLayout nearContainer;

    LinearLayout reviewContainer;

    View reviewSeperator;

    RezTextView reviews;

    LinearLayout call;

    /**
     * The call row appears only when a hotline number is present. The click listener reads the
     * number from the same restaurant object when tapped, so it dials whatever getHotlinePhone
     * returns at that moment.
     */
    private void setupCall(Restaurant restaurant) {
        if (TextUtils.isEmpty(restaurant.getHotlinePhone())) {
            call.setVisibility(View.GONE);
        } else {
            call.setVisibility(View.VISIBLE);
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateFormatter.dialPhone(AbsRestaurantDetailActivity.this, restaurant.getHotlinePhone());
                }
            });
        }
    }

    /**
     * Only hides the container and never sets it back to VISIBLE. Once a call has had empty hours,
     * a later call with hours fills the text but leaves the section hidden.
     */
    private void showWorkingHours(Restaurant restaurant) {
        if (!TextUtils.isEmpty(restaurant.getWorkingHours())) {
            workingHours.setText(restaurant.getWorkingHours());
        } else {
            workingContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The first two events (indexes 0 and 1) go into the header container, which is always shown.
     * The rest go into the collapsible container. With 5 events, 2 show at once and 3 appear after
     * tapping show more. That is why the show-more label is visible only when the size is above 2.
     */
    private void showEvents(List<RestaurantEvent> events) {
        final ExpandableLayout expandableLayout = findViewById(R.id.event_container_expandable);
        final RezTextView showMore = findViewById(R.id.show_more_events);
        LinearLayout container = findViewById(R.id.event_container);
        View seperator = findViewById(R.id.event_container_seperator);
        if (!ListUtils.isNullOrEmpty(events)) {
            // Both containers are inflated fresh on each call and handed to the ExpandableLayout.
            // The loop below adds rows to them, not to the layout directly.
            final LinearLayout headerContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.linear_layout, expandableLayout, false);
            final LinearLayout expandableContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.linear_layout, expandableLayout, false);
            expandableLayout.setHeaderView(headerContainer);
            expandableLayout.setExpandableView(expandableContainer);
            // Clears any click listener on the header container, so only the show-more label
            // toggles the section.
            headerContainer.setOnClickListener(null);
            showMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label text and arrow icon follow the expanded state after each tap:
                    // expanded shows show-less with an up arrow, collapsed shows show-more with a
                    // down arrow.
                    if (expandableLayout.isExpanded()) {
                        expandableLayout.collapse();
                        showMore.setText(R.string.label_show_more);
                        showMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_dark, 0);
                    } else {
                        expandableLayout.expand();
                        showMore.setText(R.string.label_show_less);
                        showMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_dark, 0);
                    }
                }
            });

            // This threshold must match the i > 1 split in the loop below. Otherwise the label
            // would appear with nothing to reveal, or hidden rows could never be opened.
            showMore.setVisibility(events.size() > 2 ? View.VISIBLE : View.GONE);
            container.setVisibility(View.VISIBLE);
            seperator.setVisibility(View.VISIBLE);
            for (int i = 0; i < events.size(); i++) {
                final RestaurantEvent item = events.get(i);
                // Inflated with headerContainer only as the parent used for layout params. The row
                // is attached later to whichever container the index selects.
                LinearLayout seperatorItem = (LinearLayout) getLayoutInflater().inflate(R.layout.item_event, headerContainer, false);
                RezTextView name = seperatorItem.findViewById(R.id.name);
                RezTextView info = seperatorItem.findViewById(R.id.description);
                LinearLayout imageContainer = seperatorItem.findViewById(R.id.image_container);

                if (ListUtils.isNullOrEmpty(item.getMediumPhotos())) {
                    imageContainer.setVisibility(View.GONE);
                } else {
                    imageContainer.setVisibility(View.VISIBLE);
                    // Each medium photo becomes a thumbnail. Its index j is captured so a tap
                    // opens the full photo list at that same position, which assumes getPhotos and
                    // getMediumPhotos line up index for index.
                    for (int j = 0; j < item.getMediumPhotos().size(); j++) {
                        final String image = item.getMediumPhotos().get(j);
                        ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.item_event_photo, imageContainer, false);
                        ImageLoader.loadImage(this, image, imageView);
                        final int position = j;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cast requires getPhotos to return an ArrayList at runtime.
                                // Any other List type would throw ClassCastException when the
                                // thumbnail is tapped.
                                startActivity(PhotoActivity.newIntent(AbsRestaurantDetailActivity.this, (ArrayList<String>) item.getPhotos(), position));
                            }
                        });
                        imageContainer.addView(imageView);
                    }
                }


                name.setText(item.getName());
                // An empty description hides the text view instead of showing a blank line. The
                // name is always set.
                if (TextUtils.isEmpty(item.getDescription())) {
                    info.setVisibility(View.GONE);
                } else {
                    info.setText(item.getDescription());
                }
                if (i > 1) {
                    expandableContainer.addView(seperatorItem);
                } else {
                    headerContainer.addView(seperatorItem);
                }
            }
        } else {
            container.setVisibility(View.GONE);
            seperator.setVisibility(View.GONE);
        }
    }

    /**
     * Same header and collapsible split as showEvents, but the header holds five rows (indexes 0
     * to 4). The label appears only above five attributes. With 7 attributes, 5 show and 2 are
     * hidden.
     */
    private void showFeatures(List<Attribute> attributes) {
        final ExpandableLayout expandableLayout = findViewById(R.id.feature_container_expandable);
        final RezTextView showMore = findViewById(R.id.show_more_features);
        LinearLayout container = findViewById(R.id.feature_container);
        if (!ListUtils.isNullOrEmpty(attributes)) {
            final LinearLayout headerContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.linear_layout, expandableLayout, false);
            final LinearLayout expandableContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.linear_layout, expandableLayout, false);
            expandableLayout.setHeaderView(headerContainer);
            expandableLayout.setExpandableView(expandableContainer);
            headerContainer.setOnClickListener(null);
            showMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expandableLayout.isExpanded()) {
                        expandableLayout.collapse();
                        showMore.setText(R.string.label_show_more);
                        showMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_dark, 0);
                    } else {
                        expandableLayout.expand();
                        showMore.setText(R.string.label_show_less);
                        showMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_dark, 0);
                    }
                }
            });

            showMore.setVisibility(attributes.size() > 5 ? View.VISIBLE : View.GONE);

            container.setVisibility(View.VISIBLE);


            for (int i = 0; i < attributes.size(); i++) {
                LinearLayout seperatorItem = (LinearLayout) getLayoutInflater().inflate(R.layout.item_feature, headerContainer, false);
                RezTextView key = seperatorItem.findViewById(R.id.key);
                RezTextView value = seperatorItem.findViewById(R.id.value);
                Attribute item = attributes.get(i);
                key.setText(item.getName());
                // Joins the option names with ", ". Options A, B and C become "A, B, C", and an
                // empty option list leaves the value as "". getOptions must not be null.
                String optionValue = "";
                for (int j = 0; j < item.getOptions().size(); j++) {
                    if (j != 0)
                        optionValue = optionValue + ", ";
                    optionValue = optionValue + item.getOptions().get(j).getName();
                }

                value.setText(optionValue);
                if (i > 4) {
                    expandableContainer.addView(seperatorItem);
                } else {
                    headerContainer.addView(seperatorItem);
                }
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a list of tappable menu names, each followed by a 1 dp divider. A tap asks the
     * presenter to show that menu. As in showEvents, the first two items stay visible and the rest
     * are collapsible.
     */
    private void showMenus(final List<MenuInfo> item) {
        final ExpandableLayout expandableLayout = findViewById(R.id.menu_container_expandable);
        final RezTextView showMore = findViewById(R.id.show_more_menus);
        LinearLayout container = findViewById(R.id.menu_container);
        View seperator = findViewById(R.id.menu_seperator);
        if (!ListUtils.isNullOrEmpty(item)) {
            final LinearLayout headerContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.linear_layout, expandableLayout, false);
            final LinearLayout expandableContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.linear_layout, expandableLayout, false);

            expandableLayout.setHeaderView(headerContainer);
            expandableLayout.setExpandableView(expandableContainer);
            headerContainer.setOnClickListener(null);
            showMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expandableLayout.isExpanded()) {
                        expandableLayout.collapse();
                        showMore.setText(R.string.label_show_more);
                        showMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_dark, 0);
                    } else {
                        expandableLayout.expand();
                        showMore.setText(R.string.label_show_less);
                        showMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_dark, 0);
                    }
                }
            });
            showMore.setVisibility(item.size() > 2 ? View.VISIBLE : View.GONE);
            // A divider is added above the first menu item, so the header container begins and
            // ends with a line.
            View line = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(this, 1)//height of 1 dp
            );
            line.setBackgroundColor(ContextCompat.getColor(this, R.color.c_19525252));
            line.setLayoutParams(params);
            headerContainer.addView(line);

            container.setVisibility(View.VISIBLE);
            seperator.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.size(); i++) {
                final MenuInfo info = item.get(i);
                TextView menuItem = (RezTextView) getLayoutInflater().inflate(R.layout.item_menu, headerContainer, false);
                menuItem.setText(info.getName());
                menuItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPresenter().showMenu(info);
                    }
                });
                // A new View and new LayoutParams are made for each row, because a view can only
                // have one parent and each row needs its own divider.
                View line1 = new View(this);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(this, 1)//height of 1 dp
                );
                line1.setBackgroundColor(ContextCompat.getColor(this, R.color.c_19525252));
                line1.setLayoutParams(params1);
                if (i > 1) {
                    expandableContainer.addView(menuItem);
                    expandableContainer.addView(line1);

                } else {
                    headerContainer.addView(menuItem);
                    headerContainer.addView(line1);
                }
            }
        } else {
            container.setVisibility(View.GONE);
            seperator.setVisibility(View.GONE);
        }
    }

    /**
     * Lists nearby restaurants with name, kitchen and county, photo, rating and loyalty icon. The
     * first two sit in the header and the rest are collapsible. The local rating, ratingContainer
     * and money variables hide the fields of the same names, so the page's own rating views are
     * not touched here.
     */
    private void showNearby(List<RestaurantInfo> restaurantInfos) {
        final ExpandableLayout expandableLayout = findViewById(R.id.near_container_expandable);
        final RezTextView showMore = findViewById(R.id.show_more_near);
        LinearLayout container = findViewById(R.id.near_container);

        if (!ListUtils.isNullOrEmpty(restaurantInfos)) {
            final LinearLayout headerContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.linear_layout, expandableLayout, false);
            final LinearLayout expandableContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.linear_layout, expandableLayout, false);

            expandableLayout.setHeaderView(headerContainer);
            expandableLayout.setExpandableView(expandableContainer);
            headerContainer.setOnClickListener(null);
            showMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expandableLayout.isExpanded()) {
                        expandableLayout.collapse();
                        showMore.setText(R.string.label_show_more);
                        showMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_dark, 0);
                    } else {
                        expandableLayout.expand();
                        showMore.setText(R.string.label_show_less);
                        showMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_dark, 0);
                    }
                }
            });
            showMore.setVisibility(restaurantInfos.size() > 2 ? View.VISIBLE : View.GONE);

            container.setVisibility(View.VISIBLE);


            for (int i = 0; i < restaurantInfos.size(); i++) {
                final RestaurantInfo restaurantInfo = restaurantInfos.get(i);
                LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_similar_restaurant, container, false);
                RezTextView name = item.findViewById(R.id.name);
                RezTextView detail = item.findViewById(R.id.kitchen);
                ImageView imageView = item.findViewById(R.id.image);
                View ratingContainer = item.findViewById(R.id.rating_card);
                RezTextView rating = item.findViewById(R.id.rating);
                View money = item.findViewById(R.id.money);
                // The rating badge is shown only when DateFormatter.hasValue accepts the rating
                // string. Otherwise the whole badge is hidden rather than left empty.
                if (!DateFormatter.hasValue(restaurantInfo.getRating())) {
                    ratingContainer.setVisibility(View.GONE);
                } else {
                    ratingContainer.setVisibility(View.VISIBLE);
                    rating.setText(restaurantInfo.getRating());
                }
                if (restaurantInfo.isLoyalty()) {
                    money.setVisibility(View.VISIBLE);
                } else {
                    money.setVisibility(View.GONE);
                }
                final int position = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens another detail screen for the tapped restaurant and then tells the
                        // presenter. The true flag marks the nearby list; showSimilar passes false
                        // for the same call.
                        startActivity(RestaurantDetailActivity.newIntent(AbsRestaurantDetailActivity.this, restaurantInfo, null));
                        getPresenter().showSimilarRestaurant(restaurantInfo, position, true);
                    }
                });
                name.setText(restaurantInfo.getName());
                detail.setText(restaurantInfo.getKitchenName() + " - " + restaurantInfo.getCountyName());
                // The avatar drawable is set before the load call, so it is what the view shows
                // until ImageLoader changes it.
                imageView.setImageResource(R.drawable.avatar);
                ImageLoader.loadImage(this, restaurantInfo.getSmallPhotoUrl(), imageView);

                View line1 = new View(this);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(this, 1)//height of 1 dp
                );
                line1.setBackgroundColor(ContextCompat.getColor(this, R.color.c_19525252));
                line1.setLayoutParams(params1);
                // getDimension returns pixels as a float and is cast down to an int. The margins
                // are set on params1 after setLayoutParams, and they still apply because the view
                // holds that same params object.
                int margin = (int) getResources().getDimension(R.dimen.app_margin_medium);
                params1.setMargins(margin, 0, margin, 0);

                if (i > 1) {
                    expandableContainer.addView(item);
                    expandableContainer.addView(line1);
                } else {
                    headerContainer.addView(item);
                    headerContainer.addView(line1);
                }

            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Shows at most two reviews. The loop breaks after index 1, so 5 comments add rows for indexes
     * 0 and 1 only. reviewContainer is not cleared first, so each call appends up to two more rows
     * to what is already there.
     */
    private void showReviews(List<Comment> comments) {

        if (!ListUtils.isNullOrEmpty(comments)) {
            for (int i = 0; i < comments.size(); i++) {
                Comment comment = comments.get(i);
                LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_review, reviewContainer, false);
                RezTextView text = item.findViewById(R.id.text);
                RezTextView name = item.findViewById(R.id.name);
                RezTextView date = item.findViewById(R.id.date);
                RezTextView rating = item.findViewById(R.id.rating);
                View ratingContainer = item.findViewById(R.id.rating_card);
                text.setText(comment.getText());
                // Joins first name and surname with one space.
                name.setText(comment.getName() + " " + comment.getSurname());
                date.setText(comment.getCommentDate());
                // A review with no average hides its rating badge, and a review with no text hides
                // the text view. Name and date are always shown.
                if (TextUtils.isEmpty(comment.getAverage())) {
                    ratingContainer.setVisibility(View.GONE);
                } else {
                    ratingContainer.setVisibility(View.VISIBLE);
                    rating.setText(comment.getAverage());
                }
                if (TextUtils.isEmpty(comment.getText())) {
                    text.setVisibility(View.GONE);
                }
                reviewContainer.addView(item);
                if (i == 1)
                    break;
            }
            reviewContainer.setVisibility(View.VISIBLE);
            reviewSeperator.setVisibility(View.VISIBLE);
        } else {
            reviewContainer.setVisibility(View.GONE);
            reviewSeperator.setVisibility(View.GONE);
        }

    }

    /**
     * Same row layout and click handling as showNearby, but for related restaurants. The presenter
     * is told with false instead of true.
     */
    private void showSimilar(List<RestaurantInfo> restaurantInfos) {
        final ExpandableLayout expandableLayout = findViewById(R.id.similar_container_expandable);
        final RezTextView showMore = findViewById(R.id.show_more_similar);
        LinearLayout container = findViewById(R.id.similar_container);

        if (!ListUtils.isNullOrEmpty(restaurantInfos)) {
            final LinearLayout headerContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.linear_layout, expandableLayout, false);
            final LinearLayout expandableContainer = (LinearLayout) getLayoutInflater().inflate(R.layout.linear_layout, expandableLayout, false);

            expandableLayout.setHeaderView(headerContainer);
            expandableLayout.setExpandableView(expandableContainer);
            headerContainer.setOnClickListener(null);
            showMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (expandableLayout.isExpanded()) {
                        expandableLayout.collapse();
                        showMore.setText(R.string.label_show_more);
                        showMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_dark, 0);
                    } else {
                        expandableLayout.expand();
                        showMore.setText(R.string.label_show_less);
                        showMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_dark, 0);
                    }
                }
            });
            showMore.setVisibility(restaurantInfos.size() > 2 ? View.VISIBLE : View.GONE);

            container.setVisibility(View.VISIBLE);


            for (int i = 0; i < restaurantInfos.size(); i++) {
                final RestaurantInfo restaurantInfo = restaurantInfos.get(i);
                LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_similar_restaurant, headerContainer, false);
                RezTextView name = item.findViewById(R.id.name);
                RezTextView detail = item.findViewById(R.id.kitchen);
                ImageView imageView = item.findViewById(R.id.image);
                View ratingContainer = item.findViewById(R.id.rating_card);
                RezTextView rating = item.findViewById(R.id.rating);
                View money = item.findViewById(R.id.money);
                if (!DateFormatter.hasValue(restaurantInfo.getRating())) {
                    ratingContainer.setVisibility(View.GONE);
                } else {
                    ratingContainer.setVisibility(View.VISIBLE);
                    rating.setText(restaurantInfo.getRating());
                }
                if (restaurantInfo.isLoyalty()) {
                    money.setVisibility(View.VISIBLE);
                } else {
                    money.setVisibility(View.GONE);
                }
                final int position = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(RestaurantDetailActivity.newIntent(AbsRestaurantDetailActivity.this, restaurantInfo, null));
                        getPresenter().showSimilarRestaurant(restaurantInfo, position, false);
                    }
                });
                name.setText(restaurantInfo.getName());
                detail.setText(restaurantInfo.getKitchenName() + " - " + restaurantInfo.getCountyName());
                imageView.setImageResource(R.drawable.avatar);
                ImageLoader.loadImage(this, restaurantInfo.getSmallPhotoUrl(), imageView);

                View line1 = new View(this);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(this, 1)//height of 1 dp
                );
                line1.setBackgroundColor(ContextCompat.getColor(this, R.color.c_19525252));
                line1.setLayoutParams(params1);
                int margin = (int) getResources().getDimension(R.dimen.app_margin_medium);
                params1.setMargins(margin, 0, margin, 0);

                if (i > 1) {
                    expandableContainer.addView(item);
                    expandableContainer.addView(line1);
                } else {
                    headerContainer.addView(item);
                    headerContainer.addView(line1);
                }

            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFavourite(boolean favourite) {
        // Uses the second toolbar menu item (index 1) as the favourite icon. This relies on the
        // order in menu_detail and on onCreate having inflated that menu first.
        toolbar.getMenu().getItem(1).setIcon(favourite ? R.drawable.ic_icon_liked : R.drawable.ic_icon_like_dark);
    }

    /**
     * Fills only the title and favourite state, a lighter update than showRestaurantDetail.
     */
    public void showRestaurantInfo(RestaurantInfo restaurantInfo) {
        toolbarTitle.setText(restaurantInfo.getName());
        setFavourite(restaurantInfo.isFavourite());
    }


    @Override
    public void onPhotoClick(int position) {
        getPresenter().showPhoto(position);
    }

    @Override
    public void openRestaurantPage(String restaurantPageUrl) {
        startActivity(CommentActivity.newIntent(this, restaurantPageUrl));
    }


    /**
     * Has no View parameter. It just asks the presenter to open the website for adding a review.
     */
    public void onAddReviewClicked() {
        getPresenter().openWebsite();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.inflateMenu(R.menu.menu_detail);
        toolbar.setNavigationIcon(R.drawable.ic_close_dark);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbsRestaurantDetailActivity.this.onBackPressed();
            }
        });
        // Handles the favourite and share items by id and returns true for any item, so every
        // click counts as consumed.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.favorite) {
                    getPresenter().toggleFavourite();
                }
                if (item.getItemId() == R.id.share) {
                    getPresenter().onShareClicked();
                }
                return true;
            }
        });
        // Passing a null bundle means the MapView restores no saved map state. getMapAsync then
        // delivers the map to onMapReady once it is ready.
        mapView.onCreate(null);
        mapView.getMapAsync(this);

    }

    /**
     * The MapView needs each activity lifecycle call forwarded. On start and resume it is called
     * after super, and on pause, stop and destroy before super, so the map starts inside and stops
     * inside the activity's own lifecycle.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * Has no View parameter. It asks the presenter to open the detail view with more reviews.
     */
    public void onMoreReviewsClicked() {
        getPresenter().openDetails();
    }


    /**
     * Main entry for filling the page. It runs each section builder once, in order. The slot list
     * is accepted but not passed to any builder here. If the map is not ready yet, showAddress
     * leaves the map unpositioned.
     */
    public void showRestaurantDetail(Restaurant restaurant, List<Comment> comments, List<Slot> slot, List<MenuInfo> menu, List<RestaurantInfo> relevants, List<RestaurantEvent> eventInfo, List<RestaurantInfo> restaurantNearbyInfo) {
        toolbarTitle.setText(restaurant.getName());
        showPhotoGallery(restaurant.getSmallPhotos(), restaurant.getPhotos());
        showAddress(restaurant);
        showMenus(menu);
        showPriceAndPayment(restaurant);
        showReviews(comments);
        showEvents(eventInfo);
        showFeatures(restaurant.getAttributes());
        showSimilar(relevants);
        showNearby(restaurantNearbyInfo);
        showWorkingHours(restaurant);
        setupCall(restaurant);
        setFavourite(restaurant.isFavourite());
        showRating(restaurant.isLoyalty(), restaurant.getLoyaltyInfoMessage(), restaurant.getCommentSize(), restaurant.getRating());
    }

    /**
     * Average price and payment methods each hide their own container when missing. The shared
     * cost title is hidden only when both are missing. These branches only hide and never reveal,
     * so a later call with data does not bring a hidden part back.
     */
    private void showPriceAndPayment(Restaurant restaurant) {
        if (!TextUtils.isEmpty(restaurant.getAvgPrice())) {
            averagePrice.setText(restaurant.getAvgPrice());
        } else {
            averageContainer.setVisibility(View.GONE);
        }

        if (!ListUtils.isNullOrEmpty(restaurant.getPaymentTypes())) {
            String payment = "";
            // Joins the payment type names with ", ", in the same way showFeatures joins option
            // names.
            for (int i = 0; i < restaurant.getPaymentTypes().size(); i++) {
                if (i != 0)
                    payment = payment + ", ";
                payment = payment + restaurant.getPaymentTypes().get(i).getPaymentTypeName();
            }
            paymentMethods.setText(payment);
        } else {
            paymentContainer.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(restaurant.getAvgPrice()) && ListUtils.isNullOrEmpty(restaurant.getPaymentTypes())) {
            costTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInfo(final RestaurantInfo info) {
        googleMap.clear();
        LatLng latLng = new LatLng(info.getLatitude(), info.getLongitude());
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                startActivity(MapActivity.newIntent(AbsRestaurantDetailActivity.this, info));
            }
        });
    }

    @Override
    public void share(String text) {
        DateFormatter.share(this, text);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_restaurant_detail;
    }


    /**
     * Example: no loyalty with 3 reviews shows the review count and rating, hides the money icon,
     * and keeps the container. Loyalty with 0 reviews hides the rating row but keeps the container
     * for the icon. No loyalty and 0 reviews hides the container too.
     */
    private void showRating(boolean isLoyalty, String isLoyaltyInfo, int count, String ratingValue) {
        if (count > 0) {
            // R.string.text_review_count is formatted with the count as its argument.
            reviews.setText(getResources().getString(R.string.text_review_count, count));
            rating.setText(ratingValue);
            ratingLayout.setVisibility(View.VISIBLE);
        } else {
            ratingLayout.setVisibility(View.GONE);
        }

        money.setVisibility(isLoyalty ? View.VISIBLE : View.GONE);

        //check container
        if (!isLoyalty && count < 1)
            ratingContainer.setVisibility(View.GONE);
        else
            ratingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Coordinates count as present only when both latitude and longitude are above 0.0. A point at
     * 41.0, 29.0 qualifies, while any zero or negative value, such as a southern latitude, is
     * treated as having no location.
     */
    private void showAddress(Restaurant restaurant) {
        if (!TextUtils.isEmpty(restaurant.getAddressInfo())
                || (restaurant.getLatitude() > 0.0 && restaurant.getLongitude() > 0.0)) {
            addressContainer.setVisibility(View.VISIBLE);
        } else
            addressContainer.setVisibility(View.GONE);
        address.setText(restaurant.getAddressInfo());
        if (restaurant.getLatitude() > 0.0 && restaurant.getLongitude() > 0.0) {
            if (googleMap != null) {
                // Restaurant is passed where showInfo takes a RestaurantInfo. The null check skips
                // positioning when the map has not arrived yet.
                showInfo(restaurant);
            }
        }
    }

    /**
     * Visibility depends only on smallPhotos. If that list is empty, the whole photo area is
     * hidden even when the full-size list has entries.
     */
    private void showPhotoGallery(List<String> smallPhotos, final List<String> photos) {
        if (!ListUtils.isNullOrEmpty(smallPhotos)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The strip shows small photos and the pager shows full-size ones. Taps from both go
            // to presenter.showPhoto by index, so the two lists are expected to share positions.
            recyclerView.setAdapter(new PhotoAdapter(smallPhotos, this));

            PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(photos, new PhotoPagerAdapter.PhotoClickListener() {
                @Override
                public void onPhotoClick(int index) {
                    getPresenter().showPhoto(index);
                }
            });
            viewPager.setAdapter(pagerAdapter);
        } else {
            photoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMenu(Restaurant restaurant, MenuInfo info) {
        startActivity(MenuActivity.newIntent(this, restaurant, info));
    }

    @Override
    public void showPhotos(List<String> photos, List<String> smallPhotos, int position) {
        // smallPhotos is not used. The cast requires photos to be an ArrayList at runtime.
        startActivity(PhotoActivity.newIntent(this, (ArrayList<String>) photos, position));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        getPresenter().showRestaurantInfo();
    }
}

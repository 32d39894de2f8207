/*
 * Shows restaurants as horizontally swiped, one-at-a-time cards and passes what the user does on
 * them to the presenter. Card clicks arrive through the adapter's ItemListener, and most are
 * forwarded to the presenter. Toolbar menu actions apply to whichever card is fully visible when
 * tapped. When scrolling stops, a scroll listener reports the settled card and any change of card.
 * The presenter answers through showPhotos and share.
 */
package com.sylalix.sylalix.ui.catalog.abs;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.ui.gallery.PhotoActivity;
import com.sylalix.sylalix.ui.reivew.ReviewActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.view.RezTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsCatalogActivity<T extends BaseCatalogPresenter> extends
        ToolbarActivity<T> implements CatalogView, AbsCatalogAdapter.ItemListener {

    /**
     * Set, together with toolbar and toolbarTitle, by AbsCatalogActivity_ViewBinding from the
     * activity_catalog layout; onCreate uses them after super.onCreate.
     */
    public RecyclerView recyclerView;

    Toolbar toolbar;

    RezTextView toolbarTitle;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_catalog;
    }

    public void setFavouriteState(boolean isFavourite) {
        // Index 1 is the menu's second item. The menu exists only after onCreate inflates
        // menu_catalog, so this must not be called earlier.
        MenuItem item = toolbar.getMenu().getItem(1);
        item.setIcon(isFavourite ? R.drawable.ic_icon_liked : R.drawable.ic_icon_like);
    }

    @Override
    public void onPhotoClick(RestaurantInfo restaurantInfo, int position) {
        getPresenter().onPhotoClick(restaurantInfo, position);
    }

    @Override
    public void onMorePhotosClick(RestaurantInfo restaurantInfo) {
        // Cards show thumbnails for photos 0 and 1, so "more" opens the gallery at index 2, the
        // first photo without a thumbnail.
        getPresenter().onPhotoClick(restaurantInfo, 2);
    }

    @Override
    public void onCallClick(RestaurantInfo restaurantInfo) {
        DateFormatter.dialPhone(this, restaurantInfo.getHotlinePhone());
    }

    @Override
    public void onAddReviewClick(RestaurantInfo restaurantInfo) {
        // Request code 21 tags this launch so its result can be told apart in onActivityResult.
        startActivityForResult(ReviewActivity.createIntent(this, restaurantInfo), 21);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent.
        String title = getIntent().getStringExtra("key.title");
        configureToolbar(Integer.valueOf(R.drawable.ic_close), title, null, null);
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.inflateMenu(R.menu.menu_catalog);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                LinearLayoutManager layoutManager = (LinearLayoutManager)
                        recyclerView.getLayoutManager();
                int currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // During a swipe no card may be fully visible, and
                // findFirstCompletelyVisibleItemPosition then gives NO_POSITION. The tap is
                // consumed with no action.
                if (currentPosition == RecyclerView.NO_POSITION) return true;

                if (item.getItemId() == R.id.favorite)
                    getPresenter().onFavoriteClicked(currentPosition);
                if (item.getItemId() == R.id.share)
                    getPresenter().onShareClicked(currentPosition);
                return true;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        // The snap helper stops each fling on a single card. Cards are sized by the adapter to
        // leave part of the screen free.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Starts at 0, so settling on the first card never fires onPositionChanged. The first
            // change is reported when the user leaves card 0.
            public int lastPosition = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, report the settled card and, if it differs, the new one
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Avoids calling into the presenter while the activity is closing.
                    if (isFinishing()) return;
                    LinearLayoutManager layoutManager = (LinearLayoutManager)
                            recyclerView.getLayoutManager();
                    int currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // onPositionSettled fires on every idle, even if the card did not change.
                    // onPositionChanged below fires only for a new position.
                    if (currentPosition != RecyclerView.NO_POSITION)
                        getPresenter().onPositionSettled(currentPosition);
                    if (lastPosition != currentPosition && currentPosition != RecyclerView.NO_POSITION) {
                        lastPosition = currentPosition;
                        getPresenter().onPositionChanged(currentPosition);
                    }
                }
            }
        });

    }

    @Override
    public void showPhotos(List<String> photos, List<String> smallPhotos, int position) {
        // The raw cast requires the presenter to pass an ArrayList; any other List type throws
        // ClassCastException here.
        startActivity(PhotoActivity.newIntent(this, (ArrayList) photos, position));
    }

    @Override
    public void share(String text) {
        DateFormatter.share(this, text);
    }

}

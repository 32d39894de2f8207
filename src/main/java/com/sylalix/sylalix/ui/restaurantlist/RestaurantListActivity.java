/*
 * Shows the restaurants of one list and lets the user filter them. The launching intent carries a
 * RestaurantList, either full or holding only an id, and onCreate hands it to the presenter. The
 * presenter loads the list's details and calls showRestaurantList, which builds a new adapter each
 * time. Tapping the filter icon leads the presenter to call openFilters, which starts
 * FilterActivity under request code 9. That result is read in onActivityResult and passed to
 * onFiltersChanged, which reloads the list. Row and favourite taps go to the presenter by
 * position, and the presenter calls back openRestaurantDetail or refreshItem.
 */
package com.sylalix.sylalix.ui.restaurantlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.PaymentType;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.RestaurantList;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.ui.RestaurantAdapter;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.filter.FilterActivity;
import com.sylalix.sylalix.util.ListUtils;

import java.util.List;

public class RestaurantListActivity
        extends ToolbarActivity<RestaurantListPresenterImpl>
        implements RestaurantListView {

    /**
     * onCreate uses the list's name as the first toolbar title, and the presenter uses its id to
     * build the load request.
     */
    public static Intent createIntent(Context context, RestaurantList list) {
        Bundle extras = new Bundle();
        extras.putParcelable("key.restaurant.list", list);

        Intent intent = new Intent(context, RestaurantListActivity.class);
        intent.putExtras(extras);

        return intent;
    }

    /**
     * Builds a list holding only an id, for callers that lack the full list. Its name is unset, so
     * the toolbar title set in onCreate comes from an empty list until showRestaurantList sets the
     * loaded list's name.
     */
    public static Intent createIntentForId(Context context, String id) {
        RestaurantList list = new RestaurantList();
        list.setId(id);

        Bundle extras = new Bundle();
        extras.putParcelable("key.restaurant.list", list);

        Intent intent = new Intent(context, RestaurantListActivity.class);
        intent.putExtras(extras);

        return intent;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    View emptyLayout;
    @BindView(R.id.filters)
    ImageView filters;

    /**
     * Replaced on every showRestaurantList call. refreshItem notifies whichever adapter is
     * current.
     */
    private RestaurantListAdapter adapter;

    @NonNull
    @Override
    protected RestaurantListPresenterImpl createPresenter() {
        return new RestaurantListPresenterImpl();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_restaurant_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RestaurantList list = getIntent().getParcelableExtra("key.restaurant.list");
        // initialize also starts the first load, so fetching begins as soon as the screen is
        // created.
        getPresenter().initialize(list);
        // This title comes from the intent's list. showRestaurantList replaces it with the loaded
        // list's name.
        configureToolbar(R.drawable.ic_arrow_left, list.getName(), null, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showRestaurantList(RestaurantList restaurantList, LocationModel location, boolean hasActiveFilters) {
        adapter = new RestaurantListAdapter(this, restaurantList.getRestaurants(), location, new RestaurantAdapter.OnRestaurantActionListener() {
            @Override
            public void onFavouriteClick(int position) {
                getPresenter().toggleFavourite(position);
            }

            @Override
            public void onItemClick(int position) {
                getPresenter().onRestaurantClicked(position);
            }

            @Override
            public void onSlotClick(int position, Slot slot) {

            }
        }, new RestaurantListAdapter.RestaurantItemListener() {
            @Override
            public void onRestaurantBound(RestaurantInfo restaurant, int position) {
                // Called by the adapter each time it binds a row, so the presenter can track that
                // restaurant and its position.
                getPresenter().trackRestaurantSelection(restaurant, position);
            }
        });
        configureToolbar(R.drawable.ic_arrow_left, restaurantList.getName(), null, null);
        recyclerView.setAdapter(adapter);

        // The icon is selected when at least one of the kitchen, attribute, payment type or county
        // selections is non-empty.
        filters.setSelected(hasActiveFilters);

        // A null or empty list swaps the recycler for the empty layout. The else branch restores
        // the recycler when a later load has results, for example after filters are cleared.
        if (ListUtils.isNullOrEmpty(restaurantList.getRestaurants())) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void openRestaurantDetail(RestaurantInfo restaurant) {
        startActivity(RestaurantDetailActivity.newIntent(this, restaurant, null));
    }

    /**
     * The view binding sets this as the click handler of the filter icon.
     */
    public void onFiltersClicked() {
        getPresenter().requestFilters();
    }

    @Override
    public void openFilters(List<Kitchen> kitchens, List<Attribute> attributes, List<PaymentType> paymentTypes, List<County> counties, City city) {
        // The presenter's stored selections and the city are passed to FilterActivity. Its result
        // comes back under request code 9, which onActivityResult handles.
        startActivityForResult(FilterActivity
                        .createIntent(this, kitchens, attributes, paymentTypes, 0, false, null, counties ,null, city, false),
                9);
    }

    @Override
    public void refreshItem(int position) {
        // The presenter calls this after a favourite toggle succeeds, with the position of the
        // changed row.
        adapter.notifyItemChanged(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9:
                    // These extra keys must match the ones FilterActivity puts into its result
                    // intent.
                    List<Kitchen> kitchens = data.getParcelableArrayListExtra("key.kitchen.list");
                    List<Attribute> attributes = data.getParcelableArrayListExtra("key.attribute.list");
                    List<PaymentType> paymentTypes = data.getParcelableArrayListExtra("key.payment.type.list");
                    List<County> counties = data.getParcelableArrayListExtra("key.county.list");
                    String sort = data.getStringExtra("result.sort");
                    // The presenter stores the selections, rebuilds its request and loads again,
                    // which ends in another showRestaurantList call.
                    getPresenter().onFiltersChanged(kitchens, attributes, paymentTypes, counties, sort);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getScreenName() {
        return "Restaurant List";
    }
}

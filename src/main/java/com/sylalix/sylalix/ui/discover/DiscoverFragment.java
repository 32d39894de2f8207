/*
 * Renders the discover screen for DiscoverPresenterImpl. On view ready it asks the presenter to
 * load data, and the presenter calls back into the DiscoverView methods here to fill the city
 * label, the kitchen strip, the grouped list rows and one horizontal restaurant carousel per list.
 * Taps from bound views and from the three adapters go to the presenter, which decides what to
 * open and calls back through the open* methods. City selection and autocomplete start for a
 * result with request codes 2 and 15, which onActivityResult routes back to the presenter. One
 * RecyclerView per restaurant list is kept so the presenter can redraw a single item by list index
 * and item index.
 */
package com.sylalix.sylalix.ui.discover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseFragment;
import com.sylalix.sylalix.model.AutoCompleteResult;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.RestaurantList;
import com.sylalix.sylalix.model.RestaurantListGroup;
import com.sylalix.sylalix.ui.autocomplete.AutoCompleteActivity;
import com.sylalix.sylalix.ui.city.CitySelectionActivity;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.restaurantlist.RestaurantListActivity;
import com.sylalix.sylalix.ui.search.SearchActivity;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.view.GravitySnapHelper;
import com.sylalix.sylalix.view.RezTextView;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment<DiscoverPresenterImpl> implements DiscoverView,
        KitchenAdapter.KitchenSelectionListener, RestaurantGroupAdapter.RestaurantGroupListener,
        DiscoverRestaurantAdapter.DiscoverListener {

    /**
     * DiscoverFragment_ViewBinding assigns these from the layout and sets them back to null on
     * unbind, so they can only be used between binding and unbinding.
     */
    LinearLayout restaurantListContainer;
    LinearLayout restaurantListGroupContainer;
    RezTextView cityPicker;
    RecyclerView kitchenRecyclerView;
    LinearLayout kitchenContainer;

    /**
     * Holds one carousel per entry passed to showRestaurantLists, in the same order, so a list
     * index from the presenter picks the matching RecyclerView here. It is cleared and rebuilt on
     * each call.
     */
    private List<RecyclerView> restaurantRecyclerViews = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument bundle, which this class never reads.
     */
    public static DiscoverFragment newInstance() {

        Bundle args = new Bundle();

        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // The home data request starts first. The kitchen list gets its horizontal layout manager
        // and start-aligned snapping here, but its adapter is only set when showKitchens is
        // called.
        getPresenter().loadInitialData();
        kitchenRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(kitchenRecyclerView);
    }

    @Override
    protected DiscoverPresenterImpl createPresenter() {
        return new DiscoverPresenterImpl();
    }

    @Override
    public String getScreenName() {
        return "Discover";
    }

    @Override
    public void openCitySelection(City currentCity) {
        // Request code 2 must match the city-selection case in onActivityResult, which asks the
        // presenter to reload if the city changed.
        startActivityForResult(CitySelectionActivity.createIntent(getContext(), true, currentCity, true), 2);
    }

    @Override
    public void openAutoComplete(City city) {
        // Request code 15 pairs with the autocomplete case in onActivityResult, which reads the
        // chosen result from the returned intent.
        startActivityForResult(AutoCompleteActivity.createIntent(getContext(), null, city), 15);
    }

    @Override
    public void showKitchens(List<Kitchen> kitchens) {
        // A null or empty list hides the whole kitchen section rather than leaving an empty strip.
        // Otherwise a new adapter replaces any earlier one and the section is shown.
        if (!ListUtils.isNullOrEmpty(kitchens)) {
            kitchenRecyclerView.setAdapter(new KitchenAdapter(kitchens, this));
            kitchenContainer.setVisibility(View.VISIBLE);
        } else {
            kitchenContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCity(City currentCity) {
        cityPicker.setText(currentCity.getName());
    }

    @Override
    public void showRestaurantListGroups(List<RestaurantListGroup> restaurantListGroups) {
        // Rows from a previous load are removed first, so a city change does not append
        // duplicates. A group whose list of restaurant lists is null or empty gets no row at all.
        restaurantListGroupContainer.removeAllViews();
        for (int index = 0; index < restaurantListGroups.size(); index++) {
            final RestaurantListGroup restaurantListGroup = restaurantListGroups.get(index);
            if (!ListUtils.isNullOrEmpty(restaurantListGroup.getRestaurantLists())) {
                LinearLayout restaurantItemView = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_home_restaurant_group_list, restaurantListGroupContainer, false);

                TextView name = restaurantItemView.findViewById(R.id.name);
                name.setText(restaurantListGroup.getName());
                // Name colours are strings for Color.parseColor, such as "#FF0000". A value it
                // cannot parse throws IllegalArgumentException, which is passed to the presenter,
                // and the freshly inflated title keeps its default text colour.
                if (!TextUtils.isEmpty(restaurantListGroup.getNameColor())) {
                    try {
                        if (!TextUtils.isEmpty(restaurantListGroup.getNameColor())) {
                            name.setTextColor(Color.parseColor(restaurantListGroup.getNameColor()));
                        }
                    } catch (IllegalArgumentException ex) {
                        getPresenter().onItemColorError(restaurantListGroup);
                    }
                }

                // Each group row gets its own horizontal list of restaurant-list buttons, snapped
                // to the start edge. Taps on those buttons come back through
                // onRestaurantListSelected.
                RecyclerView recyclerView = restaurantItemView.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);
                recyclerView.setAdapter(new RestaurantGroupAdapter(restaurantListGroup.getRestaurantLists(), this));
                restaurantListGroupContainer.addView(restaurantItemView);
            }
        }
    }

    @Override
    public void openSearchForKitchen(Kitchen kitchen, City city) {
        // Builds a search request that carries both the tapped kitchen and the city handed in by
        // the presenter.
        AutoCompleteResult autoCompleteResult = new AutoCompleteResult();
        autoCompleteResult.setKitchen(kitchen);
        autoCompleteResult.setCity(city);
        startActivity(SearchActivity.createIntent(getContext(), autoCompleteResult));
    }

    @Override
    public void onKitchenSelected(Kitchen kitchen) {
        getPresenter().onKitchenSelected(kitchen);
    }

    @Override
    public void onRestaurantListSelected(RestaurantList restaurantList) {
        startActivity(RestaurantListActivity.createIntent(getContext(), restaurantList));
    }

    @Override
    public void onKitchenColorError(Kitchen kitchen) {
        getPresenter().onItemColorError(kitchen);
    }

    @Override
    public void onRestaurantListColorError(RestaurantList restaurantList) {
        getPresenter().onItemColorError(restaurantList);
    }

    @Override
    public void showRestaurantLists(List<RestaurantList> restaurants, final LocationModel locationModel) {
        // Both the tracked carousels and the views are reset, so the indexes in
        // restaurantRecyclerViews stay in step with the new lists after a reload.
        restaurantRecyclerViews.clear();
        restaurantListContainer.removeAllViews();
        for (int index = 0; index < restaurants.size(); index++) {
            final RestaurantList restaurantList = restaurants.get(index);
            LinearLayout restaurantItemView = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_home_restaurant_list, restaurantListContainer, false);

            RezTextView name = restaurantItemView.findViewById(R.id.name);
            name.setText(restaurantList.getName());
            RezTextView all = restaurantItemView.findViewById(R.id.all);
            // The list title and the "all" label both open the full list screen for this entry.
            all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(RestaurantListActivity.createIntent(getContext(), restaurantList));
                }
            });
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(RestaurantListActivity.createIntent(getContext(), restaurantList));
                }
            });
            // An invalid colour string throws at the first parseColor call, so neither the title
            // nor the "all" label is recoloured when parsing fails.
            if (!TextUtils.isEmpty(restaurantList.getNameColor())) {
                try {
                    if (!TextUtils.isEmpty(restaurantList.getNameColor())) {
                        name.setTextColor(Color.parseColor(restaurantList.getNameColor()));
                        all.setTextColor(Color.parseColor(restaurantList.getNameColor()));
                    }
                } catch (IllegalArgumentException ex) {
                    getPresenter().onItemColorError(restaurantList);
                }
            }
            final RecyclerView recyclerView = restaurantItemView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // PagerSnapHelper settles on one item per swipe, which lets the idle check below read
            // a single fully visible position.
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
            recyclerView.setHasFixedSize(true);
            // Copied into a final local so the listener below keeps this iteration's index, which
            // matches the presenter's list index.
            final int listIndex = index;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Each carousel keeps its own value, starting at 0, and an impression is sent only
                // when the settled position differs from it. For example, swiping from 0 to 2
                // reports 2, settling on 2 again reports nothing, and returning to 0 reports 0.
                private int lastPosition = 0;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Track the newly shown restaurant once scrolling has stopped
                    if (!getActivity().isFinishing() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // This returns -1 (RecyclerView.NO_POSITION) when no item is fully on
                        // screen, and the check below skips that case.
                        int adapterPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        if (lastPosition != adapterPosition && adapterPosition != -1) {
                            lastPosition = adapterPosition;
                            getPresenter().trackRestaurantImpression(listIndex, adapterPosition);
                        }
                    }
                }
            });
            // The carousel is stored before its adapter is set and at the same index as listIndex,
            // so notifyRestaurantChanged(listIndex, ...) reaches this carousel.
            restaurantRecyclerViews.add(recyclerView);
            // The adapter receives this list's index and this fragment as its DiscoverListener.
            // onPrimaryClick and onSecondaryClick below take a list index and an item index.
            recyclerView.setAdapter(new DiscoverRestaurantAdapter(getContext(), restaurantList.getRestaurants(),
                    index, locationModel, this));
            restaurantListContainer.addView(restaurantItemView);

            // Reports the first restaurant of each non-empty list, at position 0, as the list is shown.
            if (!ListUtils.isNullOrEmpty(restaurantList.getRestaurants())) {
                getPresenter().trackRestaurantSelection(restaurantList.getRestaurants().get(0), 0);
            }
        }
    }

    /**
     * DiscoverFragment_ViewBinding wires this to the city picker through a debouncing click
     * listener.
     */
    public void onCityPickerClicked(View view) {
        getPresenter().onCityPickerClicked();
    }

    /**
     * DiscoverFragment_ViewBinding wires this to the search view, and the presenter then opens
     * autocomplete for the current city.
     */
    public void onSearchClicked() {
        getPresenter().onSearchClicked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes, so the current city and
        // the loaded data stay as they are.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2: // city selection
                getPresenter().refreshIfCityChanged();
                break;

            case 15: // auto complete
                // The result is read under this key and handed to the presenter, which calls back
                // openSearch with it.
                AutoCompleteResult result = data.getParcelableExtra("key.auto.complete.result");
                getPresenter().openSearchResult(result);
                break;
        }
    }

    @Override
    public void openSearch(AutoCompleteResult result) {
        startActivity(SearchActivity.createIntent(getContext(), result));
    }

    @Override
    public void openRestaurantDetail(RestaurantInfo restaurantInfo) {
        startActivity(RestaurantDetailActivity.newIntent(getContext(), restaurantInfo, null));
    }

    @Override
    public void notifyRestaurantChanged(int listIndex, int itemIndex) {
        // This relies on restaurantRecyclerViews having the same order as the presenter's lists.
        // For example, listIndex 1 and itemIndex 3 redraw the fourth item of the second carousel.
        restaurantRecyclerViews.get(listIndex).getAdapter().notifyItemChanged(itemIndex);
    }

    @Override
    public void onSecondaryClick(int listIndex, int itemIndex) {
        // A secondary click goes to the presenter, which opens the restaurant detail and records
        // the click.
        getPresenter().onRestaurantClicked(listIndex, itemIndex);
    }

    @Override
    public void onPrimaryClick(int listIndex, int itemIndex) {
        // A primary click goes to the presenter's favourite toggle, which redraws the item through
        // notifyRestaurantChanged inside its save-success callback.
        getPresenter().toggleFavourite(listIndex, itemIndex);
    }
}

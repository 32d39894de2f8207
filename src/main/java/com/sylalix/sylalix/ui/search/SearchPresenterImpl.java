/*
 * Holds the state of the restaurant search screen and turns user actions into restaurant queries.
 * Each search, filter, area, city or parameter change writes into the shared RestaurantsRequest,
 * resets its page and calls loadRestaurants. loadRestaurants fetches the first page on
 * subscribeScheduler and reports results or an empty state to the SearchView on observeScheduler.
 * loadNextPage then advances the same request and appends to the list from that first page. Most
 * fields mirror the request so the refresh methods can redraw the search, filter and parameter
 * screens. Only applyAutoComplete assigns request without reading it first, so it must run before
 * any other method that uses request.
 */
package com.sylalix.sylalix.ui.search;

import android.text.TextUtils;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.Area;
import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.AttributeRM;
import com.sylalix.sylalix.model.AutoCompleteResult;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.CoordinateInfo;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.District;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.Option;
import com.sylalix.sylalix.model.PaymentType;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.RestaurantsRequest;
import com.sylalix.sylalix.network.response.RestaurantsResponse;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterImpl extends BasePresenter<SearchView> implements SearchPresenter {

    private City city;
    private RestaurantsRequest request;
    private List<RestaurantInfo> restaurants;
    private List<Kitchen> kitchens;
    private List<PaymentType> paymentTypes;
    private List<Attribute> attributes;
    private SelectedParameters selectedParameters;
    /**
     * A non-zero distance counts as an active filter in hasActiveFilters; applySearch sets 5000
     * for a near search.
     */
    private int distance;
    private String sortOrder;
    private String searchText;
    private District district;
    private Kitchen kitchen;
    private List<County> counties;
    private double latitude;
    private double longitude;
    /**
     * loading guards the first-page request and loadingMore a next-page request. loadNextPage does
     * nothing while either is true or after reachedEnd is set.
     */
    private boolean loading;
    private Area area;
    private boolean loadingMore;
    private boolean reachedEnd;
    /**
     * Set when a next-page request fails, so the next loadNextPage asks for the same page instead
     * of advancing.
     */
    private boolean retryPage;


    /**
     * position indexes restaurants. The click is reported to analytics with the screen name, the
     * user, that position and the source label Search.
     */
    public void onRestaurantClicked(int position) {
        getView().openRestaurant(restaurants.get(position), selectedParameters);
        analytics.trackRestaurantClick(getView().getScreenName(), restaurants.get(position), sessionManager.getUser(), position, "Search");
    }

    /**
     * Starts a fresh first-page load: it clears reachedEnd and retryPage so paging can start over,
     * and on success it replaces restaurants with the response list. Every caller in this class
     * resets the request page first, because the page is sent as it stands.
     */
    protected void loadRestaurants() {
        getView().showLoadingDialog();
        loading = true;
        reachedEnd = false;
        retryPage = false;
        addSubscription(repository.getRestaurants(request)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler).subscribe(new RezSubscriber<RestaurantsResponse>(analytics) {
                    @Override
                    public void error(RestaurantsResponse object, String message) {
                        loading = false;
                        getView().hideLoadingDialog();
                        getView().showMessage(message);
                        getView().showEmptyState(hasActiveFilters(), selectedParameters);
                    }

                    @Override
                    public void success(RestaurantsResponse response) {
                        loading = false;
                        restaurants = response.getRestaurants();
                        getView().hideLoadingDialog();

                        if (ListUtils.isNullOrEmpty(restaurants)) {
                            getView().showEmptyState(hasActiveFilters(), selectedParameters);
                        } else {
                            getView().showResults(response.getRestaurants(), response.getShownResult(), response.getTotalResult(),
                                    hasActiveFilters(), selectedParameters, sessionManager.getLocation());
                        }
                    }
                }));
    }

    /**
     * Requests the next page of the current request and appends it. For example, after the first
     * page loads, a call advances the page once. If that request fails, retryPage is set and the
     * next call asks for the same page again without advancing.
     */
    public void loadNextPage() {
        if (loadingMore || loading || reachedEnd) return;

        loadingMore = true;
        // The page number is advanced before the request goes out, unless the previous page
        // request failed, in which case the same page is asked for again.
        if (!retryPage) request.incrementPage();
        retryPage = false;

        addSubscription(repository.getRestaurants(request)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler).subscribe(new RezSubscriber<RestaurantsResponse>(analytics) {
                    @Override
                    public void error(RestaurantsResponse object, String message) {
                        loadingMore = false;
                        retryPage = true;
                        getView().stopLoadMore();
                        getView().showMessage(message);
                    }

                    @Override
                    public void success(RestaurantsResponse response) {
                        loadingMore = false;
                        // An empty page ends paging: reachedEnd blocks further calls until
                        // loadRestaurants clears it.
                        if (ListUtils.isNullOrEmpty(response.getRestaurants())) {
                            getView().stopLoadMore();
                            reachedEnd = true;
                        } else {
                            // sz is the size before appending, so the view inserts the new rows
                            // starting at that index; the view is told before restaurants grows.
                            int sz = restaurants.size();
                            getView().appendRestaurants(sz, response.getRestaurants(), response.getShownResult(), response.getTotalResult());
                            restaurants.addAll(response.getRestaurants());
                        }
                    }
                }));
    }

    public void refreshParameters() {
        getView().showSelectedParameters(selectedParameters);
    }

    public void refreshCity() {
        getView().showCity(city);
    }

    /**
     * Drops the date, slot and cover and reloads from the first page; filters and the search query
     * stay as they are.
     */
    public void resetSearch() {
        request.resetPage();
        resetParameters();
        selectedParameters = null;
        loadRestaurants();
    }

    public void refreshFilters() {
        // hasStartLocation is true only when both latitude and longitude are non-zero.
        getView().showFilters(kitchens, attributes, paymentTypes, distance, latitude != 0 && longitude != 0, sortOrder, counties, district, city);
    }

    public void refreshRestaurants() {
        getView().showRestaurants(restaurants);
    }

    public void refreshSearch() {
        // A county is passed only when exactly one is selected; none or several give null.
        County county = ListUtils.isNullOrEmpty(counties) || counties.size() != 1 ? null : counties.get(0);
        getView().showSearchQuery(searchText, city, county, district, kitchen, latitude, longitude, area);
    }

    /**
     * Keeps the existing request, including its page and parameters, and changes only the city id
     * before applySearch rewrites the search fields.
     */
    public void searchWithAutoComplete(AutoCompleteResult result) {
        // The city may have been changed on the autocomplete screen.
        city = result.getCity();
        request.setCityId(city.getId());
        applySearch(result.getQuery(), result.getCounty(), result.getDistrict(), result.getKitchen(), result.getLatitude(), result.getLongitude(), result.isNear(), null);
    }

    public void applyAutoComplete(AutoCompleteResult autoCompleteResult) {
        city = autoCompleteResult.getCity();
        // Unlike searchWithAutoComplete, this starts from a new request that carries only the city
        // id, so the previous date, slot and cover are dropped.
        request = new RestaurantsRequest(null, null, null, null, city.getId());

        applySearch(autoCompleteResult.getQuery(), autoCompleteResult.getCounty(), autoCompleteResult.getDistrict(), autoCompleteResult.getKitchen(), autoCompleteResult.getLatitude(), autoCompleteResult.getLongitude(), autoCompleteResult.isNear(), null);

        getView().showTitle(city.getName());
    }

    public void onMapRestaurantClicked(int position) {
        // Positions past the end of restaurants are ignored. A restaurant whose latitude or
        // longitude is zero or negative is not shown on the map.
        if (position >= restaurants.size()) return;

        RestaurantInfo restaurantInfo = restaurants.get(position);

        if (restaurantInfo.getLatitude() > 0 && restaurantInfo.getLongitude() > 0) {
            getView().showRestaurantOnMap(restaurantInfo, position);
        }
    }

    public void selectCity(City city) {
        this.city = city;

        // Keeps date, slot and cover from the old request, so request must already exist.
        // applySearch with empty arguments then clears the query, coordinates, county, district
        // and kitchen.
        request = new RestaurantsRequest(request.getDate(), request.getSlot(), request.getCover(), null, city.getId());
        applySearch(null, null, null, null, 0, 0, false, null);
        getView().showTitle(city.getName());
    }

    /**
     * The local favourite flag and the row change only inside onSuccess, after saveFavourite
     * succeeds.
     */
    public void toggleFavourite(final int position) {
        RestaurantInfo restaurant = restaurants.get(position);
        saveFavourite(restaurant.getId(), new SuccessCallback() {
            @Override
            public void onSuccess() {
                restaurant.setFavourite(!restaurant.isFavourite());
                getView().refreshItem(position);
            }
        });
    }

    /**
     * When parameters is null, the request keeps its earlier cover, date and slot; only the stored
     * selection is cleared before the reload.
     */
    public void applyParameters(SelectedParameters parameters) {
        request.resetPage();

        this.selectedParameters = parameters;

        if (selectedParameters != null) {
            request.setCover(selectedParameters.getCover());
            request.setDate(DateFormatter.format(selectedParameters.getDate()));
            request.setSlot(selectedParameters.getSlot());
        }

        getView().updateSelectedParameters(selectedParameters);
        loadRestaurants();
    }

    /**
     * Clears every filter in both the fields and request; counties becomes an empty list rather
     * than null. The query, district, coordinates and area are left alone.
     */
    private void resetFilters() {
        kitchens = null;
        attributes = null;
        paymentTypes = null;
        distance = 0;
        sortOrder = null;
        counties = new ArrayList<>();
        request.setDistance(0);
        request.setKitchenIds(null);
        request.setPaymentTypeIds(null);
        request.setAttributes(null);
        request.setSort(null);
        request.setCountyIds(null);
    }

    private void resetParameters() {
        selectedParameters = null;
        request.setSlot(null);
        request.setDate(null);
        request.setCover(null);
    }

    /**
     * Replaces all filters at once: resetFilters clears the old ones, then the new values are
     * stored and converted to ids. The counties given here replace any county chosen by the
     * search.
     */
    public void applyFilters(List<Kitchen> kitchens, List<Attribute> attributes, List<PaymentType> paymentTypes, List<County> counties, int distance, String sort) {
        resetFilters();

        this.kitchens = kitchens;
        this.attributes = attributes;
        this.paymentTypes = paymentTypes;
        this.distance = distance;
        this.sortOrder = sort;
        this.counties = counties;

        request.resetPage();
        request.setDistance(distance);
        request.setSort(sort);

        updateFilterIds(kitchens, attributes, paymentTypes, counties);

        notifySearchText(searchText, this.counties, district, kitchen, latitude, longitude, area);
        loadRestaurants();
    }

    /**
     * Writes each list into request as ids, or writes null for a null or empty list. Each
     * attribute becomes one AttributeRM holding its id and the ids of all its options. For
     * example, an attribute with two options gives one AttributeRM with two option ids.
     */
    protected void updateFilterIds(List<Kitchen> kitchens, List<Attribute> attributes, List<PaymentType> paymentTypes, List<County> counties) {
        if (!ListUtils.isNullOrEmpty(kitchens)) {
            List<String> kitchenIds = new ArrayList<>();

            for (Kitchen kitchen : kitchens) {
                kitchenIds.add(kitchen.getId());
            }

            request.setKitchenIds(kitchenIds);
        } else {
            request.setKitchenIds(null);
        }

        if (!ListUtils.isNullOrEmpty(paymentTypes)) {
            List<String> paymentTypeIds = new ArrayList<>();

            for (PaymentType paymentType : paymentTypes) {
                paymentTypeIds.add(paymentType.getId());
            }

            request.setPaymentTypeIds(paymentTypeIds);
        } else {
            request.setPaymentTypeIds(null);
        }

        if (!ListUtils.isNullOrEmpty(counties)) {
            List<String> countyIds = new ArrayList<>();

            for (County county : counties) {
                countyIds.add(county.getId());
            }

            request.setCountyIds(countyIds);
        } else {
            request.setCountyIds(null);
        }

        if (!ListUtils.isNullOrEmpty(attributes)) {
            List<AttributeRM> attributeRMS = new ArrayList<>();

            for (Attribute attribute : attributes) {
                AttributeRM attributeRM = new AttributeRM();
                attributeRM.setAttributeId(attribute.getId());

                List<String> optionIds = new ArrayList<>();
                for (Option option : attribute.getOptions()) {
                    optionIds.add(option.getId());
                }

                attributeRM.setOptions(optionIds);

                attributeRMS.add(attributeRM);
            }

            request.setAttributes(attributeRMS);
        } else {
            request.setAttributes(null);
        }
    }

    /**
     * A non-empty filter list, a non-zero distance or a sort order each count as active. A near
     * search therefore reports active filters, because it sets distance to 5000.
     */
    private boolean hasActiveFilters() {
        return !ListUtils.isNullOrEmpty(kitchens) ||
                !ListUtils.isNullOrEmpty(paymentTypes) ||
                !ListUtils.isNullOrEmpty(attributes) ||
                distance != 0 ||
                !TextUtils.isEmpty(sortOrder) ||
                !ListUtils.isNullOrEmpty(counties);
    }

    /**
     * An inactive slot is not selected; its description is shown instead.
     */
    public void onSlotSelected(int position, Slot slot) {
        if (slot.isActive()) {
            getView().selectRestaurantSlot(restaurants.get(position), selectedParameters, restaurants.get(position).getRestaurantSlots(), slot);
        } else {
            getView().showSlotMessage(slot.getDescription());
        }
    }

    /**
     * Starts a new search: the page and all filters are reset, then the query and location values
     * are stored and written into request. With isNear false, distance stays at the zero set by
     * resetFilters.
     */
    public void applySearch(String query, County county, District district, Kitchen kitchen, double latitude, double longitude, boolean isNear, Area area) {
        request.resetPage();
        resetFilters();

        this.searchText = query;
        this.counties = new ArrayList<>();
        if (county != null) counties.add(county);
        this.district = district;
        this.kitchen = kitchen;
        this.latitude = latitude;
        this.longitude = longitude;
        this.area = area;

        if (isNear) distance = 5000;
        request.setDistance(distance);
        paymentTypes = null;
        attributes = null;

        // A kitchen search becomes a kitchen filter: that kitchen is the only kitchen id, the
        // county list is written as ids too, and the query is dropped from both request and
        // searchText.
        if (kitchen != null) {
            kitchens = new ArrayList<>();
            kitchens.add(kitchen);
            request.setKitchenIds(null);
            updateFilterIds(kitchens, attributes, paymentTypes, counties);
            request.setSearchText(null);
            this.searchText = null;
        } else {
            request.setSearchText(query);
        }

        // The area set here is cleared again below when a coordinate is given. Only latitude and
        // longitude both zero mean no coordinate, so a point with a single zero value still sends
        // CoordinateInfo.
        request.setArea(area);

        // A coordinate search takes precedence over an area
        if (latitude == 0 && longitude == 0) {
            request.setCoordinateInfo(null);
        } else {
            request.setCoordinateInfo(new CoordinateInfo(latitude, longitude));
            this.area = null;
            request.setArea(null);
        }

        if (district != null) {
            request.setDistrictId(district.getId());
        } else {
            request.setDistrictId(null);
        }

        if (county != null) {
            List<String> countyIds = new ArrayList<>();
            countyIds.add(county.getId());
            request.setCountyIds(countyIds);
        } else {
            request.setCountyIds(null);
        }

        // sortOrder is null here after resetFilters, so any sort is cleared.
        request.setSort(sortOrder);

        loadRestaurants();
        // notifySearchText receives the area argument as passed. The view's near flag therefore
        // follows whether an area was given, even when a coordinate cleared this.area.
        notifySearchText(query, counties, district, kitchen, latitude, longitude, area);
    }

    /**
     * Shows the text with the current city. The text becomes empty when a kitchen is set, and near
     * is true exactly when area is non-null.
     */
    protected void notifySearchText(String searchText, List<County> counties, District district, Kitchen kitchen, double latitude, double longitude, Area area) {
        searchText = kitchen != null ? "" : searchText;
        boolean isNear = area != null;
        getView().showSearchText(searchText, city, isNear);
    }

    /**
     * Switches to an area search: county, district, distance, coordinates and sort are cleared in
     * both the fields and request. The query text and kitchen stay. The view gets near true for a
     * non-null area.
     */
    public void applyArea(Area area) {
        this.area = area;

        counties = null;
        district = null;
        distance = 0;
        latitude = 0;
        longitude = 0;
        sortOrder = null;

        request.setCountyIds(null);
        request.setDistrictId(null);
        request.setDistance(0);
        request.setCoordinateInfo(null);

        request.setArea(area);
        request.setSort(null);
        request.resetPage();

        notifySearchText(searchText, counties, district, kitchen, latitude, longitude, area);

        loadRestaurants();
    }
}

/*
 * Loads one restaurant list's details, keeps the user's filter choices, and rebuilds the request
 * when filters change. initialize looks up the selected city, builds a request from the list's id
 * and starts the first load. Each successful load stores the returned list and hands it to the
 * view with a flag for active filters. Clicks and favourite toggles find restaurants by position
 * in the last loaded list. onFiltersChanged stores the four filter lists, rebuilds the request
 * from the same list id and loads again.
 */
package com.sylalix.sylalix.ui.restaurantlist;

import androidx.annotation.Nullable;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.AttributeRM;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.Option;
import com.sylalix.sylalix.model.PaymentType;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.RestaurantList;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.RestaurantListDetailRequest;
import com.sylalix.sylalix.network.response.RestaurantListDetailResponse;

import java.util.ArrayList;
import java.util.List;

class RestaurantListPresenterImpl
        extends BasePresenter<RestaurantListView>
        implements RestaurantListPresenter {

    /**
     * Null until the first successful load. onRestaurantClicked and toggleFavourite index into it,
     * so they depend on a load having finished.
     */
    private RestaurantList restaurantList;
    /**
     * Always carries the list id. buildDetailRequest adds filters onto a new request that reuses
     * this id.
     */
    private RestaurantListDetailRequest detailRequest;
    /**
     * These four lists are null until the first onFiltersChanged. Both hasActiveFilters and
     * buildDetailRequest treat null and empty alike, as no filter.
     */
    private List<Kitchen> kitchens;
    private List<Attribute> attributes;
    private List<PaymentType> paymentTypes;
    private List<County> counties;
    /**
     * Looked up once in initialize from the selected city id, and only passed on to the filter
     * screen.
     */
    private City city;

    public void initialize(RestaurantList restaurantList) {
        city = sessionManager.getCity(preferences.getSelectedCityId());
        detailRequest = new RestaurantListDetailRequest(restaurantList.getId());

        loadRestaurantList();
    }

    private void loadRestaurantList() {
        getView().showLoadingDialog();
        addSubscription(repository.getRestaurantListDetail(detailRequest)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<RestaurantListDetailResponse>(analytics) {
                    @Override
                    public void error(@Nullable RestaurantListDetailResponse errorResponse, String message) {
                        getView().hideLoadingDialog();
                        getView().showMessage(message);
                    }

                    @Override
                    public void success(RestaurantListDetailResponse successResponse) {
                        // Stored before the view is updated, so positions reported by the new
                        // adapter index into the same list the view shows.
                        restaurantList = successResponse.getRestaurantList();
                        getView().hideLoadingDialog();
                        boolean hasActiveFilters = hasActiveFilters();
                        getView().showRestaurantList(successResponse.getRestaurantList(), sessionManager.getLocation(), hasActiveFilters);
                    }
                }));
    }

    private boolean hasActiveFilters() {
        // True when any of the four lists has at least one entry. For example, empty kitchens,
        // null attributes and one payment type gives true.
        return !ListUtils.isNullOrEmpty(kitchens) ||
                !ListUtils.isNullOrEmpty(attributes) ||
                !ListUtils.isNullOrEmpty(paymentTypes) ||
                !ListUtils.isNullOrEmpty(counties);
    }

    public void onRestaurantClicked(final int position) {
        getView().openRestaurantDetail(restaurantList.getRestaurants().get(position));
        // The analytics label is the fixed prefix plus the list name. For example, a list named
        // Brunch gives "Restaurant List > Brunch".
        analytics.trackRestaurantClick(getView().getScreenName(), restaurantList.getRestaurants().get(position), sessionManager.getUser(), position, "Restaurant List > " + restaurantList.getName());
    }

    public void toggleFavourite(final int position) {
        final RestaurantInfo restaurant = restaurantList.getRestaurants().get(position);
        // The flag flips only inside onSuccess, so a save that never reports success leaves the
        // row unchanged. The final variables let the callback reach the same restaurant and row.
        saveFavourite(restaurant.getId(), new SuccessCallback() {
            @Override
            public void onSuccess() {
                restaurant.setFavourite(!restaurant.isFavourite());
                getView().refreshItem(position);
            }
        });
    }

    public void requestFilters() {
        // Before any filtering, the four lists are null when passed on.
        getView().openFilters(kitchens, attributes, paymentTypes, counties, city);
    }

    public void onFiltersChanged(List<Kitchen> kitchens, List<Attribute> attributes, List<PaymentType> paymentTypes, List<County> counties, String sort) {
        this.kitchens = kitchens;
        this.attributes = attributes;
        this.paymentTypes = paymentTypes;
        this.counties = counties;

        buildDetailRequest(kitchens, attributes, paymentTypes, counties);
        loadRestaurantList();
    }

    protected void buildDetailRequest(List<Kitchen> kitchens, List<Attribute> attributes, List<PaymentType> paymentTypes, List<County> counties) {
        // Starts from a new request holding only the list id, so no filter from an earlier call
        // carries over. Each category is then set to its ids, or explicitly to null when its list
        // is null or empty.
        detailRequest = new RestaurantListDetailRequest(detailRequest.getRestaurantListId());
        if (!ListUtils.isNullOrEmpty(kitchens)) {
            List<String> kitchenIds = new ArrayList<>();
            for (Kitchen kitchen : kitchens) {
                kitchenIds.add(kitchen.getId());
            }
            detailRequest.setKitchenIds(kitchenIds);
        } else {
            detailRequest.setKitchenIds(null);
        }
        if (!ListUtils.isNullOrEmpty(paymentTypes)) {
            List<String> paymentTypeIds = new ArrayList<>();
            for (PaymentType paymentType : paymentTypes) {
                paymentTypeIds.add(paymentType.getId());
            }
            detailRequest.setPaymentTypeIds(paymentTypeIds);
        } else {
            detailRequest.setPaymentTypeIds(null);
        }
        if (!ListUtils.isNullOrEmpty(counties)) {
            List<String> countyIds = new ArrayList<>();
            for (County county : counties) {
                countyIds.add(county.getId());
            }
            detailRequest.setCountyIds(countyIds);
        } else {
            detailRequest.setCountyIds(null);
        }
        if (!ListUtils.isNullOrEmpty(attributes)) {
            List<AttributeRM> attributeRequests = new ArrayList<>();
            for (Attribute attribute : attributes) {
                AttributeRM attributeRM = new AttributeRM();
                attributeRM.setAttributeId(attribute.getId());
                List<String> optionIds = new ArrayList<>();
                // Each selected attribute becomes one AttributeRM holding its id and its options'
                // ids. For example, an attribute with two options yields one entry with a
                // two-element option list. getOptions must not return null here.
                for (Option option : attribute.getOptions()) {
                    optionIds.add(option.getId());
                }
                attributeRM.setOptions(optionIds);
                attributeRequests.add(attributeRM);
            }
            detailRequest.setAttributes(attributeRequests);
        } else {
            detailRequest.setAttributes(null);
        }
    }
}

/*
 * Holds the filters for one restaurant list: kitchen, county, payment type and attribute
 * selections, a district, and a sort key. Only the list id is required when the object is built.
 * Each filter is added afterwards through its setter and read back through its getter.
 */
package com.sylalix.sylalix.network.request;

import com.sylalix.sylalix.model.AttributeRM;

import java.util.List;

public class RestaurantListDetailRequest extends BaseRequest {

    private List<String> kitchenIds;
    private List<String> countyIds;
    private List<AttributeRM> attributes;
    private List<String> paymentTypeIds;
    private String districtId;
    private String sortBy;
    private String restaurantListId;

    /**
     * Every filter field starts as null until its setter is called, so callers reading the getters
     * must allow for null lists and strings.
     */
    public RestaurantListDetailRequest(String restaurantListId) {
        this.restaurantListId = restaurantListId;
    }

    public List<AttributeRM> getAttributes() {
        return attributes;
    }

    public List<String> getCountyIds() {
        return countyIds;
    }

    public String getDistrictId() {
        return districtId;
    }

    public List<String> getKitchenIds() {
        return kitchenIds;
    }

    public List<String> getPaymentTypeIds() {
        return paymentTypeIds;
    }

    public String getRestaurantListId() {
        return restaurantListId;
    }

    public String getSortBy() {
        return sortBy;
    }

    /**
     * The setters store the caller's list reference itself, so later changes to that list also
     * show through the getter.
     */
    public void setAttributes(List<AttributeRM> attributes) {
        this.attributes = attributes;
    }

    public void setCountyIds(List<String> countyIds) {
        this.countyIds = countyIds;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setKitchenIds(List<String> kitchenIds) {
        this.kitchenIds = kitchenIds;
    }

    public void setPaymentTypeIds(List<String> paymentTypeIds) {
        this.paymentTypeIds = paymentTypeIds;
    }

    public void setRestaurantListId(String restaurantListId) {
        this.restaurantListId = restaurantListId;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }
}

/*
 * Holds the search and filter state of a paged restaurant search: date, slot, cover count, text,
 * city and district, selections of kitchens, counties, attributes and payment types, a location
 * with distance or area, and a sort key. The constructor sets the basic search fields, and the
 * setters adjust the rest. The page counter starts at 1, incrementPage moves it forward and
 * resetPage puts it back to 1. The whole state travels between Android components as a Parcelable,
 * with writeToParcel and the Parcel constructor using the same field order.
 */
package com.sylalix.sylalix.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.Area;
import com.sylalix.sylalix.model.AttributeRM;
import com.sylalix.sylalix.model.CoordinateInfo;

import java.util.ArrayList;
import java.util.List;

public class RestaurantsRequest implements Parcelable {

    /**
     * Values meant for sortBy through setSort or setSortBy, passed on as raw strings.
     */
    public static final String SORT_NAME = "name";
    public static final String SORT_NAME_INVERSE = "-name";
    public static final String SORT_DISTANCE = "distance";
    public static final String SORT_RATING = "-restaurantReviewPoint.total";

    private String date;
    private String slot;
    private Integer cover;
    private String searchText;
    private String cityId;
    private String districtId;
    private List<String> kitchenIds;
    private List<String> countyIds;
    private List<AttributeRM> attributes;
    private List<String> paymentTypeIds;
    private CoordinateInfo coordinateInfo;
    /**
     * Starts at 1 on a new instance. For example, two incrementPage calls give 3, and resetPage
     * returns it to 1.
     */
    private int page = 1;
    /**
     * A primitive int, so when no distance is set it is 0, not null.
     */
    private int distance;
    private Area area;
    private String sortBy;

    /**
     * Only these five fields are set here. The filter lists, district, coordinates, area and sort
     * key stay null, page is 1 and distance is 0.
     */
    public RestaurantsRequest(String date, String slot, Integer cover, String searchText, String cityId) {
        this.date = date;
        this.slot = slot;
        this.cover = cover;
        this.searchText = searchText;
        this.cityId = cityId;
    }

    public Area getArea() {
        return area;
    }

    public List<AttributeRM> getAttributes() {
        return attributes;
    }

    public String getCityId() {
        return cityId;
    }

    public CoordinateInfo getCoordinateInfo() {
        return coordinateInfo;
    }

    public List<String> getCountyIds() {
        return countyIds;
    }

    public Integer getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public int getDistance() {
        return distance;
    }

    public String getDistrictId() {
        return districtId;
    }

    public List<String> getKitchenIds() {
        return kitchenIds;
    }

    public int getPage() {
        return page;
    }

    public List<String> getPaymentTypeIds() {
        return paymentTypeIds;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getSlot() {
        return slot;
    }

    public String getSortBy() {
        return sortBy;
    }

    /**
     * No upper bound is checked, and the value is simply one more than before.
     */
    public void incrementPage() {
        page++;
    }

    public void resetPage() {
        page = 1;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setAttributes(List<AttributeRM> attributes) {
        this.attributes = attributes;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCoordinateInfo(CoordinateInfo coordinateInfo) {
        this.coordinateInfo = coordinateInfo;
    }

    public void setCountyIds(List<String> countyIds) {
        this.countyIds = countyIds;
    }

    public void setCover(Integer cover) {
        this.cover = cover;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setKitchenIds(List<String> kitchenIds) {
        this.kitchenIds = kitchenIds;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPaymentTypeIds(List<String> paymentTypeIds) {
        this.paymentTypeIds = paymentTypeIds;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    /**
     * Writes the same sortBy field as setSortBy, so the two setters are interchangeable.
     */
    public void setSort(String sort) {
        this.sortBy = sort;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.slot);
        // Cover is a nullable Integer, so writeValue keeps a null cover distinct from 0.
        dest.writeValue(this.cover);
        dest.writeString(this.searchText);
        dest.writeString(this.cityId);
        dest.writeString(this.districtId);
        // writeStringList handles the string lists, and createStringArrayList rebuilds them on
        // read. Attributes holds AttributeRM objects, so it goes through the generic writeList
        // instead.
        dest.writeStringList(this.countyIds);
        dest.writeList(this.attributes);
        dest.writeStringList(this.kitchenIds);
        dest.writeStringList(this.paymentTypeIds);
        dest.writeInt(this.page);
        dest.writeInt(this.distance);
        dest.writeParcelable(this.coordinateInfo, flags);
        dest.writeParcelable(this.area, flags);
        dest.writeString(this.sortBy);
    }

    /**
     * Mirrors writeToParcel step by step. Any mismatch in order or kind of read corrupts every
     * field after it.
     */
    protected RestaurantsRequest(Parcel in) {
        this.date = in.readString();
        this.slot = in.readString();
        this.cover = (Integer) in.readValue(Integer.class.getClassLoader());
        this.searchText = in.readString();
        this.cityId = in.readString();
        this.districtId = in.readString();
        this.countyIds = in.createStringArrayList();
        // A fresh ArrayList is created before readList fills it, because readList adds into an
        // existing list. As a result, attributes is never null after unparceling.
        this.attributes = new ArrayList<>();
        in.readList(this.attributes, AttributeRM.class.getClassLoader());
        this.kitchenIds = in.createStringArrayList();
        this.paymentTypeIds = in.createStringArrayList();
        this.page = in.readInt();
        this.distance = in.readInt();
        this.coordinateInfo = in.readParcelable(CoordinateInfo.class.getClassLoader());
        this.area = in.readParcelable(Area.class.getClassLoader());
        this.sortBy = in.readString();
    }

    public static final Creator<RestaurantsRequest> CREATOR = new Creator<RestaurantsRequest>() {
        @Override
        public RestaurantsRequest createFromParcel(Parcel source) {
            return new RestaurantsRequest(source);
        }

        @Override
        public RestaurantsRequest[] newArray(int size) {
            return new RestaurantsRequest[size];
        }
    };
}

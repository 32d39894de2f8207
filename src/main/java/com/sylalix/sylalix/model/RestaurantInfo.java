/*
 * Holds one restaurant's details (names, location, photos, rating, reservation settings and time
 * slots) and lets the whole object pass between Android components as a Parcelable. Only the
 * favourite flag and the id have setters; every other field is fixed once the object is filled.
 * writeToParcel and the Parcel constructor must list the same fields in the same order, because a
 * Parcel stores values back to back with no names. Nested values use their own Parcelable code:
 * Slot for the slot list and RestaurantClosedInfo for the closed state.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantInfo implements Parcelable {

    /**
     * These are static constants, so they belong to the class and are never written to or read
     * from a parcel.
     */
    public static final String KEY = "key.restaurant.info";
    public static final String KEY_LIST = "key.restaurant.info.list";

    private String name;
    private String kitchenName;
    private String cityName;
    private String countyName;
    private String districtName;
    private String photoUrl;
    private String smallPhotoUrl;
    private String rating;
    private int commentSize;
    private boolean isFavourite;
    private String id;
    private String addressInfo;
    private double latitude;
    private double longitude;
    private String hotlinePhone;
    private List<String> photos;
    private List<String> smallPhotos;
    private List<Slot> restaurantSlots;
    private String shareUrl;
    private String avgPrice;
    private String workingHours;
    private String originalPhotoUrl;
    /**
     * Gson reads the JSON key "isLoyality" into this field, and the next annotation does the same
     * for "loyalityInfoMessage". Renaming these Java fields does not change the JSON keys; editing
     * the annotation strings does.
     */
    @SerializedName("isLoyality")
    private boolean isLoyalty;
    @SerializedName("loyalityInfoMessage")
    private String loyaltyInfoMessage;
    private String opentableId;
    private String opentableReferralId;
    private String opentableReservationUrl;
    /**
     * Starts as true. Gson runs a public no-argument constructor when one exists, so a JSON object
     * without this key keeps true. The Parcel constructor always overwrites it with the stored
     * byte.
     */
    private boolean onlineReservation = true;
    private String onlineReservationDisabledMessage;
    private String openTableMessage;
    private RestaurantClosedInfo restaurantClosedInfo;


    public String getAddressInfo() {
        return addressInfo;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCommentSize() {
        return commentSize;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getHotlinePhone() {
        return hotlinePhone;
    }

    public String getId() {
        return id;
    }

    public String getKitchenName() {
        return kitchenName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLoyaltyInfoMessage() {
        return loyaltyInfoMessage;
    }

    public String getName() {
        return name;
    }

    public String getOnlineReservationDisabledMessage() {
        return onlineReservationDisabledMessage;
    }

    public String getOpenTableMessage() {
        return openTableMessage;
    }

    public String getOpentableId() {
        return opentableId;
    }

    public String getOpentableReferralId() {
        return opentableReferralId;
    }

    public String getOpentableReservationUrl() {
        return opentableReservationUrl;
    }

    public String getOriginalPhotoUrl() {
        return originalPhotoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object;
     * the other list getters work the same way.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public String getRating() {
        return rating;
    }

    public RestaurantClosedInfo getRestaurantClosedInfo() {
        return restaurantClosedInfo;
    }

    public List<Slot> getRestaurantSlots() {
        return restaurantSlots;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public List<String> getSmallPhotos() {
        return smallPhotos;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public boolean isLoyalty() {
        return isLoyalty;
    }

    public boolean isOnlineReservation() {
        return onlineReservation;
    }

    /**
     * With setId below, this is one of only two setters, so only these two values can change after
     * the object is filled.
     */
    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 31 values in a fixed sequence that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write here without the same change there shifts every later
     * field and corrupts the object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.kitchenName);
        dest.writeString(this.cityName);
        dest.writeString(this.countyName);
        dest.writeString(this.districtName);
        dest.writeString(this.photoUrl);
        dest.writeString(this.smallPhotoUrl);
        dest.writeString(this.rating);
        dest.writeInt(this.commentSize);
        // The boolean is written as byte 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isFavourite ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.addressInfo);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.hotlinePhone);
        // Null lists survive the round trip: Parcel writes a -1 length for null and
        // createStringArrayList returns null for it, so an absent photo list stays null rather
        // than empty.
        dest.writeStringList(this.photos);
        dest.writeStringList(this.smallPhotos);
        // Each Slot writes itself through Slot.writeToParcel, so the reader must use Slot.CREATOR
        // to parse these bytes.
        dest.writeTypedList(this.restaurantSlots);
        dest.writeString(this.shareUrl);
        dest.writeString(this.avgPrice);
        dest.writeString(this.workingHours);
        dest.writeString(this.originalPhotoUrl);
        dest.writeByte(this.isLoyalty ? (byte) 1 : (byte) 0);
        dest.writeString(this.loyaltyInfoMessage);
        dest.writeString(this.opentableId);
        dest.writeString(this.opentableReferralId);
        dest.writeString(this.opentableReservationUrl);
        dest.writeByte(this.onlineReservation ? (byte) 1 : (byte) 0);
        dest.writeString(this.onlineReservationDisabledMessage);
        dest.writeString(openTableMessage);
        // Unlike writeTypedList, writeParcelable stores the class name before the object, so the
        // reader must pass a ClassLoader that can load RestaurantClosedInfo. A null value is read
        // back as null.
        dest.writeParcelable(this.restaurantClosedInfo, flags);
    }

    public RestaurantInfo() {
    }

    /**
     * Reads in exactly the writeToParcel order. For example, name is the first string and
     * kitchenName the second, so swapping these two reads would silently swap the values.
     */
    protected RestaurantInfo(Parcel in) {
        this.name = in.readString();
        this.kitchenName = in.readString();
        this.cityName = in.readString();
        this.countyName = in.readString();
        this.districtName = in.readString();
        this.photoUrl = in.readString();
        this.smallPhotoUrl = in.readString();
        this.rating = in.readString();
        this.commentSize = in.readInt();
        this.isFavourite = in.readByte() != 0;
        this.id = in.readString();
        this.addressInfo = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.hotlinePhone = in.readString();
        this.photos = in.createStringArrayList();
        this.smallPhotos = in.createStringArrayList();
        this.restaurantSlots = in.createTypedArrayList(Slot.CREATOR);
        this.shareUrl = in.readString();
        this.avgPrice = in.readString();
        this.workingHours = in.readString();
        this.originalPhotoUrl = in.readString();
        this.isLoyalty = in.readByte() != 0;
        this.loyaltyInfoMessage = in.readString();
        this.opentableId = in.readString();
        this.opentableReferralId = in.readString();
        this.opentableReservationUrl = in.readString();
        this.onlineReservation = in.readByte() != 0;
        this.onlineReservationDisabledMessage = in.readString();
        this.openTableMessage = in.readString();
        this.restaurantClosedInfo = in.readParcelable(RestaurantClosedInfo.class.getClassLoader());
    }

    /**
     * The platform finds this static field by name to rebuild objects and arrays. createFromParcel
     * hands off to the protected constructor, so all reading stays in one place.
     */
    public static final Creator<RestaurantInfo> CREATOR = new Creator<RestaurantInfo>() {
        @Override
        public RestaurantInfo createFromParcel(Parcel source) {
            return new RestaurantInfo(source);
        }

        @Override
        public RestaurantInfo[] newArray(int size) {
            return new RestaurantInfo[size];
        }
    };
}

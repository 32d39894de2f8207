/*
 * Gathers country codes, time slots, cities, the user, covers, a guest id, static resources,
 * cancel reasons, five integer amounts, a version message and a force-update flag, and parcels all
 * fifteen fields after the base ones. writeToParcel and the Parcel constructor must visit the
 * fields in exactly the same order. Three setters let callers replace cities, country codes and
 * the user after the object exists.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.CancelReason;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.CountryCode;
import com.sylalix.sylalix.model.Cover;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.model.StaticResources;
import com.sylalix.sylalix.model.User;

import java.util.List;

public class InitResponse extends BaseResponse {

    private List<CountryCode> countryCodes;
    private List<Slot> slots;
    private List<City> cities;
    private User user;
    private List<Cover> covers;
    private String guestId;
    private StaticResources staticResources;
    private List<CancelReason> cancelReasons;
    /**
     * The amount fields are plain ints with no unit or range check here. Nothing ensures that
     * minimumUsageAmount is below maximumUsageAmount.
     */
    private int minimumUsageAmount;
    private int regionCount;
    private int signUpAmount;
    private int maximumUsageAmount;
    private int reservationCompleteAmount;
    private String versionMessage;
    private boolean forceUpdate;

    public InitResponse() {
    }

    public List<CancelReason> getCancelReasons() {
        return cancelReasons;
    }

    public List<City> getCities() {
        return cities;
    }

    public List<CountryCode> getCountryCodes() {
        return countryCodes;
    }

    public List<Cover> getCovers() {
        return covers;
    }

    public String getGuestId() {
        return guestId;
    }

    public int getMaximumUsageAmount() {
        return maximumUsageAmount;
    }

    public int getMinimumUsageAmount() {
        return minimumUsageAmount;
    }

    public int getRegionCount() {
        return regionCount;
    }

    public int getReservationCompleteAmount() {
        return reservationCompleteAmount;
    }

    public int getSignUpAmount() {
        return signUpAmount;
    }

    public List<Slot> getSlots() {
        return slots;
    }

    public StaticResources getStaticResources() {
        return staticResources;
    }

    public User getUser() {
        return user;
    }

    public String getVersionMessage() {
        return versionMessage;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Replaces the list reference outright, and the next writeToParcel parcels the new list. null
     * is accepted and parcels as a null list.
     */
    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public void setCountryCodes(List<CountryCode> countryCodes) {
        this.countryCodes = countryCodes;
    }

    /**
     * Swaps the user in place. A null user is written by writeParcelable as null and read back as
     * null.
     */
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The sequence here is list, list, list, parcelable, list, string, parcelable, list, five
        // ints, string, byte. Inserting a field anywhere requires the same insertion in the Parcel
        // constructor, or every later read shifts.
        dest.writeTypedList(this.countryCodes);
        dest.writeTypedList(this.slots);
        dest.writeTypedList(this.cities);
        dest.writeParcelable(this.user, flags);
        dest.writeTypedList(this.covers);
        dest.writeString(this.guestId);
        dest.writeParcelable(this.staticResources, flags);
        dest.writeTypedList(this.cancelReasons);
        // Five ints in a row are easy to misorder without any error. Swapping signUpAmount and
        // maximumUsageAmount here would quietly exchange their values after reading.
        dest.writeInt(this.minimumUsageAmount);
        dest.writeInt(this.regionCount);
        dest.writeInt(this.signUpAmount);
        dest.writeInt(this.maximumUsageAmount);
        dest.writeInt(this.reservationCompleteAmount);
        dest.writeString(this.versionMessage);
        // The flag travels as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
    }

    protected InitResponse(Parcel in) {
        super(in);
        this.countryCodes = in.createTypedArrayList(CountryCode.CREATOR);
        this.slots = in.createTypedArrayList(Slot.CREATOR);
        this.cities = in.createTypedArrayList(City.CREATOR);
        this.user = in.readParcelable(User.class.getClassLoader());
        this.covers = in.createTypedArrayList(Cover.CREATOR);
        this.guestId = in.readString();
        this.staticResources = in.readParcelable(StaticResources.class.getClassLoader());
        this.cancelReasons = in.createTypedArrayList(CancelReason.CREATOR);
        this.minimumUsageAmount = in.readInt();
        this.regionCount = in.readInt();
        this.signUpAmount = in.readInt();
        this.maximumUsageAmount = in.readInt();
        this.reservationCompleteAmount = in.readInt();
        this.versionMessage = in.readString();
        this.forceUpdate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<InitResponse> CREATOR = new Parcelable.Creator<InitResponse>() {
        @Override
        public InitResponse createFromParcel(Parcel source) {
            return new InitResponse(source);
        }

        @Override
        public InitResponse[] newArray(int size) {
            return new InitResponse[size];
        }
    };
}

/*
 * Holds one booking: its id, a nested Restaurant, party size, date and slot as strings, guest
 * details with a nested Phone, and several message strings, one of them a list. It exposes getters
 * only and travels between components as a Parcelable whose fields are written and read in one
 * fixed order. The two nested objects go through writeParcelable and readParcelable, so their own
 * classes write and rebuild them. ReservationInfo's copy constructor takes every field of this
 * class through these getters.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A reservation as the detail call returns it, with the full restaurant.
 */
public class Reservation implements Parcelable {

    private String id;
    private Restaurant restaurant;
    /**
     * cover, date and slot are kept as strings; nothing here parses them.
     */
    private String cover;
    private String date;
    private String slot;
    private String note;
    private String shareText;
    private String campaignMessage;
    private String loyaltyMessage;
    private List<String> restaurantReservationMessages;
    private String name;
    private String surname;
    private String email;
    private Phone phone;

    public Reservation() {
    }

    public String getId() {
        return id;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public String getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public String getSlot() {
        return slot;
    }

    public String getNote() {
        return note;
    }

    public String getShareText() {
        return shareText;
    }

    public String getCampaignMessage() {
        return campaignMessage;
    }

    public String getLoyaltyMessage() {
        return loyaltyMessage;
    }

    public List<String> getRestaurantReservationMessages() {
        return restaurantReservationMessages;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getEmail() {
        return email;
    }

    public Phone getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // writeParcelable stores the object's class name before its fields, so the exact type is
        // rebuilt on read; a null restaurant is written as null and read back as null.
        dest.writeParcelable(this.restaurant, flags);
        dest.writeString(this.cover);
        dest.writeString(this.date);
        dest.writeString(this.slot);
        dest.writeString(this.note);
        dest.writeString(this.shareText);
        dest.writeString(this.campaignMessage);
        dest.writeString(this.loyaltyMessage);
        // A null list is written as a negative count and read back as null, not as an empty list.
        dest.writeStringList(this.restaurantReservationMessages);
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeString(this.email);
        dest.writeParcelable(this.phone, flags);
    }

    protected Reservation(Parcel in) {
        this.id = in.readString();
        // The class loader comes from Restaurant so the framework can find the class named in the
        // parcel; this read must stay second, matching writeToParcel.
        this.restaurant = in.readParcelable(Restaurant.class.getClassLoader());
        this.cover = in.readString();
        this.date = in.readString();
        this.slot = in.readString();
        this.note = in.readString();
        this.shareText = in.readString();
        this.campaignMessage = in.readString();
        this.loyaltyMessage = in.readString();
        this.restaurantReservationMessages = in.createStringArrayList();
        this.name = in.readString();
        this.surname = in.readString();
        this.email = in.readString();
        // Read last, after email, in step with the final write.
        this.phone = in.readParcelable(Phone.class.getClassLoader());
    }

    public static final Creator<Reservation> CREATOR = new Creator<Reservation>() {
        @Override
        public Reservation createFromParcel(Parcel source) {
            return new Reservation(source);
        }

        @Override
        public Reservation[] newArray(int size) {
            return new Reservation[size];
        }
    };
}

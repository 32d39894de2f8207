/*
 * Holds the same booking fields as Reservation, but types the restaurant as RestaurantInfo and
 * adds a pastReservation flag; the id and the flag can be changed through setters. An instance
 * comes from the copy constructor or from, which wraps it, or from a Parcel through CREATOR. The
 * parcel layout follows Reservation's field order and appends the flag byte after phone.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A reservation as listed and shown after booking. The restaurant is written with
 * writeParcelable, so a Restaurant copied from a Reservation comes back as a Restaurant.
 * pastReservation is set on the client only.
 */
public class ReservationInfo implements Parcelable {

    private String id;
    private RestaurantInfo restaurant;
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
    /**
     * Not filled by the copy constructor; it is written as the last byte of the parcel.
     */
    private boolean pastReservation;

    public ReservationInfo() {
    }

    /**
     * Copies the fields a reservation loaded by id shares with the list entries.
     */
    public ReservationInfo(Reservation reservation) {
        this.id = reservation.getId();
        // Assigns a Restaurant to a RestaurantInfo field, so the field refers to the same
        // Restaurant object. Its extra fields are still present at runtime, and writeParcelable
        // calls Restaurant's own writeToParcel to write them.
        this.restaurant = reservation.getRestaurant();
        this.cover = reservation.getCover();
        this.date = reservation.getDate();
        this.slot = reservation.getSlot();
        this.note = reservation.getNote();
        this.shareText = reservation.getShareText();
        this.campaignMessage = reservation.getCampaignMessage();
        this.loyaltyMessage = reservation.getLoyaltyMessage();
        // The list, the restaurant and the Phone are shared with the source Reservation by
        // reference, not duplicated, so a change made to one of them through either object shows
        // in the other.
        this.restaurantReservationMessages = reservation.getRestaurantReservationMessages();
        this.name = reservation.getName();
        this.surname = reservation.getSurname();
        this.email = reservation.getEmail();
        // Last copied field; pastReservation has no counterpart in Reservation and stays false
        // until setPastReservation is called.
        this.phone = reservation.getPhone();
    }

    /**
     * Static shorthand for the copy constructor; a null reservation throws NullPointerException at
     * the first getter call.
     */
    public static ReservationInfo from(Reservation reservation) {
        return new ReservationInfo(reservation);
    }

    public String getId() {
        return id;
    }

    public RestaurantInfo getRestaurant() {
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

    public boolean isPastReservation() {
        return pastReservation;
    }

    /**
     * Apart from pastReservation, the only field that can change after construction.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPastReservation(boolean pastReservation) {
        this.pastReservation = pastReservation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.restaurant, flags);
        dest.writeString(this.cover);
        dest.writeString(this.date);
        dest.writeString(this.slot);
        dest.writeString(this.note);
        dest.writeString(this.shareText);
        dest.writeString(this.campaignMessage);
        dest.writeString(this.loyaltyMessage);
        dest.writeStringList(this.restaurantReservationMessages);
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeString(this.email);
        dest.writeParcelable(this.phone, flags);
        // Appended after phone, so the parcel constructor must read it last.
        dest.writeByte(this.pastReservation ? (byte) 1 : (byte) 0);
    }

    protected ReservationInfo(Parcel in) {
        this.id = in.readString();
        // Must stay second, as in writeToParcel; a restaurant written as null reads back as null.
        this.restaurant = in.readParcelable(RestaurantInfo.class.getClassLoader());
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
        this.phone = in.readParcelable(Phone.class.getClassLoader());
        // Any non-zero byte reads as true.
        this.pastReservation = in.readByte() != 0;
    }

    public static final Creator<ReservationInfo> CREATOR = new Creator<ReservationInfo>() {
        @Override
        public ReservationInfo createFromParcel(Parcel source) {
            return new ReservationInfo(source);
        }

        @Override
        public ReservationInfo[] newArray(int size) {
            return new ReservationInfo[size];
        }
    };
}

/*
 * Holds every value a reservation needs, covering the restaurant, the guest's contact details and
 * phone, the date, slot and cover count, coupon and approval codes, an optional money amount and
 * paid table, and card and billing details, so it can travel between Android components as a
 * Parcelable. The constructor fills all of these fields, and afterwards only the phone and the
 * approval code can be changed, through their setters. writeToParcel and the Parcel constructor
 * must handle the fields in exactly the same order, because a Parcel is read back position by
 * position.
 */
package com.sylalix.sylalix.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.sylalix.sylalix.model.Phone;

public class ReservationRequest extends BaseRequest implements Parcelable {

    public static final String KEY = "key.reservation.request";
    private String restaurantId;
    private String email;
    private String name;
    private String surname;
    private Phone phone;
    private String note;
    private String date;
    private String slot;
    private int cover;
    private String couponCode;
    private String approvalCode;
    /**
     * Boxed Integer rather than int, so the amount can be absent (null); that is why it is
     * parcelled with writeValue/readValue and not writeInt/readInt.
     */
    private Integer moneyAmount;

    private String paidTableId;

    /**
     * Gson uses the JSON key "cardholderName" for this field, not the field name cardHolderName.
     */
    @SerializedName("cardholderName")
    private String cardHolderName;
    private String cardNumber;
    private String cvv;
    private String expireYear;
    private String expireMonth;
    private String identity;
    private String address;
    private String cityName;

    /**
     * Stores each argument unchanged, with no validation. Null is accepted for every object
     * argument, and cover is a primitive, so it cannot be null.
     */
    public ReservationRequest(
        String restaurantId, String email, String name, String surname, Phone phone, String note, String date,
        String slot, int cover, String couponCode, String approvalCode, Integer moneyAmount, String paidTableId,
        String cardHolderName, String cardNumber, String cvv, String expireYear, String expireMonth, String identity,
        String address, String cityName
    ) {
        this.restaurantId = restaurantId;
        this.email = email;
        this.name = name;
        this.surname = surname;
        this.phone = phone;
        this.note = note;
        this.date = date;
        this.slot = slot;
        this.cover = cover;
        this.couponCode = couponCode;
        this.approvalCode = approvalCode;
        this.moneyAmount = moneyAmount;
        this.paidTableId = paidTableId;
        this.cardHolderName = cardHolderName;
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expireYear = expireYear;
        this.expireMonth = expireMonth;
        this.identity = identity;
        this.address = address;
        this.cityName = cityName;
    }

    public Phone getPhone() {
        return phone;
    }

    /**
     * Replaces the approval code given to the constructor, so a request built earlier can carry a
     * code that was set afterwards.
     */
    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.restaurantId);
        dest.writeString(this.email);
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeParcelable(this.phone, flags);
        dest.writeString(this.note);
        dest.writeString(this.date);
        dest.writeString(this.slot);
        dest.writeInt(this.cover);
        dest.writeString(this.couponCode);
        dest.writeString(this.approvalCode);
        // writeValue records a type marker along with the value, so a null amount survives the
        // round trip, which writeInt could not do.
        dest.writeValue(this.moneyAmount);
        dest.writeString(this.paidTableId);
        dest.writeString(this.cardHolderName);
        dest.writeString(this.cardNumber);
        dest.writeString(this.cvv);
        dest.writeString(this.expireYear);
        dest.writeString(this.expireMonth);
        dest.writeString(this.identity);
        dest.writeString(this.address);
        dest.writeString(this.cityName);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them, so each read lands in its
     * field.
     */
    protected ReservationRequest(Parcel in) {
        this.restaurantId = in.readString();
        this.email = in.readString();
        this.name = in.readString();
        this.surname = in.readString();
        this.phone = in.readParcelable(Phone.class.getClassLoader());
        this.note = in.readString();
        this.date = in.readString();
        this.slot = in.readString();
        this.cover = in.readInt();
        this.couponCode = in.readString();
        this.approvalCode = in.readString();
        // readValue returns Object, so the cast restores the Integer. A null written earlier comes
        // back as null.
        this.moneyAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paidTableId = in.readString();
        this.cardHolderName = in.readString();
        this.cardNumber = in.readString();
        this.cvv = in.readString();
        this.expireYear = in.readString();
        this.expireMonth = in.readString();
        this.identity = in.readString();
        this.address = in.readString();
        this.cityName = in.readString();
    }

    /**
     * Android uses this Creator to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<ReservationRequest> CREATOR = new Creator<ReservationRequest>() {
        @Override
        public ReservationRequest createFromParcel(Parcel source) {
            return new ReservationRequest(source);
        }

        @Override
        public ReservationRequest[] newArray(int size) {
            return new ReservationRequest[size];
        }
    };
}

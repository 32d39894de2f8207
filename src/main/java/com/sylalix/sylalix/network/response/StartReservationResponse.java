/*
 * Holds what the reservation-start reply returns: campaign and money-usage flags, a commission
 * rate, loyalty money data, restaurant messages, tables and payment cities, all read through
 * getters. Two fields take their JSON keys from SerializedName, so their Java names differ from
 * the keys on the wire. Parcelling writes the BaseResponse data and then each field in a fixed
 * sequence that the Parcel constructor repeats when reading, rebuilding the typed lists with the
 * element classes' CREATOR objects.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.sylalix.sylalix.model.Money;
import com.sylalix.sylalix.model.PaymentCity;
import com.sylalix.sylalix.model.Table;
import com.sylalix.sylalix.model.UserLoyaltyMoney;

import java.util.List;

public class StartReservationResponse extends BaseResponse {

    private boolean hasCampaign;
    private boolean hasMoneyUsage;
    private double commissionRate;
    /**
     * Gson maps the key userLoyalityMoney onto this field, so renaming the field leaves the JSON
     * mapping intact while changing the annotation does not.
     */
    @SerializedName("userLoyalityMoney")
    private UserLoyaltyMoney userLoyaltyMoney;
    /**
     * The list of Money entries is read from the key userLoyalityMoneyMap in the same way.
     */
    @SerializedName("userLoyalityMoneyMap")
    private List<Money> userLoyaltyMoneyMap;


    private List<String> restaurantReservationMessages;
    private List<Table> tables;
    private List<PaymentCity> paymentCities;

    public StartReservationResponse() {
    }

    public double getCommissionRate() {
        return commissionRate;
    }

    public List<PaymentCity> getPaymentCities() {
        return paymentCities;
    }

    public List<String> getRestaurantReservationMessages() {
        return restaurantReservationMessages;
    }

    public List<Table> getTables() {
        return tables;
    }

    public UserLoyaltyMoney getUserLoyaltyMoney() {
        return userLoyaltyMoney;
    }

    public List<Money> getUserLoyaltyMoneyMap() {
        return userLoyaltyMoneyMap;
    }

    public boolean isHasCampaign() {
        return hasCampaign;
    }

    public boolean isHasMoneyUsage() {
        return hasMoneyUsage;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Booleans are written as single bytes, 1 for true and 0 for false, and decoded by testing
        // for non-zero.
        dest.writeByte(this.hasCampaign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasMoneyUsage ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.commissionRate);
        dest.writeParcelable(this.userLoyaltyMoney, flags);
        // Typed lists record a length before their elements; a null list is written as length -1,
        // which createTypedArrayList turns back into null.
        dest.writeTypedList(this.userLoyaltyMoneyMap);
        dest.writeStringList(this.restaurantReservationMessages);
        dest.writeTypedList(this.tables);
        dest.writeTypedList(this.paymentCities);
    }

    protected StartReservationResponse(Parcel in) {
        super(in);
        this.hasCampaign = in.readByte() != 0;
        this.hasMoneyUsage = in.readByte() != 0;
        this.commissionRate = in.readDouble();
        this.userLoyaltyMoney = in.readParcelable(UserLoyaltyMoney.class.getClassLoader());
        // Each read must use the same element type as the matching writeTypedList call, or every
        // later field is read from the wrong bytes.
        this.userLoyaltyMoneyMap = in.createTypedArrayList(Money.CREATOR);
        this.restaurantReservationMessages = in.createStringArrayList();
        this.tables = in.createTypedArrayList(Table.CREATOR);
        this.paymentCities = in.createTypedArrayList(PaymentCity.CREATOR);
    }

    public static final Parcelable.Creator<StartReservationResponse> CREATOR = new Parcelable.Creator<StartReservationResponse>() {
        @Override
        public StartReservationResponse createFromParcel(Parcel source) {
            return new StartReservationResponse(source);
        }

        @Override
        public StartReservationResponse[] newArray(int size) {
            return new StartReservationResponse[size];
        }
    };
}

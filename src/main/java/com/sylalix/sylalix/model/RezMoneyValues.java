/*
 * Carries four integer money amounts (minimum usage, sign-up, maximum usage and
 * reservation-complete) and passes them between components as a Parcelable. The four-argument
 * constructor fills them, and no setters exist to change them afterwards.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RezMoneyValues implements Parcelable {

    private int minimumUsageAmount;

    private int signUpAmount;

    private int maximumUsageAmount;

    private int reservationCompleteAmount;

    /**
     * Stores each argument unchanged. signUpAmount is the second argument, so (10, 5, 100, 20)
     * gives minimum 10, sign-up 5, maximum 100 and reservation-complete 20.
     */
    public RezMoneyValues(int minimumUsageAmount, int signUpAmount, int maximumUsageAmount, int reservationCompleteAmount) {
        this.minimumUsageAmount = minimumUsageAmount;
        this.signUpAmount = signUpAmount;
        this.maximumUsageAmount = maximumUsageAmount;
        this.reservationCompleteAmount = reservationCompleteAmount;
    }

    public int getMaximumUsageAmount() {
        return maximumUsageAmount;
    }

    public int getMinimumUsageAmount() {
        return minimumUsageAmount;
    }

    public int getReservationCompleteAmount() {
        return reservationCompleteAmount;
    }

    public int getSignUpAmount() {
        return signUpAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four ints in declaration order, and the Parcel constructor reads them back in that
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.minimumUsageAmount);
        dest.writeInt(this.signUpAmount);
        dest.writeInt(this.maximumUsageAmount);
        dest.writeInt(this.reservationCompleteAmount);
    }

    /**
     * Leaves all four amounts at 0.
     */
    public RezMoneyValues() {
    }

    protected RezMoneyValues(Parcel in) {
        this.minimumUsageAmount = in.readInt();
        this.signUpAmount = in.readInt();
        this.maximumUsageAmount = in.readInt();
        this.reservationCompleteAmount = in.readInt();
    }

    public static final Parcelable.Creator<RezMoneyValues> CREATOR = new Parcelable.Creator<RezMoneyValues>() {
        @Override
        public RezMoneyValues createFromParcel(Parcel source) {
            return new RezMoneyValues(source);
        }

        @Override
        public RezMoneyValues[] newArray(int size) {
            return new RezMoneyValues[size];
        }
    };
}

/*
 * Records one money transaction (reason, action, amount, a text form of the amount, a creation
 * date string and an id) and passes it between components as a Parcelable.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Transaction implements Parcelable {

    private String moneyReason;

    private String action;

    /**
     * The int amount and amountStr are kept side by side, and neither is computed from the other
     * here, so they can differ if the source sends different values.
     */
    private int amount;

    private String amountStr;

    private String createDate;

    private String id;

    public String getAction() {
        return action;
    }

    public int getAmount() {
        return amount;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getMoneyReason() {
        return moneyReason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.moneyReason);
        dest.writeString(this.action);
        dest.writeInt(this.amount);
        dest.writeString(this.amountStr);
        dest.writeString(this.createDate);
        dest.writeString(this.id);
    }

    public Transaction() {
    }

    protected Transaction(Parcel in) {
        this.moneyReason = in.readString();
        this.action = in.readString();
        this.amount = in.readInt();
        this.amountStr = in.readString();
        this.createDate = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<Transaction> CREATOR = new Parcelable.Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel source) {
            return new Transaction(source);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
}

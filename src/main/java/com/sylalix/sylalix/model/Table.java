/*
 * Holds table data (an amount, a per-person price, an active flag, a currency, a message and a
 * paidTableId) and carries it between components as a Parcelable.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Table implements Parcelable {

    /**
     * amount and pricePerPerson are stored separately, and nothing here derives one from the
     * other, so both must come from the data source.
     */
    private int amount;

    private int pricePerPerson;

    private boolean active;

    private String currency;

    private String message;

    private String paidTableId;

    public int getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMessage() {
        return message;
    }

    public String getPaidTableId() {
        return paidTableId;
    }

    public int getPricePerPerson() {
        return pricePerPerson;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeInt(this.pricePerPerson);
        // The boolean is written as byte 1 or 0 between the two ints and the three strings. The
        // Parcel constructor reads it back at the same position, with any non-zero byte meaning
        // true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.currency);
        dest.writeString(this.message);
        dest.writeString(this.paidTableId);
    }

    public Table() {
    }

    protected Table(Parcel in) {
        this.amount = in.readInt();
        this.pricePerPerson = in.readInt();
        this.active = in.readByte() != 0;
        this.currency = in.readString();
        this.message = in.readString();
        this.paidTableId = in.readString();
    }

    public static final Parcelable.Creator<Table> CREATOR = new Parcelable.Creator<Table>() {
        @Override
        public Table createFromParcel(Parcel source) {
            return new Table(source);
        }

        @Override
        public Table[] newArray(int size) {
            return new Table[size];
        }
    };
}

/*
 * Holds a user's loyalty-money figures as received in JSON: totals earned and spent, current and
 * remaining balance, a minimum usage amount and a canUse flag. Each amount comes twice, as an int
 * and as a String. The class never derives one from the other, so both reach callers exactly as
 * they were filled. With no setters, the values are fixed once Gson or the Parcel constructor has
 * set them. writeToParcel and that constructor carry all ten fields so the object can nest inside
 * a parcelled User.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLoyaltyMoney implements Parcelable {
    /**
     * Each int has a String twin here, and the two are stored and parcelled independently, so
     * nothing keeps them consistent.
     */
    private int totalEarned;
    private String totalEarnedStr;
    private int totalSpent;
    private String totalSpentStr;

    private boolean canUse;
    private int currentBalance;
    private String currentBalanceStr;
    private int remainingBalance;
    private String remainingBalanceStr;
    private int minimumUsageAmount;

    public UserLoyaltyMoney() {
    }

    public int getCurrentBalance() {
        return currentBalance;
    }

    public String getCurrentBalanceStr() {
        return currentBalanceStr;
    }

    public int getMinimumUsageAmount() {
        return minimumUsageAmount;
    }

    public int getRemainingBalance() {
        return remainingBalance;
    }

    public String getRemainingBalanceStr() {
        return remainingBalanceStr;
    }

    public int getTotalEarned() {
        return totalEarned;
    }

    public String getTotalEarnedStr() {
        return totalEarnedStr;
    }

    public int getTotalSpent() {
        return totalSpent;
    }

    public String getTotalSpentStr() {
        return totalSpentStr;
    }

    public boolean isCanUse() {
        return canUse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back in exactly this sequence with no tags. Moving one
        // write without its matching read makes every later field come from the wrong position.
        dest.writeInt(this.totalEarned);
        dest.writeString(this.totalEarnedStr);
        dest.writeInt(this.totalSpent);
        dest.writeString(this.totalSpentStr);
        // canUse is sent as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.canUse ? (byte) 1 : (byte) 0);
        dest.writeInt(this.currentBalance);
        dest.writeString(this.currentBalanceStr);
        dest.writeInt(this.remainingBalance);
        dest.writeString(this.remainingBalanceStr);
        dest.writeInt(this.minimumUsageAmount);
    }

    protected UserLoyaltyMoney(Parcel in) {
        this.totalEarned = in.readInt();
        this.totalEarnedStr = in.readString();
        this.totalSpent = in.readInt();
        this.totalSpentStr = in.readString();
        this.canUse = in.readByte() != 0;
        this.currentBalance = in.readInt();
        this.currentBalanceStr = in.readString();
        this.remainingBalance = in.readInt();
        this.remainingBalanceStr = in.readString();
        this.minimumUsageAmount = in.readInt();
    }

    public static final Parcelable.Creator<UserLoyaltyMoney> CREATOR = new Parcelable.Creator<UserLoyaltyMoney>() {
        @Override
        public UserLoyaltyMoney createFromParcel(Parcel source) {
            return new UserLoyaltyMoney(source);
        }

        @Override
        public UserLoyaltyMoney[] newArray(int size) {
            return new UserLoyaltyMoney[size];
        }
    };
}

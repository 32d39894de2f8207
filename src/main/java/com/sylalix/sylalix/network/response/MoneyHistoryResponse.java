/*
 * Carries a loyalty-money summary and a list of transactions on top of BaseResponse, and flattens
 * both into a Parcel. Writing and reading follow the same order: superclass fields, then the
 * summary, then the list. Any new field must be added at the same place in both methods.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.sylalix.sylalix.model.Transaction;
import com.sylalix.sylalix.model.UserLoyaltyMoney;

import java.util.List;

public class MoneyHistoryResponse extends BaseResponse {

    /**
     * Gson fills this field from the JSON key given here rather than from the field name.
     */
    @SerializedName("loyalityMoney")
    private UserLoyaltyMoney userLoyaltyMoney;

    private List<Transaction> transactions;

    public MoneyHistoryResponse() {
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public UserLoyaltyMoney getUserLoyaltyMoney() {
        return userLoyaltyMoney;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userLoyaltyMoney, flags);
        dest.writeTypedList(this.transactions);
    }

    protected MoneyHistoryResponse(Parcel in) {
        super(in);
        this.userLoyaltyMoney = in.readParcelable(UserLoyaltyMoney.class.getClassLoader());
        // Each element is rebuilt with Transaction.CREATOR, and a list written as null comes back
        // as null.
        this.transactions = in.createTypedArrayList(Transaction.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MoneyHistoryResponse> CREATOR = new Parcelable
            .Creator<MoneyHistoryResponse>() {
        @Override
        public MoneyHistoryResponse createFromParcel(Parcel source) {
            return new MoneyHistoryResponse(source);
        }

        @Override
        public MoneyHistoryResponse[] newArray(int size) {
            return new MoneyHistoryResponse[size];
        }
    };
}

/*
 * Supplies filter option lists (attributes, payment types, counties and kitchens) and parcels them
 * as four typed lists. writeToParcel writes them after the base fields in that order. The Parcel
 * constructor reads them back the same way, each with its element type's CREATOR.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.PaymentType;

import java.util.List;

public class FiltersResponse extends BaseResponse {

    private List<Attribute> attributes;
    private List<PaymentType> paymentTypes;
    private List<County> counties;
    private List<Kitchen> kitchens;


    /**
     * Leaves all four lists null. Only the Parcel constructor here fills them, and no getter
     * substitutes an empty list.
     */
    public FiltersResponse() {
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public List<County> getCounties() {
        return counties;
    }

    public List<Kitchen> getKitchens() {
        return kitchens;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The getter order differs from the write order. What matters is that these four writes
        // match the four reads in the Parcel constructor one for one.
        dest.writeTypedList(this.attributes);
        dest.writeTypedList(this.paymentTypes);
        dest.writeTypedList(this.counties);
        dest.writeTypedList(this.kitchens);
    }

    protected FiltersResponse(Parcel in) {
        super(in);
        this.attributes = in.createTypedArrayList(Attribute.CREATOR);
        this.paymentTypes = in.createTypedArrayList(PaymentType.CREATOR);
        this.counties = in.createTypedArrayList(County.CREATOR);
        this.kitchens = in.createTypedArrayList(Kitchen.CREATOR);
    }

    public static final Parcelable.Creator<FiltersResponse> CREATOR = new Parcelable.Creator<FiltersResponse>() {
        @Override
        public FiltersResponse createFromParcel(Parcel source) {
            return new FiltersResponse(source);
        }

        @Override
        public FiltersResponse[] newArray(int size) {
            return new FiltersResponse[size];
        }
    };
}

/*
 * Filter selection that can be sent to the service and also passed between Android components as a
 * Parcelable. Values come either from the city-id constructor or from the setters on an instance
 * built empty. The parcel round trip writes and reads the six fields in one fixed order, as the
 * method comment states. After a round trip, attributes is always a non-null list, because the
 * reading constructor allocates it before filling it.
 */
package com.sylalix.sylalix.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.AttributeRM;

import java.util.ArrayList;
import java.util.List;

public class FiltersRequest extends BaseRequest implements Parcelable {

    /**
     * Set by the one-argument constructor or setCityId; left null by the no-argument constructor
     * until set.
     */
    private String cityId;

    /**
     * Stored by reference: the setter keeps the caller's list, so later changes to that list show
     * up in this request.
     */
    private List<AttributeRM> attributes;
    private List<String> kitchenIds;
    private List<String> paymentTypeIds;

    private List<String> countyIds;
    private String districtId;

    public void setAttributes(List<AttributeRM> attributes) {
        this.attributes = attributes;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountyIds(List<String> countyIds) {
        this.countyIds = countyIds;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setKitchenIds(List<String> kitchenIds) {
        this.kitchenIds = kitchenIds;
    }

    public void setPaymentTypeIds(List<String> paymentTypeIds) {
        this.paymentTypeIds = paymentTypeIds;
    }

    public FiltersRequest(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Leaves every field null, for callers that fill in the filter through the setters one by one.
     */
    public FiltersRequest() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and lists and no file descriptors.
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor: cityId, attributes,
     * kitchenIds, paymentTypeIds, countyIds, districtId. Changing only one side scrambles every field after
     * that point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityId);
        dest.writeList(this.attributes);
        dest.writeStringList(this.kitchenIds);
        dest.writeStringList(this.paymentTypeIds);
        dest.writeStringList(this.countyIds);
        dest.writeString(this.districtId);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; for example, a parcel holding
     * cityId and then the attributes list yields those values in the same positions here.
     */
    protected FiltersRequest(Parcel in) {
        this.cityId = in.readString();
        // A fresh list is created first because readList adds into an existing list, so attributes
        // ends up non-null even if null was written.
        this.attributes = new ArrayList<AttributeRM>();
        // Each element is rebuilt with AttributeRM's class loader, so the elements must be a type
        // Parcel can write and read back.
        in.readList(this.attributes, AttributeRM.class.getClassLoader());
        // Unlike attributes, these string lists are created by the Parcel itself, so they can come
        // back null.
        this.kitchenIds = in.createStringArrayList();
        this.paymentTypeIds = in.createStringArrayList();
        this.countyIds = in.createStringArrayList();
        this.districtId = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object from a
     * Parcel; renaming it or making it non-static breaks unparcelling.
     */
    public static final Parcelable.Creator<FiltersRequest> CREATOR = new Parcelable.Creator<FiltersRequest>() {
        @Override
        public FiltersRequest createFromParcel(Parcel source) {
            return new FiltersRequest(source);
        }

        @Override
        public FiltersRequest[] newArray(int size) {
            return new FiltersRequest[size];
        }
    };
}

/*
 * Holds a list of Region objects with the BaseResponse fields and makes them Parcelable. It uses
 * the untyped writeList/readList pair, so each element is written with its own class information
 * and read back through the Region class loader.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.Region;

import java.util.ArrayList;
import java.util.List;

public class RegionsResponse extends BaseResponse {

    private List<Region> regions;

    public RegionsResponse() {
    }

    public List<Region> getRegions() {
        return regions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.regions);
    }

    protected RegionsResponse(Parcel in) {
        super(in);
        // The list is always created here before readList fills it, so after a Parcel round trip
        // getRegions returns a list rather than null.
        this.regions = new ArrayList<Region>();
        in.readList(this.regions, Region.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RegionsResponse> CREATOR = new
            Parcelable.Creator<RegionsResponse>() {
                @Override
                public RegionsResponse createFromParcel(Parcel source) {
                    return new RegionsResponse(source);
                }

                @Override
                public RegionsResponse[] newArray(int size) {
                    return new RegionsResponse[size];
                }
            };
}

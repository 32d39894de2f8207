/*
 * Holds three strings (an about URL, share text and a contact URL) and passes them between
 * components as a Parcelable.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StaticResources implements Parcelable {

    public static final String KEY = "key.static.resources";

    private String aboutUrl;
    private String shareText;
    private String contactUrl;

    public String getAboutUrl() {
        return aboutUrl;
    }

    public String getContactUrl() {
        return contactUrl;
    }

    public String getShareText() {
        return shareText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aboutUrl);
        dest.writeString(this.shareText);
        dest.writeString(this.contactUrl);
    }

    /**
     * Leaves all three strings null, and no setters exist to fill them later.
     */
    public StaticResources() {
    }

    protected StaticResources(Parcel in) {
        this.aboutUrl = in.readString();
        this.shareText = in.readString();
        this.contactUrl = in.readString();
    }

    public static final Parcelable.Creator<StaticResources> CREATOR = new Parcelable.Creator<StaticResources>() {
        @Override
        public StaticResources createFromParcel(Parcel source) {
            return new StaticResources(source);
        }

        @Override
        public StaticResources[] newArray(int size) {
            return new StaticResources[size];
        }
    };
}

/*
 * Holds text, name, surname, service, ambiance, taste, price, average, a date and an id, all as
 * strings, plus a foursquare flag, and moves them through a Parcel. The service, price, average
 * and date values stay strings, so any parsing or formatting is left to callers, and only getters
 * are offered.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Comment implements Parcelable {

    private String text;

    private String name;

    private String surname;

    private String service;

    private String ambiance;

    private String taste;

    private String price;

    /**
     * average is stored as given; nothing here computes it from the service, ambiance, taste and
     * price fields.
     */
    private String average;

    private String commentDate;

    private boolean foursquare;

    private String id;
    public String getAmbiance() {
        return ambiance;
    }

    public Comment(){}

    public String getAverage() {
        return average;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getService() {
        return service;
    }

    public String getSurname() {
        return surname;
    }

    public String getTaste() {
        return taste;
    }

    public String getText() {
        return text;
    }

    public boolean isFoursquare() {
        return foursquare;
    }

    /**
     * Writes ten strings and one byte in a fixed order, text first and id last with the foursquare
     * byte just before id; the Parcel constructor reads them in the same order, so a new field has
     * to be added at the same position in both.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeString(this.service);
        dest.writeString(this.ambiance);
        dest.writeString(this.taste);
        dest.writeString(this.price);
        dest.writeString(this.average);
        dest.writeString(this.commentDate);
        dest.writeByte(this.foursquare ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
    }

    protected Comment(Parcel in) {
        this.text = in.readString();
        this.name = in.readString();
        this.surname = in.readString();
        this.service = in.readString();
        this.ambiance = in.readString();
        this.taste = in.readString();
        this.price = in.readString();
        this.average = in.readString();
        this.commentDate = in.readString();
        this.foursquare = in.readByte() != 0;
        this.id = in.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Comment> CREATOR =
            new Parcelable.Creator<Comment>() {
                @Override public Comment createFromParcel(Parcel source) {
                    return new Comment(source);
                }

                @Override public Comment[] newArray(int size) {
                    return new Comment[size];
                }
            };

}

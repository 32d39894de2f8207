/*
 * Carries a user's account data between the server and Android components: names, email, phone,
 * token, user type, photo URL, two flags, login and creation dates, and loyalty money. Gson fills
 * the fields from JSON by reflection. writeToParcel and the CREATOR-backed constructor turn an
 * instance into a Parcel and back, so it can travel in Intents or Bundles. Only some fields have
 * setters; the dates, both flags and the loyalty money get their values only from JSON or from a
 * Parcel.
 */
package com.sylalix.sylalix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {
    public static final String KEY = "key.user";

    private String email;

    private String name;
    private String surname;
    private String userType;
    private String token;
    private String id;
    private Phone phone;
    private String photoUrl;
    private boolean facebookUser;
    private boolean wantsEmail;
    private String lastLogin;
    private String createDate;
    private String lastLoginDate;

    /**
     * Gson reads this field from the JSON key loyalityMoney, not from the field name, so the
     * annotation string, not the Java name, has to match the server's key.
     */
    @SerializedName("loyalityMoney")
    private UserLoyaltyMoney userLoyaltyMoney;

    /**
     * Lets Gson create an empty instance before it fills the fields by reflection.
     */
    public User() {
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public String getName() {
        return name;
    }

    public Phone getPhone() {
        return phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSurname() {
        return surname;
    }

    public String getToken() {
        return token;
    }

    public UserLoyaltyMoney getUserLoyaltyMoney() {
        return userLoyaltyMoney;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isFacebookUser() {
        return facebookUser;
    }

    public boolean isWantsEmail() {
        return wantsEmail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed, untagged order, and the Parcel constructor reads them back in
        // that same order. Adding or moving a field on one side only shifts every later read, so
        // both methods must change together.
        dest.writeString(this.email);
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeString(this.userType);
        dest.writeString(this.token);
        dest.writeString(this.id);
        dest.writeParcelable(this.phone, flags);
        dest.writeString(this.photoUrl);
        // A boolean is sent as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.facebookUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wantsEmail ? (byte) 1 : (byte) 0);
        dest.writeString(this.lastLogin);
        dest.writeString(this.createDate);
        dest.writeString(this.lastLoginDate);
        dest.writeParcelable(this.userLoyaltyMoney, flags);
    }

    protected User(Parcel in) {
        this.email = in.readString();
        this.name = in.readString();
        this.surname = in.readString();
        this.userType = in.readString();
        this.token = in.readString();
        this.id = in.readString();
        // Passing Phone's class loader lets the Parcel locate the nested object's class. A null
        // phone written by writeToParcel is read back as null.
        this.phone = in.readParcelable(Phone.class.getClassLoader());
        this.photoUrl = in.readString();
        this.facebookUser = in.readByte() != 0;
        this.wantsEmail = in.readByte() != 0;
        this.lastLogin = in.readString();
        this.createDate = in.readString();
        this.lastLoginDate = in.readString();
        this.userLoyaltyMoney = in.readParcelable(UserLoyaltyMoney.class.getClassLoader());
    }

    /**
     * Android unparcels a User through this static CREATOR, which calls the protected Parcel
     * constructor; newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}

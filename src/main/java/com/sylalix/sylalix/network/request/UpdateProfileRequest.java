/*
 * Holds a profile update, namely name, surname, email and phone, plus an approval code set
 * separately, and passes it between Android components as a Parcelable. The constructor takes the
 * four profile fields and leaves the approval code null until setApprovalCode is called.
 * writeToParcel and the Parcel constructor handle all five fields in the same order, so any added
 * field must go in both at the same position.
 */
package com.sylalix.sylalix.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.Phone;

public class UpdateProfileRequest extends BaseRequest implements Parcelable {

    private String name;
    private String surname;
    private String email;
    private Phone phone;
    private String approvalCode;

    public UpdateProfileRequest(String name, String surname, String email, Phone phone) {
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.phone = phone;
    }

    public Phone getPhone() {
        return phone;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeString(this.email);
        dest.writeParcelable(this.phone, flags);
        dest.writeString(this.approvalCode);
    }

    /**
     * Reads the fields back in the same order they were written. The phone is rebuilt with Phone's
     * class loader so its Parcelable creator can be found.
     */
    protected UpdateProfileRequest(Parcel in) {
        this.name = in.readString();
        this.surname = in.readString();
        this.email = in.readString();
        this.phone = in.readParcelable(Phone.class.getClassLoader());
        this.approvalCode = in.readString();
    }

    public static final Creator<UpdateProfileRequest> CREATOR = new Creator<UpdateProfileRequest>() {
        @Override
        public UpdateProfileRequest createFromParcel(Parcel source) {
            return new UpdateProfileRequest(source);
        }

        @Override
        public UpdateProfileRequest[] newArray(int size) {
            return new UpdateProfileRequest[size];
        }
    };
}

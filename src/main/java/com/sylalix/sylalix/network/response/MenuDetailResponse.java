/*
 * Wraps a single Menu together with the BaseResponse fields and makes the pair Parcelable, so it
 * can be passed between Android components. writeToParcel and the Parcel constructor must stay
 * mirror images: the superclass data first, then the menu.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.Menu;

public class MenuDetailResponse extends BaseResponse {
    private Menu restaurantMenu;

    public MenuDetailResponse() {
    }

    public Menu getRestaurantMenu() {
        return restaurantMenu;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // If no menu was set, a null marker is written and the reader gets null back.
        dest.writeParcelable(this.restaurantMenu, flags);
    }

    protected MenuDetailResponse(Parcel in) {
        super(in);
        this.restaurantMenu = in.readParcelable(Menu.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MenuDetailResponse> CREATOR = new Parcelable.Creator<MenuDetailResponse>() {
        @Override
        public MenuDetailResponse createFromParcel(Parcel source) {
            return new MenuDetailResponse(source);
        }

        @Override
        public MenuDetailResponse[] newArray(int size) {
            return new MenuDetailResponse[size];
        }
    };
}

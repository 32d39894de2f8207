/*
 * Holds one page of a restaurant's comments, the total comment count, the paging limits and the
 * restaurant's point summary, and parcels all of it. writeToParcel and the Parcel constructor walk
 * the same sequence: base fields, count, comment list, current page, max page, points.
 */
package com.sylalix.sylalix.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.sylalix.model.Comment;
import com.sylalix.sylalix.model.RestaurantPoints;

import java.util.List;

public class CommentsResponse extends BaseResponse {

    private int numComments;
    private List<Comment> restaurantComments;
    /**
     * currentPage and maxPage are stored as received. Nothing here checks that currentPage stays
     * within maxPage.
     */
    private int currentPage;
    private int maxPage;
    private RestaurantPoints restaurantPoints;

    public CommentsResponse() {
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getNumComments() {
        return numComments;
    }

    public List<Comment> getRestaurantComments() {
        return restaurantComments;
    }

    public RestaurantPoints getRestaurantPoints() {
        return restaurantPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Ints and the list are interleaved, so reads must follow this exact order. For example,
        // reading currentPage right after numComments would pick up the list's leading size int as
        // the page number.
        dest.writeInt(this.numComments);
        dest.writeTypedList(this.restaurantComments);
        dest.writeInt(this.currentPage);
        dest.writeInt(this.maxPage);
        dest.writeParcelable(this.restaurantPoints, flags);
    }

    protected CommentsResponse(Parcel in) {
        super(in);
        this.numComments = in.readInt();
        this.restaurantComments = in.createTypedArrayList(Comment.CREATOR);
        this.currentPage = in.readInt();
        this.maxPage = in.readInt();
        this.restaurantPoints = in.readParcelable(RestaurantPoints.class.getClassLoader());
    }

    public static final Parcelable.Creator<CommentsResponse> CREATOR = new Parcelable.Creator<CommentsResponse>() {
        @Override
        public CommentsResponse createFromParcel(Parcel source) {
            return new CommentsResponse(source);
        }

        @Override
        public CommentsResponse[] newArray(int size) {
            return new CommentsResponse[size];
        }
    };
}

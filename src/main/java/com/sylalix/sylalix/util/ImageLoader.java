/*
 * Wrappers around the Picasso singleton that load an image URL or resource into an ImageView with
 * a fixed set of transformations. Each URL method returns at once for a null, empty or
 * all-whitespace URL and leaves the view as it was, with no placeholder set.
 */
package com.sylalix.sylalix.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sylalix.sylalix.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ImageLoader {

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imageUrl) || TextUtils.getTrimmedLength(imageUrl) == 0) {
            return;
        }

        RequestCreator request =
                Picasso.get()
                        .load(imageUrl);
        // fit waits until the view is measured and scales the image to its bounds.
        request.fit();
        request.into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String imageUrl, ImageView imageView,
                                                int width, int height, int cornerRadius) {
        if (TextUtils.isEmpty(imageUrl) || TextUtils.getTrimmedLength(imageUrl) == 0) {
            return;
        }

        RequestCreator request =
                Picasso.get()
                        .load(imageUrl);
        // Picasso's centerCrop needs a target size, which here only resize gives, when width and
        // height are both positive; a rounded-corner transform with the given radius and no margin
        // follows the crop.
        request.centerCrop();
        request.transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(cornerRadius, 0));

        if (width > 0 && height > 0) {
            request.resize(width, height);
        }
        request.placeholder(R.drawable.avatar);
        request.into(imageView);
    }

    public static void loadCircularImage(Context context, String imageUrl, ImageView imageView,
                                         int width, int height) {
        if (TextUtils.isEmpty(imageUrl) || TextUtils.getTrimmedLength(imageUrl) == 0) {
            return;
        }

        RequestCreator request =
                Picasso.get()
                        .load(imageUrl);
        // Crops to a circle after the center crop, under the same positive-size rule as above.
        request.centerCrop();
        request.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());

        if (width > 0 && height > 0) {
            request.resize(width, height);
        }
        request.into(imageView);
    }

    public static void loadResourceImage(Context context, int resourceId, ImageView imageView,
                                         int width, int height) {
        RequestCreator request =
                Picasso.get()
                        .load(resourceId);
        request.centerCrop();
        request.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());

        if (width > 0 && height > 0) {
            request.resize(width, height);
        }

        request.into(imageView);
    }
}

/*
 * Assigns a gallery cell's image view to ImageViewHolder.imageView when the holder binds, and
 * clears it on unbind; calling unbind twice throws.
 */
package com.sylalix.sylalix.ui.gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;

public class GalleryAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    private GalleryAdapter.ImageViewHolder target;

    public GalleryAdapter$ImageViewHolder_ViewBinding(GalleryAdapter.ImageViewHolder target, View source) {
        this.target = target;

        // The lookup throws if the cell layout has no image view with this id.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        GalleryAdapter.ImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}

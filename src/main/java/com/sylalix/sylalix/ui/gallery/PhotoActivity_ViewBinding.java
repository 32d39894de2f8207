/*
 * Looks up the pager, the page indicator and the close icon by id and assigns them to
 * PhotoActivity. unbind nulls all three fields, and a second unbind throws. This binding extends
 * no parent binding, so it releases no toolbar views.
 */
package com.sylalix.sylalix.ui.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;

import me.relex.circleindicator.CircleIndicator;

public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;

    public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
        this.target = target;

        target.photoPager = Utils.findRequiredViewAsType(source, R.id.photo_pager, "field 'photoPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.photo_indicator, "field 'indicator'", CircleIndicator.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close_photo, "field 'close'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoPager = null;
        target.indicator = null;
        target.close = null;
    }
}

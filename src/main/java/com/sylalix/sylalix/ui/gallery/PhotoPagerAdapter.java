/*
 * Pager adapter that shows one zoomable photo view per URL, creating each page when the pager asks
 * for it and removing it when the pager destroys the page.
 */
package com.sylalix.sylalix.ui.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.util.ImageLoader;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {
    private ArrayList<String> photoUrls;

    public PhotoPagerAdapter(ArrayList<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    @Override
    public int getCount() {
        return photoUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast requires the layout's root to be a PhotoView. The inflated view is added to the
        // container and also returned as the page key.
        ImageView view = (PhotoView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_photo_pager, container, false);

        ImageLoader.loadImage(view.getContext(), photoUrls.get(position), view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Because instantiateItem returns the view itself as the key, an identity comparison is
        // enough.
        return view == object;
    }
}

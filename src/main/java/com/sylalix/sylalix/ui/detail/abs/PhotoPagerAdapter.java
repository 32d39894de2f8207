/*
 * Feeds a ViewPager with one page per photo URL, inflating an image view for each and loading the
 * URL into it. A tap reports the page's position to the listener. Each page object is the view
 * itself, which lets isViewFromObject compare by identity and destroyItem remove it directly.
 */
package com.sylalix.sylalix.ui.detail.abs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.util.ImageLoader;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private List<String> photoUrls;
    private PhotoClickListener clickListener;

    public interface PhotoClickListener {
        void onPhotoClick(int position);
    }

    public PhotoPagerAdapter(List<String> photoUrls, PhotoClickListener clickListener) {
        this.photoUrls = photoUrls;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // The list is not copied, so the page count follows its current size.
        return photoUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_detail_photo_pager, container, false);
        // The cast requires the layout's root to be an ImageView.
        ImageLoader.loadImage(v.getContext(), photoUrls.get(position), (ImageView) v);
        container.addView(v);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the page was created.
                clickListener.onPhotoClick(position);
            }
        });

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

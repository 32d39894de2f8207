/*
 * Full-screen swipeable viewer for a list of photo URLs, opened at a chosen index. newIntent packs
 * the list and index into extras. onCreate reads them back, fills the pager and links the page
 * indicator to it, and the close icon finishes the screen.
 */
package com.sylalix.sylalix.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class PhotoActivity extends BaseActivity<PhotoPresenter> implements PhotoActivityView {
 
    ViewPager photoPager;
    CircleIndicator indicator;
    ImageView close;

    public static Intent newIntent(Context context, ArrayList<String> photos, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("key.photos", photos);
        // Index into photos; onCreate falls back to 0 when this extra is absent.
        bundle.putInt("key.index", position);
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        int position = getIntent().getIntExtra("key.index", 0);
        ArrayList<String> photos = getIntent().getStringArrayListExtra("key.photos");

        photoPager.setAdapter(new PhotoPagerAdapter(photos));
        // The indicator is linked after the adapter is set so it has pages to show dots for.
        indicator.setViewPager(photoPager);
        // Jumping without animation opens straight on the tapped photo instead of scrolling
        // through the ones before it.
        photoPager.setCurrentItem(position, false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photo;
    }

    @Override
    public String getScreenName() {
        return "Gallery Large";
    }

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

}

/*
 * Shows a four-column grid of thumbnails and opens the full-size viewer at the tapped photo. The
 * thumbnail and full-size URL lists both come from the launching intent's extras.
 */
package com.sylalix.sylalix.ui.gallery;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;

import java.util.ArrayList;

public class GalleryActivity extends ToolbarActivity<GalleryPresenter> implements GalleryAdapter.OnPhotoClickListener,GalleryView {

 
    RecyclerView recyclerView;

    private ArrayList<String> photos;
    private ArrayList<String> smallPhotos;

    @Override
    public void onPhotoClick(String url, int position) {
        // The url argument goes unused and position indexes the full-size list, so both extras
        // must list the same photos in the same order.
        startActivity(PhotoActivity.newIntent(this, photos, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configureToolbar(R.drawable.ic_arrow_left, getString(R.string.title_photos), null, null);

        photos = getIntent().getStringArrayListExtra("key.photos");
        smallPhotos = getIntent().getStringArrayListExtra("key.small.photos");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        recyclerView.setAdapter(new GalleryAdapter(smallPhotos, this));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gallery;
    }

    @Override
    public String getScreenName() {
        return "Gallery";
    }

        @Override
    protected GalleryPresenter createPresenter() {
        return new GalleryPresenter();
    }

}

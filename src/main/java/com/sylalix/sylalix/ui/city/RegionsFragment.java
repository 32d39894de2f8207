/*
 * Shows the region list passed in its arguments and forwards the tapped region to the hosting
 * CitySelectionActivity, which then loads that region's cities. newInstance writes the list under
 * the key that onViewReady reads, so the fragment must be built through newInstance. Because the
 * listener casts the host, the fragment only works inside CitySelectionActivity.
 */
package com.sylalix.sylalix.ui.city;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseFragment;
import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.util.FragmentTransactions;
import com.sylalix.sylalix.model.Region;
import com.sylalix.sylalix.view.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RegionsFragment extends BaseFragment<BasePresenter> {

  RecyclerView recyclerView;

  public RegionsFragment() {
  }

  public static RegionsFragment newInstance(List<Region> regions) {
    Bundle bundle = new Bundle();
    // The cast requires an ArrayList of Parcelable regions; any other List implementation throws
    // ClassCastException.
    bundle.putParcelableArrayList("key.region.list", (ArrayList<? extends Parcelable>) regions);
    RegionsFragment regionsFragment = new RegionsFragment();
    regionsFragment.setArguments(bundle);
    return regionsFragment;
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_regions_cities;
  }

  @Override public String getScreenName() {
    // No screen name is reported for this fragment.
    return null;
  }

  @Override protected BasePresenter createPresenter() {
    // The fragment needs no presenter behaviour, so an empty anonymous subclass satisfies
    // createPresenter.
    return new BasePresenter() {
    };
  }

  @Override protected void onViewReady(View view, Bundle savedInstanceState) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new SpacingItemDecoration(getContext()));
    // Must use the same key as newInstance, or the list is null and the adapter fails on
    // getItemCount.
    List<Region> regions = getArguments().getParcelableArrayList("key.region.list");
    recyclerView.setAdapter(new RegionsAdapter(regions, new RegionsAdapter.OnRegionSelectedListener() {
      @Override public void onRegionSelected(Region region) {
        // A host of any other activity type throws ClassCastException when a region is tapped.
        CitySelectionActivity activity = (CitySelectionActivity) getActivity();
        activity.selectRegion(region);
      }
    }));
  }

  @Override public FragmentTransactions.TransitionAnimation getPopEnterAnimation() {
    // Uses the two-value constructor, with a fade-in resource and 0.
    return new FragmentTransactions.TransitionAnimation(R.anim.fade_in, 0);
  }
}

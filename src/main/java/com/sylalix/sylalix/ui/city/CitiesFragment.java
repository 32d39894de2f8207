/*
 * Shows the city list passed in its arguments and forwards the tapped city to the hosting
 * CitySelectionActivity. newInstance stores the list under the key that onViewReady reads back, so
 * the fragment must be created through newInstance. The listener casts the host, so the fragment
 * only works inside CitySelectionActivity.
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
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.view.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CitiesFragment extends BaseFragment<BasePresenter> {

  RecyclerView recyclerView;

  public CitiesFragment() {
  }

  public static CitiesFragment newInstance(List<City> cities) {
    Bundle bundle = new Bundle();
    // The cast requires an ArrayList of Parcelable items; any other List implementation throws
    // ClassCastException.
    bundle.putParcelableArrayList("key.city.list", (ArrayList<? extends Parcelable>) cities);
    CitiesFragment citiesFragment = new CitiesFragment();
    citiesFragment.setArguments(bundle);
    return citiesFragment;
  }

  @Override public String getScreenName() {
    // No screen name is reported for this fragment.
    return null;
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_regions_cities;
  }

  @Override protected void onViewReady(View view, Bundle savedInstanceState) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new SpacingItemDecoration(getContext()));
    // This key must match the one written in newInstance, or the list comes back null.
    List<City> cities = getArguments().getParcelableArrayList("key.city.list");
    recyclerView.setAdapter(new CitiesAdapter(cities, new CitiesAdapter.OnCitySelectedListener() {
      @Override public void onCitySelected(City city) {
        // A host of any other activity type throws ClassCastException on the first tap.
        CitySelectionActivity activity = (CitySelectionActivity) getActivity();
        activity.selectCity(city);
      }
    }));
  }

  @Override protected BasePresenter createPresenter() {
    // The fragment has no presenter logic of its own, so an empty anonymous subclass satisfies
    // createPresenter.
    return new BasePresenter() {
    };
  }

  @Override public FragmentTransactions.TransitionAnimation getPopEnterAnimation() {
    // Supplies four animation resources for entering and leaving when this fragment is shown or
    // popped.
    return new FragmentTransactions.TransitionAnimation(R.anim.enter_from_right, R.anim.exit_to_left,
        R.anim.enter_from_left, R.anim.exit_to_right);
  }
}

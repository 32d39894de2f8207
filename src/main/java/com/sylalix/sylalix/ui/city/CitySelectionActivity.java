/*
 * Hosts a two-step choice: regions first, then the cities of the tapped region, with the chosen
 * city sent back as the activity result. onCreate reads the launch options from the Intent built
 * by createIntent and asks the presenter to load regions. The presenter then calls back
 * showRegions, showCities and returnCity, while the fragments call selectRegion and selectCity.
 * The toolbar title always shows a count of either regions or cities.
 */
package com.sylalix.sylalix.ui.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.Region;
import com.sylalix.sylalix.view.RezTextView;

import java.util.List;

public class CitySelectionActivity extends BaseActivity<CitySelectionPresenterImpl>
    implements CitySelectionView {

  RezTextView toolbarTitle;
  Toolbar toolbar;

  public CitySelectionActivity() {
  }

  /**
   * The extra keys here must match those read in onCreate. The "key.city" key is also used by
   * returnCity for the result.
   */
  public static Intent createIntent(Context context, boolean showClose, City city,
      boolean saveDefault) {

    Bundle bundle = new Bundle();
    bundle.putBoolean("key.show.close.button", showClose);
    bundle.putParcelable("key.city", city);
    bundle.putBoolean("key.save.default", saveDefault);

    Intent intent = new Intent(context, CitySelectionActivity.class);
    intent.putExtras(bundle);
    return intent;
  }

  @Override public String getScreenName() {
    return "City Selection";
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_city_selection;
  }

  @Override protected CitySelectionPresenterImpl createPresenter() {
    return new CitySelectionPresenterImpl();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    boolean showClose = getIntent().getBooleanExtra("key.show.close.button", false);
    City city = getIntent().getParcelableExtra("key.city");
    boolean saveDefault = getIntent().getBooleanExtra("key.save.default", false);

    // Without the close option the navigation icon is removed. With it, the icon finishes the
    // screen, and no result is set on this path.
    if (!showClose) {
      toolbar.setNavigationIcon(null);
    } else {
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          finish();
        }
      });
    }

    // Passes the launch city (may be null) and the save flag. The presenter keeps both for the
    // later city request and the final selection.
    getPresenter().loadRegions(city, saveDefault);

    getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
      @Override public void onBackStackChanged() {
        // When no back stack entries are left, the presenter re-sends the stored region count so
        // the title switches back from the city count.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
          getPresenter().reportRegionCount();
        }
      }
    });
  }

  public void selectCity(City city) {
    getPresenter().onCitySelected(city);
  }

  /**
   * Only sets the result and does not finish; the presenter calls closeScreen right after this.
   */
  @Override public void returnCity(City city) {
    Intent data = new Intent();
    Bundle bundle = new Bundle();
    bundle.putParcelable("key.city", city);
    data.putExtras(bundle);
    setResult(Activity.RESULT_OK, data);
  }

  public void selectRegion(Region region) {
    getPresenter().loadCities(region);
  }

  @Override public void showRegionCount(int size) {
    toolbarTitle.setText(getString(R.string.title_region_selection, size));
  }

  @Override public void showCities(List<City> cities) {
    toolbarTitle.setText(getString(R.string.title_city_selection, cities.size()));
    // Swaps the container's fragment for the city list; the title is updated first with the city
    // count.
    replaceFragment(CitiesFragment.newInstance(cities), R.id.container, true);
  }

  @Override public void showRegions(List<Region> regions) {
    toolbarTitle.setText(getString(R.string.title_region_selection, regions.size()));
    // The region fragment is added only while the screen is resumed, but the title is updated
    // either way.
    if (isScreenResumed()) addFragment(RegionsFragment.newInstance(regions), R.id.container);
  }
}

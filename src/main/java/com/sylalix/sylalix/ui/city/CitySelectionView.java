/*
 * Callbacks the presenter drives: show region and city lists, show the region count, and hand back
 * the chosen city.
 */
package com.sylalix.sylalix.ui.city;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.Region;

import java.util.List;

interface CitySelectionView extends ScreenView {
  void showCities(List<City> cities);

  void showRegions(List<Region> regions);

  void returnCity(City city);

  void showRegionCount(int regionCount);
}

/*
 * Contract the autocomplete presenter drives: showing the search state, showing suggestions,
 * picking a city, and leaving for a restaurant list or a restaurant page.
 */
package com.sylalix.sylalix.ui.autocomplete;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.District;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.network.response.RestaurantAutoCompleteResponse;

public interface AutoCompleteView extends ScreenView {
  void showTextSearch(String query, City city);
  void clearResults();
  void showAutoCompleteResults(RestaurantAutoCompleteResponse response);
  /**
   * Kitchen, district, county and query may be null, and lat and lon 0, when no such filter
   * applies.
   */
  void showRestaurants(City city, Kitchen kitchen, District district, County county, double lat, double lon, String query, boolean force);
  void showCity(City city);
  void navigateToRestaurant(RestaurantInfo restaurant);
}

package com.sylalix.sylalix.ui.map;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Ties the map presenter to MapView2; it adds no methods of its own.
 */
public interface MapPresenterContract extends BasePresenter2<MapView2> {
}

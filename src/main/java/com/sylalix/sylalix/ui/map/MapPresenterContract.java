package com.sylalix.sylalix.ui.map;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Ties the map presenter to MapScreenView; it adds no methods of its own.
 */
public interface MapPresenterContract extends BasePresenterContract<MapScreenView> {
}

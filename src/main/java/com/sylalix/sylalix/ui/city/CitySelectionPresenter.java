/*
 * Presenter contract bound to CitySelectionView, adding no methods of its own.
 */
package com.sylalix.sylalix.ui.city;

import com.sylalix.sylalix.core.BasePresenterContract;

interface CitySelectionPresenter extends BasePresenterContract<CitySelectionView> {

}

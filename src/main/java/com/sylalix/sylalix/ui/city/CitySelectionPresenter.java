package com.sylalix.sylalix.ui.city;

import com.sylalix.sylalix.core.BasePresenter2;

interface CitySelectionPresenter extends BasePresenter2<CitySelectionView> {

}

/*
 * The calls the filter screen makes into its presenter. onCreate calls loadFilters with the launch
 * extras. The setters run as the user picks values, the show*Filter calls come from the "+N"
 * cells, and clearFilters and applyFilters come from the reset and save actions.
 */
package com.sylalix.sylalix.ui.filter;

import com.sylalix.sylalix.core.BasePresenterContract;
import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.District;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.PaymentType;

import java.util.List;

/**
 * Presenter contract for the filter screen, bound to FilterView.
 */
public interface FilterPresenter extends BasePresenterContract<FilterView> {
    void clearFilters();

    void showCountyFilter();

    void showKitchenFilter();

    void applyFilters();

    void loadFilters(List<Attribute> attributes, List<Kitchen> kitchens, List<PaymentType> paymentTypes, int sortOrder,
                     String keyword, List<County> counties, District district, City city);

    void setKitchens(List<Kitchen> kitchens);

    /**
     * FilterActivity passes null to clear the sort choice before setting a new one.
     */
    void setKeyword(String keyword);

    void setSortOrder(int sortOrder);

    void setCounties(List<County> counties);
}

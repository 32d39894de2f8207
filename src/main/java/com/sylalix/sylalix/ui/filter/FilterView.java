/*
 * What the presenter can ask of the filter screen: redraw all filters, or only the kitchen or
 * county grid; open a picker with a list, which FilterActivity casts to ArrayList; or return the
 * final choices as the activity result.
 */
package com.sylalix.sylalix.ui.filter;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.PaymentType;

import java.util.List;

public interface FilterView extends ScreenView {
    void showKitchens(List<Kitchen> kitchens);

    void showFilters(List<Kitchen> kitchens, List<PaymentType> paymentTypes, List<County> counties,
                     List<Attribute> attributes, int sortOrder, String singleSortOrder);

    void returnResult(List<Kitchen> kitchens, List<Attribute> attributes, List<PaymentType> paymentTypes,
                      int sortOrder, String singleSortOrder, List<County> counties);

    void showCounties(List<County> counties);

    void openCountyPicker(List<County> counties);

    void openKitchenPicker(List<Kitchen> kitchens);
}

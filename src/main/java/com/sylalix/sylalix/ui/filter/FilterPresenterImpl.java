/*
 * Keeps the filter screen's choices of kitchens, payment types, counties, attribute options, sort
 * order and keyword, and drives the view that shows them. loadFilters sends the caller's current
 * choices to the repository. On success it replaces the four lists with the server's lists and
 * redraws the screen. While the screen is open, the setters and pickers change that state, and
 * clearFilters unselects every item and resets sort order and keyword. applyFilters then strips
 * unselected items from the lists in place, hands the remaining lists to the view and closes the
 * screen.
 */
package com.sylalix.sylalix.ui.filter;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.AttributeRM;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.District;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.Option;
import com.sylalix.sylalix.model.PaymentType;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.FiltersRequest;
import com.sylalix.sylalix.network.response.FiltersResponse;
import com.sylalix.sylalix.util.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterPresenterImpl extends BasePresenter<FilterView> implements FilterPresenter {

    /**
     * These four lists stay null until a successful loadFilters response fills them through
     * applyResponse, or until setKitchens or setCounties replaces one, so every loop over them
     * first checks for null or empty.
     */
    private   List<Kitchen>     kitchens;
    private   List<PaymentType> paymentTypes;
    private   List<Attribute>   attributes;
    /**
     * Set by loadFilters, setSortOrder and clearFilters, which resets it to 0; applyResponse never
     * touches it or keyword.
     */
    private int    sortOrder;
    private String keyword;
    private List<County> counties;

    @Override
    public void clearFilters() {
        // Only the selected flags on the existing objects are cleared; the lists keep every item
        // they currently hold, so the view can redraw them all unchecked.
        if (!ListUtils.isNullOrEmpty(kitchens)) {
            for (int i = 0; i < kitchens.size(); i++) {
                kitchens.get(i).setSelected(false);
            }
        }
        if (!ListUtils.isNullOrEmpty(paymentTypes)) {
            for (int i = 0; i < paymentTypes.size(); i++) {
                paymentTypes.get(i).setSelected(false);
            }
        }
        if(!ListUtils.isNullOrEmpty(counties)) {
            for (int i = 0; i < counties.size(); i++) {
                counties.get(i).setSelected(false);
            }
        }

        // Attribute options are cleared one level down, and an attribute whose option list is null
        // or empty is skipped rather than touched.
        if (!ListUtils.isNullOrEmpty(attributes)) {
            for (int i = 0; i < attributes.size(); i++) {
                if (!ListUtils.isNullOrEmpty(attributes.get(i).getOptions())) {
                    for (int j = 0; j < attributes.get(i).getOptions().size(); j++) {
                        attributes.get(i).getOptions().get(j).setSelected(false);
                    }
                }
            }
        }

        // Sort order 0 and a null keyword are the cleared state that showFilters receives below.
        sortOrder = 0;
        keyword = null;

        getView().showFilters(kitchens, paymentTypes, counties, attributes, sortOrder, keyword);
    }

    @Override
    public void showCountyFilter() {
        // Passes the current counties list straight to the picker; it is still null if no load has
        // succeeded and setCounties has not been called.
        getView().openCountyPicker(counties);
    }

    @Override
    public void showKitchenFilter() {
        getView().openKitchenPicker(kitchens);
    }


    /**
     * Unlike clearFilters, this removes items from the presenter's own lists instead of changing
     * flags. After it runs, the fields hold only the chosen kitchens, payment types, counties and
     * attribute options, and those same list objects go to the view.
     */
    @Override
    public void applyFilters() {

        // keep only selected options and drop attributes that end up without any
        if (!ListUtils.isNullOrEmpty(attributes)) {
            for (Iterator<Attribute> iterator = attributes.iterator(); iterator.hasNext();) {
                Attribute attribute = iterator.next();


                if (!ListUtils.isNullOrEmpty(attribute.getOptions())) {
                    for (Iterator<Option> iterator1 = attribute.getOptions().iterator(); iterator1.hasNext();) {
                        Option option = iterator1.next();
                        if (!option.isSelected()) {
                            iterator1.remove();
                        }
                    }
                    // An attribute is dropped only after its options are pruned. With option A
                    // selected and B not, the attribute stays and holds just A. With neither
                    // selected, its list becomes empty and the attribute is removed, as is one
                    // that had no options at all.
                    if (ListUtils.isNullOrEmpty(attribute.getOptions())) {
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }
        }


        // Payment types, kitchens and counties are flat lists, so one pass keeps just the selected
        // entries; deleting through Iterator.remove is what lets the loop remove items while
        // walking the list.
        if (!ListUtils.isNullOrEmpty(paymentTypes)) {
            for (Iterator<PaymentType> iterator = paymentTypes.iterator(); iterator.hasNext(); ) {
                PaymentType paymentType = iterator.next();
                if (!paymentType.isSelected()) {
                    iterator.remove();
                }
            }
        }
        if (!ListUtils.isNullOrEmpty(kitchens)) {
            for (Iterator<Kitchen> iterator = kitchens.iterator(); iterator.hasNext(); ) {
                Kitchen kitchen = iterator.next();
                if (!kitchen.isSelected()) {
                    iterator.remove();
                }
            }
        }
        if(!ListUtils.isNullOrEmpty(counties)) {
            for (Iterator<County> iterator = counties.iterator(); iterator.hasNext(); ) {
                County county = iterator.next();
                if (!county.isSelected()) {
                    iterator.remove();
                }
            }
        }


        // The view gets the pruned lists, then closeScreen is called.
        getView().returnResult(kitchens, attributes, paymentTypes, sortOrder, keyword, counties);
        getView().closeScreen();
    }


    /**
     * Only sortOrder and keyword are stored from the arguments. The four lists are used only to
     * build the request, and the fields are replaced by the server's lists when the call succeeds.
     * The request runs on subscribeScheduler, its result is delivered on observeScheduler, and the
     * subscription is handed to addSubscription.
     */
    @Override
    public void loadFilters(List<Attribute> attributes, List<Kitchen> kitchens, List<PaymentType> paymentTypes, int
            sortOrder, String keyword, List<County> counties, District district, City city) {
        this.sortOrder = sortOrder;
        this.keyword = keyword;
        getView().showLoadingDialog();
        // The city id is read here before the request exists, so city has to be non-null, while
        // district is optional and checked inside buildRequest.
        FiltersRequest request = buildRequest(attributes, kitchens, paymentTypes, city.getId(), counties, district );
        addSubscription(repository.getFilters(request)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<FiltersResponse>(analytics) {
                    @Override
                    public void error(FiltersResponse object, String message) {
                        getView().hideLoadingDialog();
                        // Dismissing the message calls closeScreen on the view.
                        getView().showMessageWithAction(message, new DismissCallback() {
                            @Override
                            public void onDismiss() {
                                getView().closeScreen();
                            }
                        });
                    }

                    @Override
                    public void success(FiltersResponse object) {
                        getView().hideLoadingDialog();
                        applyResponse(object);
                        // FilterPresenterImpl.this is needed because loadFilters' parameters share
                        // the field names. A bare kitchens here would mean the argument, not the
                        // list applyResponse just set.
                        getView().showFilters(FilterPresenterImpl.this.kitchens, FilterPresenterImpl.this.paymentTypes,
                                FilterPresenterImpl.this.counties, FilterPresenterImpl.this.attributes,
                                FilterPresenterImpl.this.sortOrder, FilterPresenterImpl.this.keyword);
                    }
                }));
    }

    @Override
    public void setKitchens(List<Kitchen> kitchens) {
        // Replaces the whole kitchens list rather than merging into it, and redraws only the
        // kitchen section; a later applyFilters prunes this new list.
        this.kitchens = kitchens;
        getView().showKitchens(kitchens);
    }

    @Override
    public void setKeyword(String keyword) {
        // Keyword and sort order are stored without redrawing the view; they reach the view only
        // through showFilters or returnResult.
        this.keyword = keyword;
    }

    @Override
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }



    /**
     * Every item in the given lists is sent as chosen, whatever its isSelected flag, and a null or
     * empty list leaves that part of the request unset. For example, kitchens with ids k1 and k2
     * become kitchen ids [k1, k2].
     */
    protected FiltersRequest buildRequest(List<Attribute> attributes, List<Kitchen> kitchens,
                                          List<PaymentType> paymentTypes, String cityId, List<County> counties, District district) {
        FiltersRequest request = new FiltersRequest(cityId);

        if (!ListUtils.isNullOrEmpty(kitchens)) {
            List<String> selectedKitchens = new ArrayList<>();
            for (Kitchen kitchen : kitchens) {
                selectedKitchens.add(kitchen.getId());
            }
            request.setKitchenIds(selectedKitchens);
        }
        if (!ListUtils.isNullOrEmpty(paymentTypes)) {
            List<String> selectedPaymentTypes = new ArrayList<>();
            for (PaymentType paymentType : paymentTypes) {
                selectedPaymentTypes.add(paymentType.getId());
            }
            request.setPaymentTypeIds(selectedPaymentTypes);
        }
        if (!ListUtils.isNullOrEmpty(attributes)) {

            List<AttributeRM> selectedAttributes = new ArrayList<>();
            for (Attribute attribute : attributes) {
                AttributeRM attributeRM = new AttributeRM();
                attributeRM.setAttributeId(attribute.getId());

                List<String> options = new ArrayList<>();

                // Each attribute becomes one AttributeRM that pairs the attribute id with the ids
                // of every option the attribute holds.
                for (Option option : attribute.getOptions()) {
                    options.add(option.getId());
                }
                attributeRM.setOptions(options);
                selectedAttributes.add(attributeRM);
            }
            request.setAttributes(selectedAttributes);

        }
        if(!ListUtils.isNullOrEmpty(counties)) {
            List<String> selectedCounties = new ArrayList<>();
            for (County county: counties) {
                selectedCounties.add(county.getId());
            }
            request.setCountyIds(selectedCounties);
        }
        // Without a district the request carries only the city id and whichever id lists were set
        // above.
        if(district!=null){
            request.setDistrictId(district.getId());
        }

        return request;
    }

    /**
     * Swaps in the server's lists wholesale, so a null list in the response becomes a null field;
     * sortOrder and keyword stay as loadFilters set them.
     */
    protected void applyResponse(FiltersResponse response) {
        this.attributes = response.getAttributes();
        this.kitchens = response.getKitchens();
        this.paymentTypes = response.getPaymentTypes();
        this.counties = response.getCounties();
    }

    @Override
    public void setCounties(List<County> counties) {
        // Same pattern as setKitchens: the county list is replaced whole and only the county
        // section is redrawn.
        this.counties = counties;
        getView().showCounties(counties);

    }


}

/*
 * Drives the restaurant detail screen: it first loads the full detail for a restaurant and then,
 * on request, the availability for a chosen date, slot and cover count. Each request runs on
 * subscribeScheduler, its result arrives on observeScheduler, and it is registered through
 * addSubscription. A successful detail load stores the restaurant (through setRestaurant), the
 * slot list and the selected parameters. The book, availability and slot handlers then read that
 * state. loadRestaurantDetail must therefore succeed before loadAvailability or onBookClicked
 * runs, since both read restaurant.
 */
package com.sylalix.sylalix.ui.detail;

import android.text.TextUtils;

import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.RestaurantAvailabilityRequest;
import com.sylalix.sylalix.network.request.RestaurantDetailRequest;
import com.sylalix.sylalix.network.response.RestaurantAvailabilityResponse;
import com.sylalix.sylalix.network.response.RestaurantDetailResponse;
import com.sylalix.sylalix.ui.detail.abs.BaseDetailPresenter;
import com.sylalix.sylalix.util.DateFormatter;

import java.util.Date;
import java.util.List;

public class DetailPresenter extends BaseDetailPresenter<RestaurantDetailView>
        implements RestaurantDetailPresenter {

    /**
     * Slots from the latest successful detail or availability response; each success replaces the
     * list, and it is passed on to the reservation screen.
     */
    private List<Slot> slots;
    private RestaurantInfo restaurantInfo;
    /**
     * Last selection given to either load method; null when the detail was loaded without
     * parameters.
     */
    private SelectedParameters parameters;

    // Hands the restaurant's share URL to the view.
    @Override
    public void onShareClicked() {
        getView().share(restaurant.getShareUrl());
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a restaurant without an OpenTable id goes
     * to the check-availability flow with the current parameters; otherwise it goes to the
     * OpenTable reservation.
     */
    public void onBookClicked() {
        if (TextUtils.isEmpty(restaurant.getOpentableId()))
            getView().showCheckAvailability(parameters);
        else
            getView().showOpentableReservation(restaurant);
    }

    public void loadRestaurantDetail(RestaurantInfo info, SelectedParameters params) {
        restaurantInfo = info;
        parameters = params;

        // Defaults for a null params: no date, no slot and zero covers, which selects the id-only
        // request below.
        Date date = null;
        String slot = null;
        int cover = 0;

        if (params != null) {
            date = params.getDate();
            slot = params.getSlot();
            cover = params.getCover();
        }

        // Final copies so the anonymous subscriber can hand the original selection to the view.
        final Date inputDate = date;
        final String InputSlot = slot;
        final int inputCover = cover;

        RestaurantDetailRequest request;
        // Only the date decides the request form; slot and cover are sent with it even when slot
        // is null.
        if (date != null) {
            request = new RestaurantDetailRequest(info.getId(), DateFormatter.format(date), cover, slot);
        } else {
            request = new RestaurantDetailRequest(info.getId());
        }

        // The basic info from the list is shown at once, while the full detail loads behind the
        // dialog.
        getView().showLoadingDialog();
        getView().showRestaurantInfo(info);
        addSubscription(repository.getRestaurantDetail(request)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<RestaurantDetailResponse>(analytics) {
                    @Override
                    public void error(RestaurantDetailResponse data, String message) {
                        getView().hideLoadingDialog();
                        // Without detail the screen has nothing to show, so dismissing the error
                        // message closes it.
                        getView().showMessageWithAction(message, new DismissCallback() {
                            @Override
                            public void onDismiss() {
                                getView().closeScreen();
                            }
                        });
                    }

                    @Override
                    public void success(RestaurantDetailResponse data) {
                        getView().hideLoadingDialog();

                        // Stores the restaurant that later click handlers read, and reports the
                        // view to analytics.
                        setRestaurant(data.getRestaurant());
                        slots = data.getRestaurantSlots();

                        getView().showRestaurantDetail(data, inputDate, InputSlot, inputCover);
                    }
                }));
    }

    public void loadAvailability(SelectedParameters params) {
        parameters = params;
        // Unlike loadRestaurantDetail, params must be non-null here, and restaurant must already
        // be set by a successful detail load.
        final Date date = params.getDate();
        final String slot = params.getSlot();
        final int cover = params.getCover();

        getView().showLoadingDialog();
        addSubscription(repository.getRestaurantAvailability(new RestaurantAvailabilityRequest(restaurant.getId(), DateFormatter.format(date),
                slot, cover))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<RestaurantAvailabilityResponse>(analytics) {
                    @Override
                    public void error(RestaurantAvailabilityResponse data, String message) {
                        getView().hideLoadingDialog();
                        // A failure only shows the message; the screen stays open and the previous
                        // slots are kept.
                        getView().showMessage(message);
                    }

                    @Override
                    public void success(RestaurantAvailabilityResponse data) {
                        getView().hideLoadingDialog();
                        slots = data.getRestaurantSlots();
                        getView().showAvailableSlots(slots, date, slot, cover, data.getRestaurantClosedInfo());
                    }
                }));
    }

    public void onSlotSelected(Slot slot) {
        // An inactive slot shows its description instead of opening the reservation.
        if (!slot.isActive())
            getView().showInfoMessage(slot.getDescription());
        else
            getView().showReservation(restaurant, parameters, slots, slot);
    }

}

/*
 * Drives the reservation form for one restaurant, keeping the chosen slot, search parameters,
 * commission rate and money choice between calls. loadRestaurant must run first, since the other
 * steps read restaurant. startReservation shows the user or the guest form and, when a slot is
 * chosen, fetches reservation data that sets the commission rate. A parameter change reloads
 * availability and clears the slot. submitReservation builds a request from the form and this
 * state, then opens verification, 3-D Secure or confirmation depending on the response.
 */
package com.sylalix.sylalix.ui.reservation.form;

import android.text.TextUtils;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.Money;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.model.Table;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.ReservationRequest;
import com.sylalix.sylalix.network.request.RestaurantAvailabilityRequest;
import com.sylalix.sylalix.network.request.StartReservationRequest;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.network.response.RestaurantAvailabilityResponse;
import com.sylalix.sylalix.network.response.StartReservationResponse;
import com.sylalix.sylalix.util.DateFormatter;

import java.util.List;

class ReservationPresenter extends BasePresenter<ReservationView> implements ReservationPresenterContract {

	/**
	 * Set by loadRestaurant and replaced by onParametersChanged.
	 */
	private SelectedParameters parameters;
	/**
	 * The active slot; null after a successful availability reload until the user picks one, and
	 * while null submitReservation only shows the time warning.
	 */
	private Slot slot;
	/**
	 * Taken from the last successful startReservation; stays 0.0 until then, and is handed to the
	 * confirmation screen.
	 */
	private double commissionRate;
	/**
	 * null means no money is chosen; it is cleared by a non-empty coupon, by picking the same
	 * money again and by each successful startReservation.
	 */
	private Money selectedMoney;
	private RestaurantInfo restaurant;


	/**
	 * Stores the inputs, shows the slots and restaurant, then starts the reservation for
	 * selectedSlot. When parameters is null, selectedSlot must be non-null, because its date, slot
	 * and cover build the parameters.
	 */
	public void loadRestaurant(RestaurantInfo restaurant, SelectedParameters parameters, List<Slot> slots, Slot selectedSlot) {
		this.restaurant = restaurant;
		this.slot = selectedSlot;
		// Screens opened without parameters pass null; the chosen slot carries the same values.
		this.parameters = parameters != null ? parameters : new SelectedParameters(DateFormatter.parseDate(selectedSlot.getDate()), selectedSlot.getSlot(), selectedSlot.getCover());
		getView().showSlots(this.parameters, slots, selectedSlot);
		getView().showRestaurantInfo(restaurant);

		startReservation();
	}

	/**
	 * Only an active slot becomes the selection and triggers a new startReservation; tapping an
	 * inactive one shows its description and keeps the current slot.
	 */
	public void onSlotSelected(Slot slot) {
		if (slot.isActive()) {
			this.slot = slot;

			getView().highlightSlot(slot);

			startReservation();
		} else {
			getView().showSlotDescription(slot);
		}
	}

	public void onParametersChanged(SelectedParameters parameters) {
		// Stored before the request, so the new parameters stay even if the availability call
		// fails; on failure the old slot stays too.
		this.parameters = parameters;

		getView().showLoadingDialog();

		RestaurantAvailabilityRequest request = new RestaurantAvailabilityRequest(restaurant.getId(), DateFormatter.format(parameters.getDate()), parameters.getSlot(), parameters.getCover());

		addSubscription(
				repository.getRestaurantAvailability(request)
						.subscribeOn(subscribeScheduler)
						.observeOn(observeScheduler)
						.subscribe(new RezSubscriber<RestaurantAvailabilityResponse>(analytics) {
							@Override
							public void error(RestaurantAvailabilityResponse response, String message) {
								getView().hideLoadingDialog();
								getView().showMessage(message);
							}

							@Override
							public void success(RestaurantAvailabilityResponse response) {
								// Clearing slot makes the user pick from the new list before
								// anything can be submitted.
								slot = null;

								getView().hideLoadingDialog();
								// Reads the field at callback time, not the method argument, so it
								// shows whichever parameters were set last.
								getView().showSlots(ReservationPresenter.this.parameters, response.getRestaurantSlots(), null);
							}
						})
		);
	}

	/**
	 * An empty coupon enables money. Every change to a non-empty coupon disables money and drops
	 * the current money selection.
	 */
	public void onCouponChanged(String coupon) {
		if (TextUtils.isEmpty(coupon)) {
			getView().setMoneyDisabled(false);
		} else {
			getView().setMoneyDisabled(true);
			selectedMoney = null;
			getView().highlightMoney(null);
		}
	}

	// Selecting the already selected money again clears the selection.
	public void onMoneySelected(Money money) {
		// Compared by reference, so a different Money instance with equal content counts as a new
		// choice. A money that cannot be used is ignored and the current choice stays.
		if (selectedMoney != null && money == selectedMoney) {
			selectedMoney = null;
			getView().highlightMoney(selectedMoney);
		} else if (money.isCanUse()) {
			selectedMoney = money;
			getView().highlightMoney(selectedMoney);
		}
	}

	public void onReservationResponse(ReservationResponse response) {
		// Uses the commission rate from the last successful startReservation.
		getView().openConfirmation(response, commissionRate);
	}

	public void onCouponMessage(String message) {
		getView().openHome(message);
	}

	public void showCurrentParameters() {
		getView().openAvailability(parameters);
	}

	public void submitBasicReservation(
			Table table,
			String name,
			String surname,
			String email,
			String code,
			String phone,
			String coupon,
			String note
	) {
		// Passes null for all eight payment fields (airplus, address, city and the five card
		// fields), for reservations made without card data.
		submitReservation(table, name, surname, email, code, phone, coupon, note, null, null, null, null, null, null, null, null);
	}

	/**
	 * Re-runs startReservation so the form switches to the signed-in user and, if a slot is
	 * chosen, reloads the reservation data.
	 */
	public void onLoginResult() {
		startReservation();
	}

	public void submitReservation(
			Table table,
			String name,
			String surname,
			String email,
			String code,
			String phone,
			String coupon,
			String note,
			String airplus,
			String address,
			String city,
			String cardNumber,
			String cardMonth,
			String cardYear,
			String cardCvv,
			String cardHolderName
	) {
		if (slot == null) {
			getView().showTimeWarning();
			return;
		}

		// The constructor takes the card and address values in a different order than this
		// method's parameters (number, month, holder, cvv, year, city, airplus, address), so keep
		// the mapping aligned when editing. Money and table become null when none is chosen. final
		// lets the success callback pass the request on to verification.
		final ReservationRequest request = new ReservationRequest(
				restaurant.getId(),
				email,
				name,
				surname,
				new Phone(code, phone),
				note,
				slot.getDate(),
				slot.getSlot(),
				slot.getCover(),
				coupon,
				null,
				selectedMoney == null ? null : selectedMoney.getMoney(),
				table == null ? null : table.getPaidTableId(),
				cardNumber,
				cardMonth,
				cardHolderName,
				cardCvv,
				cardYear,
				city,
				airplus,
				address
		);

		getView().showLoadingDialog();

		addSubscription(
				repository.submitReservation(request)
						.subscribeOn(subscribeScheduler)
						.observeOn(observeScheduler)
						.subscribe(new RezSubscriber<ReservationResponse>(analytics) {
							@Override
							public void error(ReservationResponse response, String message) {
								getView().hideLoadingDialog();
								getView().showMessage(message);
							}

							@Override
							public void success(ReservationResponse response) {
								getView().hideLoadingDialog();
								// A positive counter opens verification whatever else the response
								// holds; for example, counterSeconds 60 opens verification with
								// 60. Otherwise an empty 3DS form goes straight to confirmation,
								// and a non-empty one is shown for card authentication.
								if (response.getCounterSeconds() > 0) {
									getView().openVerification(request, response.getCounterSeconds());
								} else {
									if (TextUtils.isEmpty(response.getThreeDsForm())) {
										getView().openConfirmation(response, commissionRate);
									} else {
										getView().openThreeDs(response.getThreeDsForm());
									}
								}

								// Runs after every successful submit, whichever screen was opened.
								getView().refreshWidgets();
							}
						})
		);
	}

	protected void startReservation() {
		// Runs on load, on each active slot change and after login: signed-in users see their
		// profile, guests see the guest form.
		if (sessionManager.isLoggedIn()) {
			getView().showUser(sessionManager.getUser());
		} else {
			getView().showGuestForm();

			// ReserveLoginPopupFragment marks the popup as shown through its presenter, so it
			// opens only until it has been displayed once.
			if (!preferences.isReserveGuestShown()) {
				getView().openReserveGuest();
			}
		}

		// After a parameter change no slot is chosen yet (a sign-in then only refreshes the form).
		if (slot == null) return;

		getView().showLoadingDialog();

		// Note the argument order: date, cover, then slot.
		StartReservationRequest request = new StartReservationRequest(restaurant.getId(), slot.getDate(), slot.getCover(), slot.getSlot());
		addSubscription(repository.startReservation(request)
				.subscribeOn(subscribeScheduler)
				.observeOn(observeScheduler)
				.subscribe(new RezSubscriber<StartReservationResponse>(analytics) {
					@Override
					public void error(StartReservationResponse response, String message) {
						getView().hideLoadingDialog();
						// Dismissing the error message triggers the view's closeScreen.
						getView().showMessageWithAction(message, new DismissCallback() {
							@Override
							public void onDismiss() {
								getView().closeScreen();
							}
						});
					}

					@Override
					public void success(StartReservationResponse response) {
						// Saved here because confirmation, whether reached from submit or from
						// onReservationResponse, reads it later.
						commissionRate = response.getCommissionRate();

						getView().hideLoadingDialog();
						// The money views are rebuilt with none chosen, so no earlier choice is kept.
						selectedMoney = null;
						getView().showReservationData(response, sessionManager.isLoggedIn());

						// Check-in and checkout are both tracked on each successful start, so a
						// slot change or a login result reports them again.
						analytics.trackCheckIn(restaurant, sessionManager.getUser(), slot, parameters, response.getCommissionRate());
						analytics.trackCheckout(getView().getScreenName(), restaurant, sessionManager.getUser(), slot, parameters, commissionRate);
					}
				})
		);
	}

	/**
	 * Left empty; this presenter records nothing per screen.
	 */
	@Override
	public void trackScreen(String screenName) {

	}
}

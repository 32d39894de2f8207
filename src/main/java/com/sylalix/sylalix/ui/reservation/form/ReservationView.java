/*
 * Lists the calls ReservationPresenter makes on the reservation screen. These cover showing slots,
 * restaurant and reservation data, switching between the signed-in and guest forms, and
 * highlighting slot and money choices. They also open the next screens: verification, 3-D Secure,
 * confirmation, availability, home and the guest popup. The loading dialogs and messages the
 * presenter also uses come from ScreenView.
 */
package com.sylalix.sylalix.ui.reservation.form;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.Money;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.network.request.ReservationRequest;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.network.response.StartReservationResponse;

import java.util.List;

public interface ReservationView extends ScreenView {

	void showReservationData(StartReservationResponse response, boolean isLoggedIn);

	void showUser(User user);

	void showGuestForm();

	void showTimeWarning();

	void openHome(String couponMessage);

	void openConfirmation(ReservationResponse response, double commissionRate);

	void openVerification(ReservationRequest request, int counterSeconds);

	/**
	 * selectedSlot may be null, as after an availability reload.
	 */
	void showSlots(SelectedParameters parameters, List<Slot> slots, Slot selectedSlot);

	void showRestaurantInfo(RestaurantInfo restaurantInfo);

	void showSlotDescription(Slot slot);

	void highlightSlot(Slot slot);

	void setMoneyDisabled(boolean disabled);

	/**
	 * Called with null to clear the money highlight.
	 */
	void highlightMoney(Money money);

	void openThreeDs(String threeDsForm);

	void openAvailability(SelectedParameters selectedParameters);

	void openReserveGuest();
}

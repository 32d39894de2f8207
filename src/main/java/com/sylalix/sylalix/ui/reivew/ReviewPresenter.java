/*
 * Sends a new review for one restaurant and tells the view how it went. setRestaurant must run
 * before submitComment, because the request takes the restaurant's id.
 */
package com.sylalix.sylalix.ui.reivew;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.AddCommentRequest;
import com.sylalix.sylalix.network.response.AddCommentResponse;

class ReviewPresenter extends BasePresenter<ReviewView> implements ReviewContract {

	private RestaurantInfo restaurant;

	public void submitComment(String comment, String name, String surname, final int ambiance, final int service, final int taste, final int price) {
		// The last two request arguments are always null here.
		AddCommentRequest request = new AddCommentRequest(restaurant.getId(), comment, name, surname, ambiance, service, taste, price, null, null);
		// Both callbacks call hideLoadingDialog, and only success opens the dialog. On error the form
		// stays open for another try.
		getView().showLoadingDialog();
		addSubscription(repository.addComment(request)
				.subscribeOn(subscribeScheduler)
				.observeOn(observeScheduler)
				.subscribe(new RezSubscriber<AddCommentResponse>(analytics) {
					@Override
					public void error(AddCommentResponse commentResponse, String message) {
						getView().hideLoadingDialog();
						getView().showMessage(message);
					}

					@Override
					public void success(AddCommentResponse commentResponse) {
						getView().hideLoadingDialog();
						// An average rating above 6 counts as a positive review
						boolean positive = ((ambiance + service + taste + price) / 4D) > 6D;
						getView().showSuccessDialog(positive);
					}
				}));
	}

	public void setRestaurant(RestaurantInfo restaurantInfo) {
		restaurant = restaurantInfo;
		// Passes the session's logged-in flag straight to setAnonymous.
		getView().setAnonymous(sessionManager.isLoggedIn());
	}

}

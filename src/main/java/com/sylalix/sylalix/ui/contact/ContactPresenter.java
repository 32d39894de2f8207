/*
 * Fetches the contact details for the selected city and passes the result to ContactView.
 * loadContact builds a ContactRequest from the stored city id, subscribes to repository.contact on
 * subscribeScheduler, receives results on observeScheduler, and registers the subscription with
 * BasePresenter through addSubscription. On success the response goes to showContact. On error the
 * message is shown with a dismiss action.
 */
package com.sylalix.sylalix.ui.contact;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.ContactRequest;
import com.sylalix.sylalix.network.response.ContactResponse;

public class ContactPresenter extends BasePresenter<ContactView> implements ContactPresenterContract {
    public void loadContact() {
        // Both callbacks call hideLoadingDialog, so the request ends with the dialog hidden
        // whichever way it finishes.
        getView().showLoadingDialog();

        // The city id is read from preferences each time loadContact is called, so the request
        // follows the current selection.
        ContactRequest contactRequest = new ContactRequest(preferences.getSelectedCityId());
        addSubscription(repository.contact(contactRequest)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ContactResponse>(analytics) {
                    @Override
                    public void error(ContactResponse response, String message) {
                        getView().hideLoadingDialog();
                        // Dismissing the error message calls closeScreen on the view, so failure
                        // offers a retry path.
                        getView().showMessageWithAction(message, new BasePresenter.DismissCallback() {
                            @Override
                            public void onDismiss() {
                                getView().closeScreen();
                            }
                        });
                    }

                    @Override
                    public void success(ContactResponse response) {
                        // The dialog is hidden before showContact fills the cards.
                        getView().hideLoadingDialog();
                        getView().showContact(response);
                    }
                }));
    }

}

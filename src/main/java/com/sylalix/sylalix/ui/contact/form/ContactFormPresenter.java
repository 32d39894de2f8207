/*
 * Drives the contact form. loadUser passes the session user straight to showUser.
 * submitContactForm shows a loading dialog, sends a ContactFormRequest through
 * repository.contactFrom using the two schedulers, and reports back to the view. Success shows the
 * success dialog, while an error shows the message and leaves the form open for another try.
 */
package com.sylalix.sylalix.ui.contact.form;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.ContactFormRequest;
import com.sylalix.sylalix.network.response.ContactFormResponse;

public class ContactFormPresenter extends BasePresenter<ContactFormView> implements ContactFormPresenterContract {

    public void submitContactForm(String name, String surname, String email, String code, String number, String note) {

        getView().showLoadingDialog();

        // The constructor takes the values in a different order from this method: email moves
        // after code and number.
        ContactFormRequest contactFormRequest = new ContactFormRequest(name, surname, code, number, email, note);
        addSubscription(repository.contactFrom(contactFormRequest)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ContactFormResponse>(analytics) {
                    @Override
                    public void error(ContactFormResponse response, String message) {
                        getView().hideLoadingDialog();
                        getView().showMessage(message);
                    }

                    @Override
                    public void success(ContactFormResponse response) {
                        getView().hideLoadingDialog();
                        getView().showSuccessDialog();
                    }
                }));
    }

    public void loadUser() {
        // The session user may be null, and showUser handles that case.
        getView().showUser(sessionManager.getUser());
    }
}

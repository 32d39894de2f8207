/*
 * Loads the profile for ProfileFragment. With a logged-in session, it fetches the profile detail,
 * stores the returned user in the session, and passes the name, photo URL and loyalty money to the
 * view; otherwise it tells the view to show the signed-out state. The request runs on the
 * inherited subscribeScheduler, and its result is delivered on observeScheduler.
 */
package com.sylalix.sylalix.ui.profile;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.response.ProfileDetailResponse;

public class ProfilePresenter extends BasePresenter<ProfileView> implements
        ProfilePresenterContract {

    private void loadProfile() {
        if (sessionManager.isLoggedIn()) {
            getView().showLoadingDialog();
            addSubscription(repository.profileDetail()
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(new RezSubscriber<ProfileDetailResponse>(analytics) {
                        @Override
                        public void success(
                                ProfileDetailResponse profileDetailResponse) {
                            getView().hideLoadingDialog();
                            // The user is saved first and then read back from the session, so the
                            // screen shows what the session holds; the full name is name and
                            // surname joined by one space, e.g. "A" and "B" give "A B".
                            sessionManager.saveUser(profileDetailResponse.getUser());
                            getView().showProfile(
                                    sessionManager.getUser().getName()
                                            + " "
                                            + sessionManager.getUser().getSurname(),
                                    sessionManager.getUser().getPhotoUrl(),
                                    sessionManager.getUser().getUserLoyaltyMoney()
                            );
                        }

                        @Override
                        public void error(ProfileDetailResponse profileDetailResponse, String error) {
                            // On failure, the dialog is hidden and the error text is shown, and
                            // the screen content is left unchanged.
                            getView().hideLoadingDialog();
                            getView().showMessage(error);
                        }
                    }));
        } else {
            getView().showLoggedOut();
        }
    }

    /**
     * Called from ProfileFragment.onResume.
     */
    public void refresh() {
        loadProfile();
    }
}

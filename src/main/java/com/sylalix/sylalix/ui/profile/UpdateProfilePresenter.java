/*
 * Drives the profile edit screen. loadProfile shows the session's default country code, then
 * fetches the profile, saves it to the session and fills the form. submitProfile sends the edited
 * values. The server either accepts them, in which case the user is saved and the screen closes
 * with success, or asks for verification, in which case the same request goes to
 * UpdateVerificationActivity. finishEditing completes the flow after verification.
 */
package com.sylalix.sylalix.ui.profile;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.UpdateProfileRequest;
import com.sylalix.sylalix.network.response.ProfileDetailResponse;
import com.sylalix.sylalix.network.response.UpdateProfileResponse;

public class UpdateProfilePresenter extends BasePresenter<UpdateProfileView>
        implements UpdateProfileContract {

    public void loadProfile() {
        // Set before the fetch, so the phone field has a code even when the user has no phone.
        String code = sessionManager.getDefaultCountryCode();
        getView().setCountryCode(code);

        addSubscription(repository.profileDetail()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ProfileDetailResponse>(analytics) {
                    @Override
                    public void error(ProfileDetailResponse profileDetailResponse,
                            String error) {
                        getView().hideLoadingDialog();
                        // A failed load closes the screen once the message is dismissed, leaving
                        // no empty form open.
                        getView().showMessageWithAction(error, new DismissCallback() {
                            @Override
                            public void onDismiss() {
                                getView().closeScreen();
                            }
                        });
                    }

                    @Override
                    public void success(ProfileDetailResponse profileDetailResponse) {
                        // Saved before the form is filled, so the session matches the form's
                        // starting values.
                        sessionManager.saveUser(profileDetailResponse.getUser());
                        getView().hideLoadingDialog();
                        getView().showUser(profileDetailResponse.getUser());
                    }
                }));
    }

    /**
     * Called after verification returns OK; the result is set before closing so the caller
     * receives RESULT_OK.
     */
    public void finishEditing() {
        getView().finishWithSuccess();
        getView().closeScreen();
    }

    public void submitProfile(String firstName,
            String lastName, String email, String phone, String phoneCode) {
        getView().showLoadingDialog();

        // Phone takes the country code first and the number second.
        UpdateProfileRequest request = new UpdateProfileRequest(firstName, lastName,
                email, new Phone(phoneCode, phone));
        addSubscription(repository.updateProfile(request)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<UpdateProfileResponse>(analytics) {
                    @Override
                    public void error(UpdateProfileResponse updateProfileResponse, String error) {
                        getView().hideLoadingDialog();
                        getView().showMessage(error);
                    }

                    @Override
                    public void success(UpdateProfileResponse updateProfileResponse) {
                        getView().hideLoadingDialog();
                        // When verification is required, nothing is saved yet, and the same
                        // request and the server's counter seconds go to the verification screen.
                        if (updateProfileResponse.isRequireVerification()) {
                            getView().openVerification(
                                    request,
                                    updateProfileResponse.getCounterSeconds());
                        } else {
                            sessionManager.saveUser(updateProfileResponse.getUser());
                            getView().finishWithSuccess();
                            getView().closeScreen();
                        }
                    }
                }));
    }
}

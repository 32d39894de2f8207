/*
 * Callbacks from UpdateProfilePresenter that fill the form, set the country code, open
 * verification and mark success.
 */
package com.sylalix.sylalix.ui.profile;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.network.request.UpdateProfileRequest;

public interface UpdateProfileView extends ScreenView {
    void showUser(User user);

    void setCountryCode(String countryCode);

    void openVerification(UpdateProfileRequest request, int counterSeconds);

    void finishWithSuccess();
}

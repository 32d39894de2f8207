/*
 * Callbacks through which ProfilePresenter shows either the signed-out state or a user's name,
 * photo URL and loyalty money.
 */
package com.sylalix.sylalix.ui.profile;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.UserLoyaltyMoney;

public interface ProfileView extends ScreenView {
    void showLoggedOut();

    void showProfile(String fullName, String url, UserLoyaltyMoney userLoyaltyMoney);
}
